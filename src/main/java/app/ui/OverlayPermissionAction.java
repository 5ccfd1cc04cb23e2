/*
 * Gesture handler for the main screen that either closes the side panel or launches the floating
 * widget. A left swipe hides fameLayout and animates menuPanel's translationX back to 0 over 500
 * ms. A tap makes ghostModeItem the highlighted theme row and moves infoState from 1 to 2 in the
 * preferences. It then opens the overlay permission settings on API 23 and later if drawing over
 * other apps is not allowed. Otherwise it shows the activity's loaded interstitial ad, or, with no
 * ad, starts FloatWidgetService and finishes the activity.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import common.util.text.helpers.CharFilterUtil;
import mots.recherche.BiriciSayfa;
import mots.recherche.FloatWidgetService;

public class OverlayPermissionAction extends GestureHandler {
    public final BiriciSayfa activity;

    public OverlayPermissionAction(BiriciSayfa activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSwipeLeft() {
        this.activity.fameLayout.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.activity.menuPanel, "translationX", 0.0f);
        animator.setDuration(500L);
        animator.start();
    }

    @Override
    public void onTap() {
        // Only the previously highlighted row is reset to white before the list is replaced, so at
        // most one row stays grey.
        if (this.activity.themeViews.size() > 0) {
            this.activity.themeViews.get(0).setBackgroundColor(Color.WHITE);
}
        this.activity.themeViews.clear();
        this.activity.themeViews.add(this.activity.ghostModeItem);
        this.activity.themeViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        // infoState changes only from 1 to 2 and is saved under the key "bilgi"; any other value
        // is left as it is.
        if (activity.infoState == 1){
            activity.infoState = 2;
            SharedPreferences.Editor editor1 = activity.preferences.edit();
            editor1.putInt("bilgi", activity.infoState);
            editor1.apply();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this.activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(CharFilterUtil.newBuilder("package:").append(activity.getPackageName()).toString()));
            activity.startActivity(intent);
        } else {
            // On the ad path adShown is set before show() is called, and the service is not
            // started here.
            InterstitialAd controller = activity.interstitialAd;
            if (controller != null) {
                activity.adShown = true;
                controller.show(activity);
            }
            else {
                activity.startService(new Intent(activity, FloatWidgetService.class));
                activity.finish();

            }
        }
    }
}
