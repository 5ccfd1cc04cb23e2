/*
 * Drives the launcher page BiriciSayfa under Robolectric the way a user would, through its public
 * fields, and checks what each action leaves on screen, in preferences and in the intents or
 * services it starts. A local DictionaryServer is started once for the whole class, so definition
 * lookups get real answers. Each test opens a fresh page with Pages.openPage. Most tests begin
 * with the search helper, which fills the four fields, clicks search and lets queued work settle.
 * They then read the shown words back from the recycler with rows() and row().
 */
package mots.recherche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.WordModel.WordEntry;

import dictionaries.DictionaryServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each job of the launcher page, done as a user does it. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    /**
     * Shared by every test in the class. It is started before the first test and stopped after the
     * last, so a test must not stop it itself.
     */
    private static DictionaryServer dictionaries;
    private BiriciSayfa page;

    @BeforeClass
    public static void startDictionaries() throws IOException {
        // A start failure throws IOException here, which fails the whole class before any test
        // runs.
        dictionaries = DictionaryServer.start();
    }

    @AfterClass
    public static void stopDictionaries() {
        dictionaries.stop();
    }

    @Before
    public void openPage() throws Exception {
        // A new page for each test, so one test's fields, results and counters are not seen by the
        // next.
        page = Pages.openPage();
    }

    private void search(String letters, String startsWith, String contains, String endsWith) {
        // The field is emptied before typing, so the letters from an earlier call are replaced
        // rather than kept. Only the letters go through Pages.type, while the three filters are
        // set directly. Settling after the click puts the results in the recycler before the
        // caller reads them.
        page.inputField.setText("");
        Pages.type(page.inputField, letters);
        page.startsWithField.setText(startsWith);
        page.containsField.setText(contains);
        page.endsWithField.setText(endsWith);
        page.searchButton.performClick();
        Pages.settle();
    }

    private List<String> rows() {
        return Pages.rows(page.wordRecycler);
    }

    private View row(String word) {
        // Finds the child view by the word's index in rows(), so the word must be among the shown
        // rows, and child order must match row order.
        return page.wordRecycler.getChildAt(rows().indexOf(word));
    }

    private static int colourAt(CharSequence text, int index) {
        // Returns the colour of the last ForegroundColorSpan that covers the character, or black
        // when none does. For example, a red span over the A of AIME gives RED at index 0 and
        // BLACK at index 1. The text must be Spanned or the cast throws.
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(index, index + 1, ForegroundColorSpan.class);
        return spans.length == 0 ? Color.BLACK : spans[spans.length - 1].getForegroundColor();
    }

    private Intent nextStarted() {
        // Each call consumes the next recorded intent, so calls made one after another read
        // intents in the order they were started.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void bulBeforeTheWordListHasLoadedOnlyShowsTheToast() {
        // With wordsLoading forced true, the search click does nothing but show the wait toast. No
        // rows appear, the count stays blank and the bilgi counter stays at 0.
        page.wordsLoading = true;
        Pages.type(page.inputField, "rime");
        page.searchButton.performClick();
        Pages.settle();
        assertEquals(page.getText(R.string.Toast).toString(), ShadowToast.getTextOfLatestToast());
        assertEquals(0, page.wordRecycler.getChildCount());
        assertEquals("", page.totalWordsView.getText().toString());
        assertEquals(0, page.preferences.getInt("bilgi", 0));
    }

    @Test
    public void anagramSearchListsTheBuildableWordsLongestFirst() {
        Pages.type(page.inputField, "r1ime*");
        // The typed text is cleaned as it goes in: the digit is dropped, the letters are
        // upper-cased and the star is kept.
        assertEquals("RIME*", page.inputField.getText().toString());
        page.searchButton.performClick();
        Pages.settle();
        List<String> rows = rows();
        assertEquals("Trouvés : " + rows.size(), page.totalWordsView.getText().toString());
        // From R, I, M, E plus one star, RIMER uses the star as a second R and AIME uses it as its
        // A. MIREES would need two extra letters, so it must be absent.
        assertTrue(rows.containsAll(Arrays.asList("RIMER", "MIRE", "AIME", "ME")));
        assertFalse(rows.contains("MIREES"));
        // Word length must never grow going down the list. Ties may come in any order.
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).length() >= rows.get(i).length());
        }
        assertEquals(page.longestWordInfo(rows), page.biggestWordView.getText().toString());
        TextView aime = row("AIME").findViewById(R.id.Textbaslik);
        assertEquals(Color.RED, colourAt(aime.getText(), 0));
        assertEquals(Color.BLACK, colourAt(aime.getText(), 1));
        TextView badge = row("AIME").findViewById(R.id.Textscrable);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The score badge is visible and reads 6 for AIME.
        assertEquals("6", badge.getText().toString());

        // Letters that build no word empty the list. The count label then shows the not-found text
        // instead of "Trouvés : 0".
        search("qqq", "", "", "");
        assertEquals(0, rows().size());
        assertEquals(page.getText(R.string.Kelimebulunmadı).toString(), page.totalWordsView.getText().toString());

        // Adding a 25-letter entry straight to loadedWords makes it searchable without reloading.
        // As the longest match it comes first, with badge 29.
        page.loadedWords.add(new WordEntry("ANTICONSTITUTIONNELLEMENT"));
        search("anticonstitutionnellement", "", "", "");
        assertEquals("ANTICONSTITUTIONNELLEMENT", rows().get(0));
        assertEquals("29", ((TextView) page.wordRecycler.getChildAt(0).findViewById(R.id.Textscrable)).getText().toString());
    }

    @Test
    public void filtersNarrowTheResultsAndColourStartAndEnd() {
        // With starts-with M and ends-with E, every row must meet both filters. The first row's
        // first letter is drawn #00CC00 green and its last letter blue.
        search("rime", "M", "", "E");
        List<String> rows = rows();
        assertFalse(rows.isEmpty());
        for (String word : rows) {
            assertTrue(word, word.startsWith("M") && word.endsWith("E"));
        }
        assertEquals("Trouvés : " + rows.size(), page.totalWordsView.getText().toString());
        CharSequence title = ((TextView) page.wordRecycler.getChildAt(0).findViewById(R.id.Textbaslik)).getText();
        assertEquals(Color.parseColor("#00CC00"), colourAt(title, 0));
        assertEquals(Color.BLUE, colourAt(title, title.length() - 1));
    }

    @Test
    public void gameModeSpinnerTurnsTextModeOnAndOff() {
        // The earlier search sets startsWithField to R, so the test can see that switching the
        // mode spinner to position 1 clears it. The switch also turns text mode on and empties the
        // results and the count.
        search("rime", "R", "", "");
        Spinner mode = page.findViewById(R.id.Spinneroyun);
        mode.setSelection(1);
        Pages.settle();
        assertTrue(page.textModeActive);
        assertEquals("", page.startsWithField.getText().toString());
        assertEquals(0, page.wordRecycler.getChildCount());
        assertEquals("", page.totalWordsView.getText().toString());

        search("rime", "", "", "");
        List<String> rows = rows();
        // In text mode the results start with a "** RIME **" header and then length headings such
        // as "Mots de 4 lettres". The third child, the first row under that heading, keeps its
        // score badge INVISIBLE, so it still holds its space.
        assertEquals(Arrays.asList("** RIME **", "Mots de 4 lettres"), rows.subList(0, 2));
        assertTrue(rows.contains("Mots de 2 lettres"));
        assertEquals(View.INVISIBLE, page.wordRecycler.getChildAt(2).findViewById(R.id.Textscrable).getVisibility());

        // Position 0 turns text mode off and empties the list again.
        mode.setSelection(0);
        Pages.settle();
        assertFalse(page.textModeActive);
        assertEquals(0, page.wordRecycler.getChildCount());
    }

    @Test
    public void lengthSpinnerKeepsTheWordsOfOneLength() {
        search("rime", "", "", "");
        Spinner length = page.findViewById(R.id.Spinner);
        // Spinner position p keeps words of p + 1 letters, so position 2 gives the six
        // three-letter words in alphabetical order. The count shows the heading and the number on
        // two lines. The spinner itself falls back to position 0 afterwards.
        length.setSelection(2);
        Pages.settle();
        assertEquals(Arrays.asList("IRE", "MER", "MIE", "MIR", "REM", "RIE"), rows());
        assertEquals("Mots de 3 lettres\n6", page.totalWordsView.getText().toString());
        assertEquals(0, length.getSelectedItemPosition());

        Spinner mode = page.findViewById(R.id.Spinneroyun);
        // In text mode the same spinner writes the heading and count on one line into
        // biggestWordView instead. Position 1 gives "Mots de 2 lettres 5", and rankLayout is
        // shown.
        mode.setSelection(1);
        Pages.settle();
        search("rime", "", "", "");
        length.setSelection(1);
        Pages.settle();
        assertEquals("Mots de 2 lettres 5", page.biggestWordView.getText().toString());
        assertEquals(View.VISIBLE, page.rankLayout.getVisibility());
    }

    @Test
    public void sortingByLetterThenByScoreKeepsRowsTappable() throws Exception {
        // The star makes the result list long enough to sort. The alphabetical button must match a
        // natural-order sort of the same rows.
        search("chat*", "", "", "");
        page.sortAlphaButton.performClick();
        List<String> alphabetical = new ArrayList<>(rows());
        List<String> sorted = new ArrayList<>(alphabetical);
        sorted.sort(null);
        assertEquals(sorted, alphabetical);

        // bdButton orders by scoreWord, highest first. Only >= is checked, so words with equal
        // scores may come in any order.
        page.bdButton.performClick();
        List<String> byScore = rows();
        for (int i = 1; i < byScore.size(); i++) {
            assertTrue(page.scoreWord(byScore.get(i - 1)) >= page.scoreWord(byScore.get(i)));
        }
        // After both sorts, tapping CHAT must still fetch CHAT's own definition, which holds
        // "miaule" from the local server. This shows each row stays tied to its word after
        // reordering.
        row("CHAT").findViewById(R.id.Textbaslik).performClick();
        Pages.waitFor(() -> page.progressLayout.getVisibility() != View.VISIBLE);
        TextView description = row("CHAT").findViewById(R.id.Textaciklama);
        assertEquals(View.VISIBLE, description.getVisibility());
        assertTrue(description.getText().toString().contains("miaule"));
    }

    @Test
    public void tappingARowShowsItsDefinitionOnceAndTappingAgainClosesIt() throws Exception {
        search("chat", "", "", "");
        row("CHAT").findViewById(R.id.Textbaslik).performClick();
        // The progress layout is visible right after the tap, so the fetch runs after the tap
        // returns. waitFor then polls until the layout hides.
        assertEquals(View.VISIBLE, page.progressLayout.getVisibility());
        Pages.waitFor(() -> page.progressLayout.getVisibility() != View.VISIBLE);
        TextView description = row("CHAT").findViewById(R.id.Textaciklama);
        String shown = description.getText().toString();
        assertEquals(View.VISIBLE, description.getVisibility());
        // The shown text starts with the anlamı label and holds "miaule" exactly once, after that
        // label, so the definition is not added twice.
        assertTrue(shown, shown.startsWith(page.getString(R.string.anlamı)));
        assertEquals(shown.indexOf("miaule"), shown.lastIndexOf("miaule"));
        assertTrue(shown.indexOf("miaule") > 0);

        // A second tap on the same title collapses the description to GONE.
        row("CHAT").findViewById(R.id.Textbaslik).performClick();
        assertEquals(View.GONE, row("CHAT").findViewById(R.id.Textaciklama).getVisibility());
    }

    @Test
    public void eachDictionaryGivesItsDefinitionAndNothingForAnUnknownWord() {
        search("chat", "", "", "");
        // The last row is used as a word the server has no entry for.
        int chat = rows().indexOf("CHAT");
        int unknown = rows().size() - 1;
        // fetchDefinition takes a row index and a source number. Each of sources 1 to 3 must give
        // the same sentence for CHAT and empty text for the unknown word.
        for (int source = 1; source <= 3; source++) {
            assertEquals("Petit animal domestique qui miaule et chasse les souris.", page.fetchDefinition(chat, source));
            assertEquals("", page.fetchDefinition(unknown, source));
        }
    }

    @Test
    public void aWordNoDictionaryHoldsShowsNothingAndOfflineOnlyWarns() throws Exception {
        search("chat", "", "", "");
        String unknown = rows().get(rows().size() - 1);
        // After the lookup for an unknown word, the progress layout ends INVISIBLE and the
        // description stays GONE. The row's stored answer stays empty.
        row(unknown).findViewById(R.id.Textbaslik).performClick();
        Pages.waitFor(() -> page.progressLayout.getVisibility() != View.VISIBLE);
        assertEquals(View.INVISIBLE, page.progressLayout.getVisibility());
        assertEquals(View.GONE, row(unknown).findViewById(R.id.Textaciklama).getVisibility());
        assertEquals("", page.filteredWordItems.get(rows().indexOf(unknown)).answer);

        ConnectivityManager connectivity =
                (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, tapping CHAT only shows the internet-check toast and never shows
        // the progress layout.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        row("CHAT").findViewById(R.id.Textbaslik).performClick();
        assertEquals(page.getText(R.string.internetkontrol).toString(), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, page.progressLayout.getVisibility());
    }

    @Test
    public void temizleEmptiesFieldsResultsAndCount() {
        // All three filters are set, so clearing can be seen on every field. Clear also removes
        // the rows, blanks the count and hides rankLayout.
        search("rime", "M", "I", "E");
        page.clearButton.performClick();
        for (TextView field : Arrays.asList(page.inputField, page.startsWithField, page.containsField, page.endsWithField)) {
            assertEquals("", field.getText().toString());
        }
        assertEquals(0, page.wordRecycler.getChildCount());
        assertEquals("", page.totalWordsView.getText().toString());
        assertEquals(View.GONE, page.rankLayout.getVisibility());
    }

    @Test
    public void sideMenuSlidesInAndOut() {
        page.menuButton.performClick();
        Pages.settle();
        assertEquals(View.VISIBLE, page.fameLayout.getVisibility());
        // The menu panel slides to three quarters of the screen width, within one pixel. For
        // example, 1080 px gives 810. Both a left swipe and a tap on fameLayout close it and reset
        // the translation to 0.
        assertEquals(3 * page.screenWidth / 4, page.menuPanel.getTranslationX(), 1);

        Pages.swipeLeft(page.menuPanel);
        Pages.settle();
        assertEquals(View.GONE, page.fameLayout.getVisibility());
        assertEquals(0, page.menuPanel.getTranslationX(), 0);

        page.menuButton.performClick();
        Pages.settle();
        page.fameLayout.performClick();
        Pages.settle();
        assertEquals(View.GONE, page.fameLayout.getVisibility());
        assertEquals(0, page.menuPanel.getTranslationX(), 0);
    }

    @Test
    public void sideMenuItemsOpenWhatTheyName() {
        // Share opens a chooser that wraps an intent carrying the store link. It also marks the
        // share item grey (#DCDCDC) until another item is tapped, which turns it back to white.
        Pages.tap(page.shareMenuItem);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=mots.recherche",
                shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Color.parseColor("#DCDCDC"), ((ColorDrawable) page.shareMenuItem.getBackground()).getColor());

        Pages.tap(page.rateMenuItem);
        assertEquals("market://details?id=mots.recherche", nextStarted().getDataString());
        assertEquals(Color.WHITE, ((ColorDrawable) page.shareMenuItem.getBackground()).getColor());
        String webLink = "https://play.google.com/store/apps/details?id=mots.recherche";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)), browser);
        // With activity checks on, starting an intent that no activity resolves fails. So the
        // market link must fall back to the web link, for which a browser entry is registered. The
        // checks are turned off again so the later taps start normally.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Pages.tap(page.rateMenuItem);
        assertEquals(webLink, nextStarted().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        Pages.tap(page.emailMenuItem);
        // Email goes through a chooser that wraps a SENDTO intent with a mailto URI.
        Intent email = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());

        Pages.tap(page.facebookMenuItem);
        assertTrue(nextStarted().getDataString().startsWith("https://www.facebook.com/"));

        Pages.tap(page.closeMenuItem);
        // The close item finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void helpShowsTheDescriptionAndTheInfoButtonBringsTheThemesBack() {
        // Help shows the description scroll with five children and turns infoButton into an
        // enabled cancel button while the themes are hidden. One tap on that button undoes all
        // three.
        Pages.tap(page.helpMenuItem);
        assertEquals(View.VISIBLE, page.descriptionScroll.getVisibility());
        assertEquals(5, page.descriptionLayout.getChildCount());
        assertEquals(View.VISIBLE, page.infoButton.getVisibility());
        assertTrue(page.infoButton.isEnabled());
        assertEquals(R.drawable.cancel, shadowOf(page.infoButton.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, page.themeLayout.getVisibility());

        page.infoButton.performClick();
        assertEquals(View.GONE, page.descriptionScroll.getVisibility());
        assertEquals(View.GONE, page.infoButton.getVisibility());
        assertEquals(View.VISIBLE, page.themeLayout.getVisibility());
    }

    @Test
    public void themesSlideInAndThePickedOneIsKeptForTheNextStart() throws Exception {
        // themeButton1 opens and closes the theme strip, checked through themeButton11. Picking
        // themeButton4 stores both the arakapilan and draw preferences and changes the window
        // background at once.
        page.themeButton1.performClick();
        Pages.settle();
        assertEquals(View.VISIBLE, page.themeButton11.getVisibility());
        page.themeButton4.performClick();
        assertEquals(R.drawable.kelimeanaekran3, page.preferences.getInt("arakapilan", 0));
        assertEquals(R.drawable.a3, page.preferences.getInt("draw", 0));
        assertEquals(R.drawable.kelimeanaekran3,
                shadowOf(page.getWindow().getDecorView().getBackground()).getCreatedFromResId());
        page.themeButton1.performClick();
        Pages.settle();
        assertEquals(View.GONE, page.themeButton11.getVisibility());

        // A page opened afterwards must read both stored values back on start, for the theme
        // button and for the window background.
        BiriciSayfa next = Pages.openPage();
        assertEquals(R.drawable.a3, shadowOf(next.themeButton1.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.kelimeanaekran3,
                shadowOf(next.getWindow().getDecorView().getBackground()).getCreatedFromResId());
    }

    @Test
    public void ghostModeAsksForThePermissionFirst() {
        // Without overlay permission, ghost mode only opens the overlay-permission settings for
        // this package, and the page stays open.
        page.helpButton.performClick();
        Intent settings = nextStarted();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.getAction());
        assertEquals("package:mots.recherche", settings.getDataString());
        assertFalse(page.isFinishing());
    }

    @Test
    public void ghostModeShowsTheInterstitialThenStartsTheOverlay() throws Exception {
        // With permission, the ad loaded at start is shown and released to null,
        // FloatWidgetService starts, and the page finishes. When no ad is loaded, the ghost-mode
        // menu item goes straight to the service.
        ShadowSettings.setCanDrawOverlays(true);
        assertNotNull(page.interstitialAd);
        page.helpButton.performClick();
        assertNull(page.interstitialAd);
        assertEquals(FloatWidgetService.class.getName(),
                shadowOf(page).getNextStartedService().getComponent().getClassName());
        assertTrue(page.isFinishing());

        BiriciSayfa withoutAd = Pages.openPage();
        withoutAd.interstitialAd = null;
        Pages.tap(withoutAd.ghostModeItem);
        assertEquals(FloatWidgetService.class.getName(),
                shadowOf(withoutAd).getNextStartedService().getComponent().getClassName());
        assertTrue(withoutAd.isFinishing());
    }

    @Test
    public void theGhostModeHintShowsOnceAfterTheFirstSearchUntilGhostModeIsUsed() throws Exception {
        search("rime", "", "", "");
        // The first search raises bilgi to 1. A page opened next shows exactly one FANTASMA hint
        // once it is laid out.
        assertEquals(1, page.preferences.getInt("bilgi", 0));

        BiriciSayfa next = Pages.openPage();
        next.mainLayout.requestLayout();
        Pages.settle();
        assertEquals(1, hints(next));
        Pages.tap(next.ghostModeItem);
        // Using ghost mode raises bilgi to 2, after which a new page shows no hint.
        assertEquals(2, next.preferences.getInt("bilgi", 0));
        assertEquals(0, hints(Pages.openPage()));
    }

    private static int hints(BiriciSayfa page) {
        int hints = 0;
        // Only direct TextView children of mainLayout are counted, so a hint nested deeper would
        // not be seen.
        for (int i = 0; i < page.mainLayout.getChildCount(); i++) {
            View child = page.mainLayout.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith("FANTASMA")) {
                hints++;
            }
        }
        return hints;
    }

    @Test
    public void everyTenthSearchShowsTheInterstitialOrAsksForOne() {
        // After ten searches no ad is held and lastSelectedCount is 0. After twenty an ad is held
        // and the count is 9. The twenty-first search uses the ad, leaving null and 0 again.
        for (int i = 0; i < 10; i++) {
            search("rime", "", "", "");
        }
        assertNull(page.interstitialAd);
        assertEquals(0, page.lastSelectedCount);
        for (int i = 0; i < 10; i++) {
            search("rime", "", "", "");
        }
        assertNotNull(page.interstitialAd);
        assertEquals(9, page.lastSelectedCount);
        search("rime", "", "", "");
        assertNull(page.interstitialAd);
        assertEquals(0, page.lastSelectedCount);
    }

    @Test
    public void backClosesThePage() {
        // Back finishes the page.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
