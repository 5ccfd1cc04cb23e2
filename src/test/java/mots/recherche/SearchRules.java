/*
 * Shared JUnit tests of the word search: a subclass supplies the word list, fills the four search
 * inputs and reads back the shown rows and the count, and each test checks which words come back
 * and in what order. Results are expected longest first, with words of one length in the order
 * they were given.
 */
package mots.recherche;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The search rules over a small word list. The page and the overlay each carry their own copy of
 * the search, so each runs these through its own fields and buttons.
 */
abstract class SearchRules {
    /**
     * Replaces the whole word list that later searches run over.
     */
    abstract void useWords(String... words);

    abstract List<String> search(String letters, String startsWith, String contains, String endsWith);

    /** Picks the game mode that groups results under length headers. */
    abstract void pickTextMode();

    /**
     * The text of the found-words counter after the last search.
     */
    abstract String count();

    abstract CharSequence text(int id);

    @Test
    public void eachTypedLetterIsUsedOnceAndEachStarAddsOneLetter() {
        useWords("A", "TA", "HAT", "CHAT", "ACHAT", "CHATTE", "CHIEN");
        // Each typed letter is used at most once: ACHAT needs a second A, so it appears only once
        // a star allows one extra letter; CHATTE needs an extra T and E, so two stars; CHIEN needs
        // I, E and N beyond the letters and never appears.
        assertEquals(Arrays.asList("CHAT", "HAT", "TA", "A"), search("chat", "", "", ""));
        assertEquals(Arrays.asList("ACHAT", "CHAT", "HAT", "TA", "A"), search("chat*", "", "", ""));
        assertEquals(Arrays.asList("CHATTE", "ACHAT", "CHAT", "HAT", "TA", "A"), search("chat**", "", "", ""));
    }

    @Test
    public void startContainsAndEndFiltersCombine() {
        useWords("RIMER", "RAME", "RIME", "MIRE", "MERE", "ARME", "MER");
        // Five stars allow any word of up to five letters, so only the start, contains and end
        // filters decide the result.
        assertEquals(Arrays.asList("RIMER", "RIME"), search("*****", "RI", "", ""));
        assertEquals(Arrays.asList("MIRE", "MERE"), search("*****", "", "", "RE"));
        assertEquals(Arrays.asList("MIRE", "MERE"), search("*****", "M", "", "E"));
        assertEquals(Arrays.asList("RIMER", "RIME"), search("*****", "", "IM", ""));
        assertEquals(Arrays.asList("MIRE", "MERE", "MER"), search("*****", "M", "R", ""));
        assertEquals(Arrays.asList("RIME", "MIRE"), search("*****", "", "I", "E"));
        assertEquals(Arrays.asList("MIRE"), search("*****", "M", "I", "E"));
        // The count reflects the last search, which found only MIRE.
        assertEquals("Trouvés : 1", count());
        assertEquals(Arrays.asList(), search("*****", "Z", "", ""));
        assertEquals(text(R.string.Kelimebulunmadı).toString(), count());
    }

    @Test
    public void aStarInContainsMatchesOneLetterThatThePatternLacks() {
        useWords("TABLE", "PAGE", "RAME", "ARME", "AIE", "PARE");
        // A*E needs A, any one letter, then E: TABLE and ARME fail, while AIE passes and, having
        // three letters, comes last.
        assertEquals(Arrays.asList("PAGE", "RAME", "PARE", "AIE"), search("*****", "", "A*E", ""));
        assertEquals(Arrays.asList("PAGE", "PARE"), search("*****", "P", "A*E", ""));
        assertEquals(Arrays.asList("RAME"), search("*****", "", "A*E", "ME"));
        assertEquals(Arrays.asList("PARE"), search("*****", "P", "A*E", "RE"));
    }

    @Test
    public void lengthHeadersGroupTheResults() {
        useWords("RIMER", "RIME", "MIRE", "MER", "ME");
        pickTextMode();
        assertEquals(Arrays.asList("** RIMER **", "Mots de 5 lettres", "RIMER", "Mots de 4 lettres", "RIME", "MIRE",
                "Mots de 3 lettres", "MER", "Mots de 2 lettres", "ME"), search("rimer", "", "", ""));
        assertEquals(Arrays.asList("Mots de 4 lettres", "MIRE", "Mots de 3 lettres", "MER", "Mots de 2 lettres", "ME"),
                search("rimer", "M", "", ""));
        // The mode picked above still holds here; a single result is expected alone, with neither
        // a length header nor the starred row.
        assertEquals(Arrays.asList("ME"), search("me", "", "", ""));
    }
}
