/*
 * Orders ScoredWord objects by score, highest first; e.g. scores 5 and 9 give 9 − 5 = 4, so 9
 * sorts ahead.
 */
package app.ui;

import java.util.Comparator;

import app.ui.WordModel.ScoredWord;

public final class ScoreDescComparator implements Comparator {
    public static final ScoreDescComparator INSTANCE = new ScoreDescComparator();

    @Override
    public final int compare(Object wordScore, Object wordScore2) {
        return ((ScoredWord) wordScore2).score - ((ScoredWord) wordScore).score;
    }
}
