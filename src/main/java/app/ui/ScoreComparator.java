/*
 * Comparator for WordModel.ScoredWord, used to rank words by score.
 */
package app.ui;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    public static final ScoreComparator INSTANCE = new ScoreComparator();

    // Orders by score, highest first
    @Override
    public final int compare(Object left, Object right) {
        WordModel.ScoredWord leftWord = (WordModel.ScoredWord) left;
        WordModel.ScoredWord rightWord = (WordModel.ScoredWord) right;
        // With left score 5 and right score 9 this returns 4, so left is placed after right.
        return rightWord.score - leftWord.score;
    }
}
