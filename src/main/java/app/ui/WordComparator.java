/*
 * Comparator for WordModel.WordItem entries, ordered by their word text.
 */
package app.ui;

import java.util.Comparator;

public final class WordComparator implements Comparator {
    public static final WordComparator INSTANCE = new WordComparator();

    // Orders alphabetically by word
    @Override
    public final int compare(Object left, Object right) {
        WordModel.WordItem leftItem = (WordModel.WordItem) left;
        WordModel.WordItem rightItem = (WordModel.WordItem) right;
        // String.compareTo is case-sensitive and compares UTF-16 values, so "Z" sorts before "a".
        return leftItem.word.compareTo(rightItem.word);
    }
}
