/*
 * Click handler that starts FloatWidgetService and then finishes the BiriciSayfa activity; the
 * service start is requested while the activity is still alive.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import mots.recherche.BiriciSayfa;
import mots.recherche.FloatWidgetService;

public final class ServiceStarter implements View.OnClickListener {
    public final BiriciSayfa activity;

    public ServiceStarter(BiriciSayfa activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startService(new Intent(activity, FloatWidgetService.class));
        activity.finish();
    }
}
