/*
 * Click handler that ends the floating widget service: stopForeground(true) drops its foreground
 * status and notification, then stopSelf asks the system to stop it.
 */
package app.ui;

import android.app.Service;
import android.view.View;

import mots.recherche.FloatWidgetService;

/** Stops the floating widget service. */
public final class StopServiceListener implements View.OnClickListener {

    public final FloatWidgetService service;

    public StopServiceListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        Service running = service;
        running.stopForeground(true);
        running.stopSelf();
    }
}
