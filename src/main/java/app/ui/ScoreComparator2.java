package app.ui;

import java.util.Comparator;

import mots.recherche.FloatWidgetService;

/**
 * Orders ScoredWord values by descending b, so higher values sort first.
 */
public final class ScoreComparator2 implements Comparator {
    public static final ScoreComparator2 INSTANCE= new ScoreComparator2();
    @Override
    public final int compare(Object x, Object y) {
        WordModel.ScoredWord a = (WordModel.ScoredWord) x;
        WordModel.ScoredWord b = (WordModel.ScoredWord) y;
        int i = FloatWidgetService.noFlags;
        return b.score - a.score;
    }
}
