/*
 * Click handler for the floating widget: any click shows service.bubbleButton and sets overlayView
 * and keyboardView to GONE.
 */
package app.ui;

import android.view.View;

import mots.recherche.FloatWidgetService;

public final class FloatClickListener implements View.OnClickListener {

    public final FloatWidgetService service;
    public FloatClickListener(FloatWidgetService service) {
        this.service = service;
    }
    @Override
    public final void onClick(View view) {
        service.bubbleButton.setVisibility(View.VISIBLE);
        service.overlayView.setVisibility(View.GONE);
        service.keyboardView.setVisibility(View.GONE);
    }
}
