/*
 * Supplies the SearchRules hooks for the overlay, so the shared search cases run against
 * FloatWidgetService. Each test gets a fresh overlay, useWords swaps its dictionary, and search
 * fills the four fields, clicks, settles and reads the result rows.
 */
package mots.recherche;

import app.ui.WordModel.WordEntry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The search rules as the overlay applies them (addMatchingWords and updateResults). */
@RunWith(RobolectricTestRunner.class)
public class OverlayRulesTest extends SearchRules {
    private FloatWidgetService service;

    @Before
    public void openOverlay() throws Exception {
        service = Pages.openOverlay();
    }

    @Override
    void useWords(String... words) {
        // The dictionary is cleared first, so a case sees only the words it names.
        service.dictionary.clear();
        for (String word : words) {
            service.dictionary.add(new WordEntry(word));
        }
    }

    @Override
    List<String> search(String letters, String startsWith, String contains, String endsWith) {
        service.inputField.setText(letters);
        service.startsWithField.setText(startsWith);
        service.containsField.setText(contains);
        service.endsWithField.setText(endsWith);
        service.searchButton.performClick();
        Pages.settle();
        return Pages.rows(service.resultList);
    }

    @Override
    void pickTextMode() {
        service.gameSpinner.setSelection(1);
        Pages.settle();
    }

    @Override
    String count() {
        return service.countLabel.getText().toString();
    }

    @Override
    CharSequence text(int id) {
        return service.getText(id);
    }
}
