package app.ui;

import java.util.Comparator;

/** Sorts candidate rows alphabetically by their word text. */
public final class AlphabeticComparator implements Comparator<WordModel.WordItem> {
    public static final AlphabeticComparator INSTANCE = new AlphabeticComparator();

    @Override
    public int compare(WordModel.WordItem a, WordModel.WordItem b) {
        // String.compareTo compares UTF-16 code units, so it is case-sensitive and uppercase sorts
        // before lowercase.
        return a.word.compareTo(b.word);
    }
}
