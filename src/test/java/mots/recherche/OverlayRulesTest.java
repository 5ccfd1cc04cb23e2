package mots.recherche;

import static org.junit.Assert.assertEquals;

import app.ui.WordModel.WordEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The overlay's own search rules (addMatchingWords and updateResults), over a small word list. */
@RunWith(RobolectricTestRunner.class)
public class OverlayRulesTest {
    private FloatWidgetService service;

    @Before
    public void openOverlay() throws Exception {
        service = Pages.openOverlay();
    }

    private void useWords(String... words) {
        service.dictionary.clear();
        for (String word : words) {
            service.dictionary.add(new WordEntry(word));
        }
    }

    private List<String> search(String letters, String startsWith, String contains, String endsWith) {
        service.inputField.setText(letters);
        service.startsWithField.setText(startsWith);
        service.containsField.setText(contains);
        service.endsWithField.setText(endsWith);
        service.searchButton.performClick();
        Pages.settle();
        return Pages.rows(service.resultList);
    }

    @Test
    public void eachTypedLetterIsUsedOnceAndEachStarAddsOneLetter() {
        useWords("A", "TA", "HAT", "CHAT", "ACHAT", "CHATTE", "CHIEN");
        assertEquals(Arrays.asList("CHAT", "HAT", "TA", "A"), search("chat", "", "", ""));
        assertEquals(Arrays.asList("ACHAT", "CHAT", "HAT", "TA", "A"), search("chat*", "", "", ""));
        assertEquals(Arrays.asList("CHATTE", "ACHAT", "CHAT", "HAT", "TA", "A"), search("chat**", "", "", ""));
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
        assertEquals("Mots trouvés : 1", service.countLabel.getText().toString());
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
    public void lengthHeadersGroupTheResults() {
        useWords("RIMER", "RIME", "MIRE", "MER", "ME");
        service.gameSpinner.setSelection(1);
        Pages.settle();
        assertEquals(Arrays.asList("** RIMER **", "Mots de 5 lettres", "RIMER", "Mots de 4 lettres", "RIME", "MIRE",
                "Mots de 3 lettres", "MER", "Mots de 2 lettres", "ME"), search("rimer", "", "", ""));
        assertEquals(Arrays.asList("Mots de 4 lettres", "MIRE", "Mots de 3 lettres", "MER", "Mots de 2 lettres", "ME"),
                search("rimer", "M", "", ""));
        assertEquals(Arrays.asList("ME"), search("me", "", "", ""));
    }
}
