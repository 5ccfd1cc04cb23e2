/*
 * When the view gains focus, resets editFields to hold only startsWithField and shows the
 * service's keyboard view if it was gone.
 */
package app.ui;

import android.view.View;

import mots.recherche.FloatWidgetService;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final FloatWidgetService floatService;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Clearing first keeps startsWithField as the single entry however often focus
            // returns.
            floatService.editFields.clear();
            floatService.editFields.add(floatService.startsWithField);
            // Losing focus changes nothing.
            if (floatService.keyboardView.getVisibility() == View.GONE) {
                floatService.keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }

    public SearchFocusListener(FloatWidgetService floatService) {
        this.floatService = floatService;
    }
}
