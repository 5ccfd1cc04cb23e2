package mots.recherche;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import app.ui.WordModel.WordEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The rules that the page's search rests on, over a small word list. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {
    private BiriciSayfa page;

    @Before
    public void openPage() throws Exception {
        page = Pages.openPage();
    }

    private void useWords(String... words) {
        page.loadedWords.clear();
        for (String word : words) {
            page.loadedWords.add(new WordEntry(word));
        }
    }

    private List<String> search(String letters, String startsWith, String contains, String endsWith) {
        page.inputField.setText(letters);
        page.startsWithField.setText(startsWith);
        page.containsField.setText(contains);
        page.endsWithField.setText(endsWith);
        page.searchButton.performClick();
        Pages.settle();
        return Pages.rows(page.wordRecycler);
    }

    @Test
    public void eachTypedLetterIsUsedOnceAndEachStarAddsOneLetter() {
        useWords("A", "TA", "HAT", "CHAT", "ACHAT", "CHATTE", "CHIEN");
        assertEquals(Arrays.asList("CHAT", "HAT", "TA", "A"), search("CHAT", "", "", ""));
        assertEquals(Arrays.asList("ACHAT", "CHAT", "HAT", "TA", "A"), search("CHAT*", "", "", ""));
        assertEquals(Arrays.asList("CHATTE", "ACHAT", "CHAT", "HAT", "TA", "A"), search("CHAT**", "", "", ""));
    }

    @Test
    public void startContainsAndEndFiltersCombine() {
        useWords("RIMER", "RAME", "RIME", "MIRE", "MERE", "ARME", "MER");
        assertEquals(Arrays.asList("RIMER", "RIME"), search("*****", "RI", "", ""));
        assertEquals(Arrays.asList("MIRE", "MERE"), search("*****", "", "", "RE"));
        assertEquals(Arrays.asList("MIRE", "MERE"), search("*****", "M", "", "E"));
        assertEquals(Arrays.asList("RIMER", "RIME"), search("*****", "", "IM", ""));
        assertEquals(Arrays.asList("MIRE", "MERE", "MER"), search("*****", "M", "R", ""));
        assertEquals(Arrays.asList("RIME", "MIRE"), search("*****", "", "I", "E"));
        assertEquals(Arrays.asList("MIRE"), search("*****", "M", "I", "E"));
        assertEquals("Mots trouvés : 1", page.totalWordsView.getText().toString());
        assertEquals(Arrays.asList(), search("*****", "Z", "", ""));
        assertEquals(page.getText(R.string.Kelimebulunmadı).toString(), page.totalWordsView.getText().toString());
    }

    @Test
    public void aStarInContainsMatchesOneLetterThatThePatternLacks() {
        useWords("TABLE", "PAGE", "RAME", "ARME", "AIE", "PARE");
        assertEquals(Arrays.asList("PAGE", "RAME", "PARE", "AIE"), search("*****", "", "A*E", ""));
        assertEquals(Arrays.asList("PAGE", "PARE"), search("*****", "P", "A*E", ""));
        assertEquals(Arrays.asList("RAME"), search("*****", "", "A*E", "ME"));
        assertEquals(Arrays.asList("PARE"), search("*****", "P", "A*E", "RE"));
    }

    @Test
    public void theBestWordIsTheHighestScoreAndTiesKeepTheFirst() {
        useWords("HAT", "TAC", "CAT");
        assertEquals(8, page.scoreWord("CHAT"));
        assertEquals(0, page.scoreWord("chat"));
        search("CHAT", "", "", "");
        assertEquals("TAC  6", page.biggestWordView.getText().toString());
        search("QQ", "", "", "");
        assertEquals("  0", page.biggestWordView.getText().toString());
    }

    @Test
    public void textModeGroupsResultsUnderLengthHeaders() {
        useWords("RIMER", "RIME", "MIRE", "MER", "ME");
        ((Spinner) page.findViewById(R.id.Spinneroyun)).setSelection(1);
        Pages.settle();
        assertEquals(Arrays.asList("** RIMER **", "Mots de 5 lettres", "RIMER", "Mots de 4 lettres", "RIME", "MIRE",
                "Mots de 3 lettres", "MER", "Mots de 2 lettres", "ME"), search("RIMER", "", "", ""));
        assertEquals(Arrays.asList("Mots de 4 lettres", "MIRE", "Mots de 3 lettres", "MER", "Mots de 2 lettres", "ME"),
                search("RIMER", "M", "", ""));
        assertEquals(Arrays.asList("ME"), search("ME", "", "", ""));
    }
}
