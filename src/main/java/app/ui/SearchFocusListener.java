package app.ui;

import android.view.View;

import mots.recherche.FloatWidgetService;

/**
 * When the field gains focus, startsWithField becomes the only entry in editFields and the custom
 * keyboard is shown.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final FloatWidgetService service;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FloatWidgetService floatService = service;
        if (hasFocus) {
            floatService.editFields.clear();
            floatService.editFields.add(floatService.startsWithField);
            // 8 is View.GONE and 0 is View.VISIBLE. Losing focus changes nothing.
            if (floatService.keyboardView.getVisibility() == 8) {
                floatService.keyboardView.setVisibility(0);
            }
        }
    }

    public SearchFocusListener(FloatWidgetService s) {
        service = s;
    }
}
