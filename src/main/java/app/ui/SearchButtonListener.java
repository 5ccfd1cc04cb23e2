/*
 * Starts a search in the floating window when the search button is tapped. While the dictionary is
 * loading it only shows a toast. Otherwise it resets the shared search state on the service and
 * builds the uppercase query in lastInput from inputField plus the three position fields. It then
 * starts a short progress-bar animation, and its SearchAnimatorListener runs the actual match when
 * the animation ends.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.Toast;

import common.util.text.helpers.CharFilterUtil;
import mots.recherche.FloatWidgetService;

public final class SearchButtonListener implements View.OnClickListener {
    public final FloatWidgetService service;

    @Override
    public final void onClick(View view) {
        if (service.dictionaryLoading) {
            Toast.makeText(service, "Dictionary is loading.", Toast.LENGTH_SHORT).show();
        } else {
            service.resultList.setVisibility(View.VISIBLE);
            service.keyboardView.setVisibility(View.GONE);
            service.hiddenInput.requestFocus();
            // Sets the overlay to half the screen height in integer pixels (e.g. 1800 → 900), then
            // has the window manager lay it out again.
            service.overlayView.getLayoutParams().height = (int) service.screenHeight * 50 / 100;
            service.windowManager.updateViewLayout(service.overlayView, service.windowParams);
            // counter and lastInput are read later by SearchAnimatorListener, so both are reset
            // here before being rebuilt below.
            service.counter = 0;
            service.lastInput.setLength(0);
            service.inputBuffer.setLength(0);
            service.allWords.clear();
            service.matchedWords.clear();
            service.resultItems.clear();
            service.resultAdapter = new WordListAdapter(service, service.resultItems, (int) service.screenHeight * 80 / 100, (int) service.screenWidth * 80 / 100, "", "", "", "", service.showLengths, service.opacity);
            service.resultAdapter.clearItems();
            int i = 0;
            // Count the '*' wildcards in the input, stopping at 25
            while (i < service.inputField.getText().length() && (service.inputField.getText().toString().charAt(i) != '*' || ++service.counter != 25)) {
                ++i;
            }

            service.lastInput.setLength(0);
            service.lastInput.append(service.inputField.getText().toString().toUpperCase());

            // Walking backwards keeps the remaining indexes valid while characters outside
            // service.alphabet are deleted.
            for (i = service.lastInput.length() - 1; i >= 0; --i) {
                String alphabet = service.alphabet;
                if (!CharFilterUtil.isAllowedChar(service.lastInput, i, alphabet)) {
                    service.lastInput.deleteCharAt(i);
                }
            }
            if(service.showLengths){
                service.optionsBar.setVisibility(View.GONE);
            }else {
                service.optionsBar.setVisibility(View.VISIBLE);
            }
            // The three fields are joined with their '*' removed; e.g. "R*", "" and "*S" give
            // "RS", which is added to the query only when showLengths is off.
            service.inputBuffer.setLength(0);
            service.inputBuffer.append(service.startsWithField.getText()).append(service.containsField.getText()).append(service.endsWithField.getText());
            if (service.inputBuffer.length() > 0) {
                for (i = service.inputBuffer.length() - 1; i >= 0; --i) {
                    if (service.inputBuffer.charAt(i) == '*') {
                        service.inputBuffer.deleteCharAt(i);
                    }
                }
                if (!service.showLengths) {
                    service.lastInput.append(service.inputBuffer);
                }
            }
            // Progress runs from 0 to 250 over 10 ms and plays twice (repeat count 1); the search
            // itself waits for onAnimationEnd.
            ObjectAnimator anim = ObjectAnimator.ofInt(service.progressBar, "progress", 0, 250);
            anim.setDuration(10L);
            anim.setRepeatCount(1);
            anim.addListener(new SearchAnimatorListener(service));
            anim.start();
        }
    }

    public SearchButtonListener(FloatWidgetService service) {
        this.service = service;
    }
}
