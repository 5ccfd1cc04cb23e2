package app.ui;

import android.view.View;

import mots.recherche.FloatWidgetService;

/** Makes the suffix field the keyboard's target when it gains focus and shows the keyboard. */
public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final FloatWidgetService service;

    public FocusChangeListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus acts. editFields is reset to a single entry because the other
        // listeners read index 0.
        if (hasFocus) {
            service.editFields.clear();
            service.editFields.add(service.endsWithField);
            if (service.keyboardView.getVisibility() == View.GONE) {
                service.keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }
}
