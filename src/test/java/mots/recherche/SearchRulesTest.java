/*
 * Runs the shared search tests against the launcher page: each test opens a fresh page with its
 * word list loaded, swaps in its own words, fills the page's fields, clicks the search button and
 * reads the rows of the results list. It adds one test of word scores and of the best-word label.
 */
package mots.recherche;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import app.ui.WordModel.WordEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The search rules as the launcher page applies them. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest extends SearchRules {
    private BiriciSayfa page;

    @Before
    public void openPage() throws Exception {
        page = Pages.openPage();
    }

    @Override
    void useWords(String... words) {
        // Clearing first makes the test's words the whole list rather than an addition to the
        // loaded one.
        page.loadedWords.clear();
        for (String word : words) {
            page.loadedWords.add(new WordEntry(word));
        }
    }

    @Override
    List<String> search(String letters, String startsWith, String contains, String endsWith) {
        page.inputField.setText(letters);
        page.startsWithField.setText(startsWith);
        page.containsField.setText(contains);
        page.endsWithField.setText(endsWith);
        page.searchButton.performClick();
        // The rows are read only after the main looper has run the work that the click posts.
        Pages.settle();
        return Pages.rows(page.wordRecycler);
    }

    @Override
    void pickTextMode() {
        ((Spinner) page.findViewById(R.id.Spinneroyun)).setSelection(1);
        Pages.settle();
    }

    @Override
    String count() {
        return page.totalWordsView.getText().toString();
    }

    @Override
    CharSequence text(int id) {
        return page.getText(id);
    }

    @Test
    public void theBestWordIsTheHighestScoreAndTiesKeepTheFirst() {
        useWords("HAT", "TAC", "CAT");
        assertEquals(8, page.scoreWord("CHAT"));
        assertEquals(0, page.scoreWord("chat"));
        search("CHAT", "", "", "");
        // TAC and CAT have the same letters and so score alike; TAC, given first, is kept, and
        // HAT, given before both, must score below 6.
        assertEquals("TAC  6", page.biggestWordView.getText().toString());
        search("QQ", "", "", "");
        // QQ matches nothing, so the label shows no word and a score of 0.
        assertEquals("  0", page.biggestWordView.getText().toString());
    }
}
