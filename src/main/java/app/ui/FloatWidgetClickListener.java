/*
 * Sends focus to the service's hidden input and hides its keyboard view; FloatWidgetFocusListener
 * shows that view again when its view regains focus.
 */
package app.ui;

import android.view.View;

import mots.recherche.FloatWidgetService;

public final class FloatWidgetClickListener implements View.OnClickListener {
    public final FloatWidgetService service;

    @Override
    public final void onClick(View view) {
        service.hiddenInput.requestFocus();
        service.keyboardView.setVisibility(View.GONE);
    }

    public FloatWidgetClickListener(FloatWidgetService service) {
        this.service = service;
    }
}
