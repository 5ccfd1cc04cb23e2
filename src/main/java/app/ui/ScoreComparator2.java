package app.ui;

import java.util.Comparator;

/**
 * Orders ScoredWord values by descending score, so higher scores sort first.
 */
public final class ScoreComparator2 implements Comparator {
    public static final ScoreComparator2 INSTANCE= new ScoreComparator2();
    @Override
    public final int compare(Object x, Object y) {
        WordModel.ScoredWord a = (WordModel.ScoredWord) x;
        WordModel.ScoredWord b = (WordModel.ScoredWord) y;
        return b.score - a.score;
    }
}
