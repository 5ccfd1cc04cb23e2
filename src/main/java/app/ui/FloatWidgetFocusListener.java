/*
 * On focus gain, makes inputField the only entry in the service's editFields, so keys such as
 * backspace act on it, and shows the keyboard view if it is gone; losing focus changes nothing.
 */
package app.ui;

import android.view.View;

import mots.recherche.FloatWidgetService;

public final class FloatWidgetFocusListener implements View.OnFocusChangeListener {
    public final FloatWidgetService service;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            service.editFields.clear();
            service.editFields.add(service.inputField);
            if (service.keyboardView.getVisibility() == View.GONE) {
                service.keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }

    public FloatWidgetFocusListener(FloatWidgetService service) {
        this.service = service;
    }
}
