/*
 * Drives FloatWidgetService's overlay windows under Robolectric as a user would. The tests type
 * through the overlay's own keyboard, search, sort, resize, drag and hide the panel, and close the
 * service. Each test opens a fresh overlay with Pages.openOverlay. Touches go through Pages.touch
 * with raw coordinates and event times, so the drag tests compare window params before and after a
 * move.
 */
package mots.recherche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Each job of the overlay windows, done as a user does it. */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    private FloatWidgetService service;

    @Before
    public void openOverlay() throws Exception {
        service = Pages.openOverlay();
    }

    /** The key with this letter on the overlay keyboard. */
    private TextView key(char letter) {
        // The rows are searched in this order, and the first key whose label starts with the
        // letter is returned. Only that first character is compared.
        for (int row : new int[]{R.id.maingirid2, R.id.maingirid3, R.id.maingirid4}) {
            GridLayout keys = service.keyboardView.findViewById(row);
            for (int i = 0; i < keys.getChildCount(); i++) {
                TextView key = (TextView) keys.getChildAt(i);
                if (key.getText().charAt(0) == letter) {
                    return key;
                }
            }
        }
        throw new AssertionError("no key " + letter);
    }

    private View keyboardRow(int id, int child) {
        // In these tests, child 0 of Relativsira5 acts as the search key and child 1 as backspace.
        // Child 1 of maingirid1 is the drag handle.
        return ((ViewGroup) service.keyboardView.findViewById(id)).getChildAt(child);
    }

    private List<String> search(String letters) {
        // Only the letter field is set, so the filters keep whatever an earlier step left in them.
        service.inputField.setText(letters);
        service.searchButton.performClick();
        Pages.settle();
        return Pages.rows(service.resultList);
    }

    private int topMargin(View view) {
        // The view's layout params must be MarginLayoutParams or the cast throws.
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
    }

    @Test
    public void startAddsThreeWindowsAndBulWaitsForTheWordList() {
        WindowManager windowManager = (WindowManager) service.getSystemService(WindowManager.class);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        // The overlay, keyboard and bubble windows are added in that order, and the keyboard and
        // bubble start GONE. The dictionary already holds over 1000 entries, so loading finished
        // while the overlay opened.
        assertEquals(Arrays.asList(service.overlayView, service.keyboardView, service.bubbleButton), windows);
        assertEquals(View.GONE, service.keyboardView.getVisibility());
        assertEquals(View.GONE, service.bubbleButton.getVisibility());
        assertTrue(service.dictionary.size() > 1000);

        // With dictionaryLoading forced true, search only shows the wait toast and leaves the list
        // GONE.
        service.dictionaryLoading = true;
        service.searchButton.performClick();
        assertEquals(service.getText(R.string.Toast).toString(), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, service.resultList.getVisibility());
    }

    @Test
    public void eachFieldTakesTheKeyboardsKeysAtItsCursor() {
        for (EditText field : Arrays.asList(service.inputField, service.startsWithField,
                service.containsField, service.endsWithField)) {
            // Focus first moves to hiddenInput and the keyboard is hidden. This way the test sees
            // that focusing the field alone brings the keyboard back and puts that field first in
            // editFields.
            service.hiddenInput.requestFocus();
            service.keyboardView.setVisibility(View.GONE);
            field.requestFocus();
            assertEquals(View.VISIBLE, service.keyboardView.getVisibility());
            assertSame(field, service.editFields.get(0));
            key('R').performClick();
            key('M').performClick();
            field.setSelection(1);
            key('I').performClick();
            assertEquals("RIM", field.getText().toString());
            assertEquals(2, field.getSelectionStart());
        }
        EditText ends = service.endsWithField;
        View backspace = keyboardRow(R.id.Relativsira5, 1);
        // Backspace deletes the character before the cursor: "RIM" with the cursor at 2 becomes
        // "RM" with the cursor at 1. A long press clears the whole field.
        backspace.performClick();
        assertEquals("RM", ends.getText().toString());
        assertEquals(1, ends.getSelectionStart());
        backspace.performLongClick();
        assertEquals("", ends.getText().toString());

        service.keyboardView.findViewById(R.id.klavyecancel).performClick();
        assertEquals(View.GONE, service.keyboardView.getVisibility());
    }

    @Test
    public void theKeyboardHandleDragsItsWindow() {
        View handle = keyboardRow(R.id.maingirid1, 1);
        int x = service.keyboardParams.x;
        int y = service.keyboardParams.y;
        // The window follows the finger's movement. A move from (100,100) to (150,180) shifts
        // keyboardParams by 50 and 80.
        Pages.touch(handle, MotionEvent.ACTION_DOWN, 100, 100, 0);
        Pages.touch(handle, MotionEvent.ACTION_MOVE, 150, 180, 20);
        assertEquals(x + 50, service.keyboardParams.x);
        assertEquals(y + 80, service.keyboardParams.y);
    }

    @Test
    public void panelAndKeyboardBulBothSearch() {
        List<String> fromPanel = search("rime");
        // The words from R, I, M, E are sorted longest first and then alphabetically within each
        // length. The header shows the first word and its score, separated by two spaces.
        assertEquals(Arrays.asList("EMIR", "MIRE", "RIME", "IRE", "MER", "MIE", "MIR", "REM", "RIE",
                "ER", "ME", "MI", "RE", "RI"), fromPanel);
        assertEquals("Trouvés : 14", service.countLabel.getText().toString());
        assertEquals("EMIR  6", service.resultHeader.getText().toString());
        assertEquals(View.VISIBLE, service.optionsBar.getVisibility());

        service.inputField.setText("qqq");
        // The keyboard's search key gives the same not-found text and the same rows as the panel
        // button.
        keyboardRow(R.id.Relativsira5, 0).performClick();
        Pages.settle();
        assertEquals(0, service.resultList.getChildCount());
        assertEquals(service.getText(R.string.Kelimebulunmadı).toString(), service.countLabel.getText().toString());
        service.inputField.setText("rime");
        keyboardRow(R.id.Relativsira5, 0).performClick();
        Pages.settle();
        assertEquals(fromPanel, Pages.rows(service.resultList));

        // lastInput becomes the input letters followed by the filter's letters without its stars:
        // RIME plus A and E gives "RIMEAE".
        service.containsField.setText("A**E");
        service.searchButton.performClick();
        assertEquals("RIMEAE", service.lastInput.toString());
    }

    @Test
    public void temizleEmptiesAndShrinksThePanel() {
        search("rime");
        service.endsWithField.setText("E");
        // Clear empties all four fields, the count and the list. The panel shrinks back to 33% of
        // screenHeight, so 2000 px gives 660.
        service.clearButton.performClick();
        for (EditText field : Arrays.asList(service.inputField, service.startsWithField,
                service.containsField, service.endsWithField)) {
            assertEquals("", field.getText().toString());
        }
        assertEquals("", service.countLabel.getText().toString());
        assertEquals(0, service.resultList.getChildCount());
        assertEquals((int) service.screenHeight * 33 / 100, service.overlayView.getLayoutParams().height);
    }

    @Test
    public void gameModeAndLengthSpinners() {
        search("rime");
        // Text mode sets showLengths and empties the list. The next search opens with the header,
        // then the heading, then EMIR.
        service.gameSpinner.setSelection(1);
        Pages.settle();
        assertTrue(service.showLengths);
        assertEquals(0, service.resultList.getChildCount());
        List<String> rows = search("rime");
        assertEquals(Arrays.asList("** RIME **", "Mots de 4 lettres", "EMIR"), rows.subList(0, 3));

        // In text mode, position 2 puts the three-letter heading with its count on one line before
        // the six words. The spinner then resets to 0.
        service.lengthSpinner.setSelection(2);
        Pages.settle();
        assertEquals(Arrays.asList("Mots de 3 lettres 6", "IRE", "MER", "MIE", "MIR", "REM", "RIE"),
                Pages.rows(service.resultList));
        assertEquals(0, service.lengthSpinner.getSelectedItemPosition());

        service.gameSpinner.setSelection(0);
        Pages.settle();
        search("rime");
        // In normal mode, position 1 gives the five two-letter words, with the heading and count
        // on two lines in countLabel.
        service.lengthSpinner.setSelection(1);
        Pages.settle();
        assertEquals(Arrays.asList("ER", "ME", "MI", "RE", "RI"), Pages.rows(service.resultList));
        assertEquals("Mots de 2 lettres\n5", service.countLabel.getText().toString());
    }

    @Test
    public void sortingReverseAlphabeticalAndByScoreWithTheHeaderFirst() {
        List<String> rows = new ArrayList<>(search("rime"));
        // The overlay's sort button gives reverse alphabetical order, checked against a sort of
        // the same rows followed by a reverse.
        service.sortButton.performClick();
        rows.sort(null);
        Collections.reverse(rows);
        assertEquals(rows, Pages.rows(service.resultList));

        service.gameSpinner.setSelection(1);
        Pages.settle();
        search("rime");
        service.lengthSpinner.setSelection(3);
        Pages.settle();
        // The length sort keeps the heading row first and sorts only the words under it.
        service.lengthSortButton.performClick();
        assertEquals(Arrays.asList("Mots de 4 lettres 3", "EMIR", "MIRE", "RIME"), Pages.rows(service.resultList));
        search("rimez");
        service.lengthSpinner.setSelection(2);
        Pages.settle();
        service.lengthSortButton.performClick();
        List<String> byScore = Pages.rows(service.resultList);
        assertTrue(byScore.get(0).startsWith("Mots de 3 lettres"));
        // The loop starts at 2, so the heading at index 0 is never scored. Each word must score at
        // least as much as the next.
        for (int i = 2; i < byScore.size(); i++) {
            assertTrue(service.scoreWord(byScore.get(i - 1)) >= service.scoreWord(byScore.get(i)));
        }
    }

    @Test
    public void transparencyButtonTogglesTranslucentPanels() {
        // The first tap sets the search button's alpha to 50 and the input's to 90, turns the
        // count text white and shows the trans4 icon. The second tap restores 255 and black.
        service.transparentButton.performClick();
        assertEquals(50, service.searchButton.getBackground().getAlpha());
        assertEquals(90, service.inputField.getBackground().getAlpha());
        assertEquals(Color.WHITE, service.countLabel.getCurrentTextColor());
        assertEquals(R.drawable.trans4, shadowOf(service.transparentButton.getBackground()).getCreatedFromResId());
        service.transparentButton.performClick();
        assertEquals(255, service.searchButton.getBackground().getAlpha());
        assertEquals(255, service.inputField.getBackground().getAlpha());
        assertEquals(Color.BLACK, service.countLabel.getCurrentTextColor());
    }

    @Test
    public void collapseAndExpandKeepTheListBelowTheSearchPanel() {
        search("rime");
        // For screenHeight 2000, the list sits at 520. Collapsing hides the input and length
        // spinner, moves the options bar to 0 and the list to 100. Expanding returns them to 420
        // and 520, with no left margin.
        assertEquals((int) service.screenHeight * 26 / 100, topMargin(service.resultList));
        service.zoomInButton.performClick();
        assertEquals(View.GONE, service.inputField.getVisibility());
        assertEquals(View.GONE, service.lengthSpinner.getVisibility());
        assertEquals(View.VISIBLE, service.resultList.getVisibility());
        assertEquals(0, topMargin(service.optionsBar));
        assertEquals((int) service.screenHeight * 5 / 100, topMargin(service.resultList));
        service.zoomInButton.performClick();
        assertEquals(View.VISIBLE, service.inputField.getVisibility());
        assertEquals(View.VISIBLE, service.lengthSpinner.getVisibility());
        assertEquals((int) service.screenHeight * 21 / 100, topMargin(service.optionsBar));
        assertEquals((int) service.screenHeight * 26 / 100, topMargin(service.resultList));
        assertEquals(0, ((ViewGroup.MarginLayoutParams) service.resultList.getLayoutParams()).leftMargin);
    }

    @Test
    public void resizeHandleNeverGoesBelowTwelvePercentAndPeekHandleDrags() {
        View resize = service.expandButton;
        // The window's height is the finger's y minus this start line, so a move to start + 300
        // gives 300. A move to 10% of the screen, below the 12% floor, is ignored and the height
        // stays 300.
        int start = service.windowParams.y + (int) service.screenHeight * 3 / 100;
        Pages.touch(resize, MotionEvent.ACTION_DOWN, 10, start + 200, 0);
        Pages.touch(resize, MotionEvent.ACTION_MOVE, 10, start + 300, 20);
        assertEquals(300, service.windowParams.height);
        Pages.touch(resize, MotionEvent.ACTION_MOVE, 10, start + (int) (service.screenHeight * 10 / 100), 40);
        assertEquals(300, service.windowParams.height);

        int x = service.windowParams.x;
        // The peek handle moves the window sideways by the finger's x movement: 10 to 60 gives
        // +50.
        Pages.touch(service.peekButton, MotionEvent.ACTION_DOWN, 10, 10, 0);
        Pages.touch(service.peekButton, MotionEvent.ACTION_MOVE, 60, 90, 20);
        assertEquals(x + 50, service.windowParams.x);
    }

    @Test
    public void iconHidesThePanelInTheBubbleWhichDragsAndComesBack() {
        // The icon hides the panel and keyboard behind the bubble. A real drag moves the bubble to
        // x 90 and its release does not reopen the panel. A release only (2,1) away counts as a
        // tap and brings the panel back.
        service.iconButton.performClick();
        assertEquals(View.VISIBLE, service.bubbleButton.getVisibility());
        assertEquals(View.GONE, service.overlayView.getVisibility());
        assertEquals(View.GONE, service.keyboardView.getVisibility());

        Pages.touch(service.bubbleButton, MotionEvent.ACTION_DOWN, 10, 10, 0);
        Pages.touch(service.bubbleButton, MotionEvent.ACTION_MOVE, 100, 120, 20);
        Pages.touch(service.bubbleButton, MotionEvent.ACTION_UP, 100, 120, 40);
        assertEquals(90, service.bubbleParams.x);
        assertEquals(View.GONE, service.overlayView.getVisibility());

        Pages.touch(service.bubbleButton, MotionEvent.ACTION_DOWN, 100, 120, 0);
        Pages.touch(service.bubbleButton, MotionEvent.ACTION_UP, 102, 121, 40);
        assertEquals(View.VISIBLE, service.overlayView.getVisibility());
        assertEquals(View.GONE, service.bubbleButton.getVisibility());
    }

    @Test
    public void closeStopsTheServiceAndItsProcess() {
        // A separately built controller lets the test destroy the service. Close makes the service
        // stop itself, and destroying it kills the test's own process.
        ServiceController<FloatWidgetService> controller =
                Robolectric.buildService(FloatWidgetService.class).create();
        controller.get().closeButton.performClick();
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
