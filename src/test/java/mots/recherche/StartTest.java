/*
 * Starts the local dictionary server, opens the launcher page as Android would and prints its word
 * count and visible text, then checks that the full list loaded, the search button's label and
 * that the action bar is hidden.
 */
package mots.recherche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dictionaries.DictionaryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in its host as the launcher would and prints what the page shows (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherPageOpensAndLoadsTheWordList() throws Exception {
        DictionaryServer dictionaries = DictionaryServer.start();
        try {
            BiriciSayfa page = Pages.openPage();
            System.out.println("Word list: " + page.loadedWords.size() + " words loaded");
            System.out.println(Pages.describe(page.getWindow().getDecorView()));
            assertFalse(page.wordsLoading);
            assertTrue(page.loadedWords.size() > 1000);
            assertEquals(page.getText(R.string.Bul).toString(), page.searchButton.getText().toString());
            assertFalse(page.getActionBar().isShowing());
        } finally {
            // Stopping in finally frees the port even when an assertion fails, so a later start
            // can bind it again.
            dictionaries.stop();
        }
    }
}
