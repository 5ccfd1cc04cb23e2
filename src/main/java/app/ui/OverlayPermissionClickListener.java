/*
 * Same flow as OverlayPermissionAction's tap, without the theme highlight. It moves infoState from
 * 1 to 2 and saves it under "bilgi". On API 23 and later, if drawing over other apps is not
 * allowed, it sends the user to the overlay permission settings. Otherwise it shows the activity's
 * interstitial ad when one is loaded, setting adShown first, or starts FloatWidgetService and
 * finishes the activity.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import common.util.text.helpers.CharFilterUtil;
import mots.recherche.BiriciSayfa;
import mots.recherche.FloatWidgetService;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final BiriciSayfa activity;

    @Override
    public final void onClick(View view) {

        if (activity.infoState == 1){
            activity.infoState = 2;
            SharedPreferences.Editor editor1 = activity.preferences.edit();
            editor1.putInt("bilgi", activity.infoState);
            editor1.apply();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this.activity)) {
            // The package: URI makes the settings screen open on this app's own entry rather than
            // on the full list of apps.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(CharFilterUtil.newBuilder("package:").append(activity.getPackageName()).toString()));
            activity.startActivity(intent);
        } else {
            InterstitialAd controller = activity.interstitialAd;
            if (controller != null) {
                activity.adShown = true;
                controller.show(activity);
            } else {
                activity.startService(new Intent(activity, FloatWidgetService.class));
                activity.finish();
            }
        }
    }

    public OverlayPermissionClickListener(BiriciSayfa activity) {
        this.activity = activity;
    }
}
