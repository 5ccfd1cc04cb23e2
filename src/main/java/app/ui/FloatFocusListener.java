/*
 * Focus handler for the floating widget. Whatever view it is attached to, gaining focus makes
 * service.containsField the only entry in editFields and shows keyboardView if it is GONE. Losing
 * focus changes nothing.
 */
package app.ui;

import android.view.View;

import mots.recherche.FloatWidgetService;

public final class FloatFocusListener implements View.OnFocusChangeListener {

    public final FloatWidgetService service;
    public FloatFocusListener(FloatWidgetService service) {
        this.service = service;
    }
    @Override
    public final void onFocusChange(View view, boolean isFocused) {
        if (isFocused)
        {
            // The list is cleared before the add, so after this step it holds exactly one field.
            service.editFields.clear();
            service.editFields.add(service.containsField);
            //calling softKeyboard
            if (service.keyboardView.getVisibility() == View.GONE) {
                service.keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }
}
