/*
 * Click handler that starts a new search in the floating service. While the dictionary is still
 * loading it only shows a toast; otherwise it shows the result list, hides the keyboard, resets
 * the service's search state, rebuilds lastInput and inputBuffer from the input fields, and starts
 * a short progress animation with a ServiceAnimatorListener that is given the service.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import common.util.text.helpers.CharFilterUtil;
import mots.recherche.FloatWidgetService;
import mots.recherche.R;

/** Starts a new search: shows the result list and rebuilds the query from the input fields. */
public final class ToggleOverlayListener implements View.OnClickListener {

    public final FloatWidgetService service;

    public ToggleOverlayListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        if (service.dictionaryLoading) {
            Toast.makeText(service, service.getText(R.string.Toast), Toast.LENGTH_SHORT).show();
        } else {
            service.resultList.setVisibility(View.VISIBLE);
            service.keyboardView.setVisibility(View.GONE);
            // Focus goes to hiddenInput, away from the visible fields.
            service.hiddenInput.requestFocus();
            // The cast applies to screenHeight before the multiply, so the overlay becomes half its
            // integer value; e.g. 1920 gives 960.
            service.overlayView.getLayoutParams().height = (int) service.screenHeight * 50 / 100;
            // The new height only reaches the window through updateViewLayout.
            service.windowManager.updateViewLayout(service.overlayView, service.windowParams);
            service.counter = 0;
            // lastInput and inputBuffer are cleared here and again just before each is rebuilt
            // below.
            service.lastInput.setLength(0);
            service.inputBuffer.setLength(0);
            service.allWords.clear();
            service.matchedWords.clear();
            service.resultItems.clear();
            // A fresh adapter over the just-cleared resultItems, sized 80% of the screen in each
            // direction, with no query text.
            service.resultAdapter = new WordListAdapter(
                    service, service.resultItems, 80 * (int) service.screenHeight / 100, 80 * (int) service.screenWidth / 100,
                    "", "", "", "", service.showLengths, service.opacity);
            service.resultAdapter.clearItems();
            // Counts '*' in inputField, stopping at 25; e.g. "A**B" sets counter to 2.
            for (int i = 0; i < service.inputField.getText().length(); i++) {
                if (service.inputField.getText().toString().charAt(i) == '*') {
                    service.counter += 1;
                    if (service.counter == 25) break;
                }
            }
            service.lastInput.setLength(0);
            service.lastInput.append(service.inputField.getText().toString().toUpperCase());
            // Walks from the end so deleteCharAt never shifts a character still to be checked;
            // e.g. "A1B" becomes "AB" if the digit is not allowed.
            for (int i = service.lastInput.length() - 1; i >= 0; i = i - 1) {
                if (!CharFilterUtil.isAllowedChar(service.lastInput, i, service.alphabet)) {
                    service.lastInput.deleteCharAt(i);
                }
            }

            // Only one of the two margin ratios is applied: 215/1000 of screenHeight with showLengths
            // on, 26/100 with it off, and the option bar is shown only in the latter case.
            if (service.showLengths) {
                ViewGroup.MarginLayoutParams p1 = (ViewGroup.MarginLayoutParams) service.resultList.getLayoutParams();
                CharFilterUtil.setScaledMargins((int) service.screenHeight, 215, 1000, p1, 0, 0, 0);
                service.optionsBar.setVisibility(View.GONE);
            } else {
                service.optionsBar.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams p1 = (ViewGroup.MarginLayoutParams) service.resultList.getLayoutParams();
                CharFilterUtil.setScaledMargins((int) service.screenHeight, 26, 100, p1, 0, 0, 0);
            }

            service.inputBuffer.setLength(0);
            service.inputBuffer.append(service.startsWithField.getText()).append(service.containsField.getText())
                    .append(service.endsWithField.getText());
            if (service.inputBuffer.length() > 0) {
                // Same backward walk, dropping every '*' from the three joined fields; e.g. "A*" +
                // "" + "*E" gives "AE".
                for (int i = service.inputBuffer.length() - 1; i >= 0; i--) {
                    if (service.inputBuffer.charAt(i) == '*') {
                        service.inputBuffer.deleteCharAt(i);
                    }
                }
                // With showLengths off the pattern text is added after the main input; with it on,
                // inputBuffer stays separate.
                if (!service.showLengths) {
                    service.lastInput.append(service.inputBuffer);
                }
            }
            // The animation runs from 0 to 250 in 10 ms and repeats once.
            ObjectAnimator anim = ObjectAnimator.ofInt(service.progressBar, "progress", 0, 250);
            anim.setDuration(10);
            anim.setRepeatCount(1);
            anim.addListener(new ServiceAnimatorListener(service));
            anim.start();
        }
    }
}
