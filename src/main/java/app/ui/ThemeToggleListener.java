/*
 * Toggles the floating window between an opaque and a translucent look, keyed on
 * floatService.selectionIndex. A value of 1 switches to opaque and stores 0; a value of 0 switches
 * to translucent and stores 1; any other value changes nothing. Each switch rebuilds the result
 * adapter with the new opacity and the current query and field texts, then reattaches it with a
 * vertical layout manager. It also sets the alpha of the listed panel, button, field and spinner
 * backgrounds, swaps the transparency button's image, and sets the count label's text to black or
 * white.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import mots.recherche.FloatWidgetService;
import mots.recherche.R;

public final class ThemeToggleListener implements View.OnClickListener {
    public final FloatWidgetService floatService;

    // Switches the floating window between opaque and translucent
    @Override
    public final void onClick(View view) {
        // Created up front, but attached only in the two branches that change the look.
        LinearLayoutManager manager = new LinearLayoutManager(floatService, LinearLayoutManager.VERTICAL, false);
        switch (floatService.selectionIndex) {
            case 1: {
                // The other listeners pass floatService.opacity into every adapter they build, so
                // later rebuilds keep the chosen look.
                floatService.opacity = 255;
                floatService.resultAdapter = new WordListAdapter(floatService, floatService.resultItems, (int) floatService.screenHeight*80/100, ((int) floatService.screenWidth*80)/100, floatService.lastInput.toString(), floatService.startsWithField.getText().toString(), floatService.containsField.getText().toString(), floatService.endsWithField.getText().toString(), floatService.showLengths, floatService.opacity);
                floatService.resultList.setAdapter(floatService.resultAdapter);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                floatService.resultList.setLayoutManager(manager);

                // Drawable alpha runs from 0 to 255, and 255 is fully opaque.
                floatService.resultHeader.getBackground().setAlpha(255);
                floatService.sortButton.getBackground().setAlpha(255);
                floatService.lengthSortButton.getBackground().setAlpha(255);
                // The opaque branch shows trans2 on the transparency button, the translucent
                // branch trans4.
                floatService.transparentButton.setBackgroundResource(R.drawable.trans2);
                floatService.overlayView.getBackground().setAlpha(255);
                floatService.bottomBackground.getBackground().setAlpha(255);
                floatService.topBackground.getBackground().setAlpha(255);
                floatService.clearButton.getBackground().setAlpha(255);
                floatService.searchButton.getBackground().setAlpha(255);
                floatService.startsWithField.getBackground().setAlpha(255);
                floatService.endsWithField.getBackground().setAlpha(255);
                floatService.containsField.getBackground().setAlpha(255);
                floatService.inputField.getBackground().setAlpha(255);
                floatService.lengthSpinner.getBackground().setAlpha(255);
                floatService.gameSpinner.getBackground().setAlpha(255);
                floatService.gameTitle.getBackground().setAlpha(255);
                floatService.lengthLabel.getBackground().setAlpha(255);
                // Black text on the opaque backgrounds; the translucent branch uses white.
                floatService.countLabel.setTextColor(Color.BLACK);
                // Storing 0 makes the next tap take the translucent branch.
                floatService.selectionIndex = 0;
                break;
            }
            default: {
                // default covers every value except 1, so this check limits the translucent switch
                // to selectionIndex 0.
                if (floatService.selectionIndex != 0) break;
                // 50 out of 255 is about 20% alpha, used for the list adapter and the panel
                // backgrounds.
                floatService.opacity = 50;
                floatService.resultAdapter = new WordListAdapter(floatService, floatService.resultItems, (int) floatService.screenHeight*80/100, ((int) floatService.screenWidth*80)/100, floatService.lastInput.toString(), floatService.startsWithField.getText().toString(), floatService.containsField.getText().toString(), floatService.endsWithField.getText().toString(), floatService.showLengths, floatService.opacity);
                floatService.resultList.setAdapter(floatService.resultAdapter);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                floatService.resultList.setLayoutManager(manager);

                floatService.resultHeader.getBackground().setAlpha(50);
                floatService.sortButton.getBackground().setAlpha(50);
                floatService.lengthSortButton.getBackground().setAlpha(50);
                floatService.transparentButton.setBackgroundResource(R.drawable.trans4);
                floatService.overlayView.getBackground().setAlpha(50);
                floatService.clearButton.getBackground().setAlpha(50);
                floatService.searchButton.getBackground().setAlpha(50);
                floatService.bottomBackground.getBackground().setAlpha(50);
                floatService.topBackground.getBackground().setAlpha(50);
                // Input fields, spinners and labels stay more visible at 90 (about 35%) than the
                // panels at 50.
                floatService.startsWithField.getBackground().setAlpha(90);
                floatService.endsWithField.getBackground().setAlpha(90);
                floatService.containsField.getBackground().setAlpha(90);
                floatService.inputField.getBackground().setAlpha(90);
                floatService.lengthSpinner.getBackground().setAlpha(90);
                floatService.gameSpinner.getBackground().setAlpha(90);
                floatService.gameTitle.getBackground().setAlpha(90);
                floatService.lengthLabel.getBackground().setAlpha(90);
                floatService.countLabel.setTextColor(Color.WHITE);
                // Storing 1 makes the next tap go back to the opaque branch.
                floatService.selectionIndex = 1;
            }
        }
    }

    public ThemeToggleListener(FloatWidgetService floatService) {
        this.floatService = floatService;
    }
}
