package app.ui;

/** The word records that the pages and their lists hold. */
public final class WordModel {
    private WordModel() {
    }

    /** A word with a sort key: its letter score, or its length where results are ordered by size. */
    public static class ScoredWord {
        public final String word;
        public final int score;

        public ScoredWord(String word, int score) {
            this.word = word;
            this.score = score;
        }
    }

    /** A result row: the word and its definition, empty until one is fetched. */
    public static class WordItem {
        public final String word;
        public String answer;

        public WordItem(String word, String answer) {
            this.word = word;
            this.answer = answer;
        }
    }

    /** One line of the word list. */
    public static class WordEntry {
        public final String word;

        public WordEntry(String word) {
            this.word = word;
        }
    }
}
