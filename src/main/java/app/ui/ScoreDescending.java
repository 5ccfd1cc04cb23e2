/*
 * Comparator ordering ScoredWord entries by score, highest first, through one shared INSTANCE.
 */
package app.ui;

import java.util.Comparator;

/** Sorts scored candidates best-first (descending score). */
public final class ScoreDescending implements Comparator<WordModel.ScoredWord> {
    public static final ScoreDescending INSTANCE = new ScoreDescending();

    @Override
    public int compare(WordModel.ScoredWord a, WordModel.ScoredWord b) {
        // Scores 7 for a and 3 for b give -4, putting a first.
        return b.score - a.score;
    }
}
