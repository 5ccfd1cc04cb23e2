/*
 * Handles gestures on the Facebook menu item of BiriciSayfa. A tap highlights facebookMenuItem and
 * then tries to open a fixed page in the installed app com.facebook.katana, choosing the URI form
 * by the app's versionCode. Any failure along the way, including a missing or disabled app, falls
 * back to opening the page's https URL. A left swipe closes the side panel as in the other menu
 * handlers.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import mots.recherche.BiriciSayfa;

public class FacebookAction extends GestureHandler {
    public final BiriciSayfa activity;

    public FacebookAction(BiriciSayfa activity, Context context) {
        super(context);  // Call the superclass constructor with context
        this.activity = activity;
    }

    @Override
    public void onTap() {

        if (activity.themeViews.size()>0)     activity.themeViews.get(0).setBackgroundColor(Color.WHITE);
        activity.themeViews.clear();
        activity.themeViews.add(activity.facebookMenuItem);
        activity.themeViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        try {
            // getApplicationInfo throws NameNotFoundException when the package is not installed,
            // and the catch below turns that into the browser fallback.
            ApplicationInfo applicationInfo =
                    activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);

            if (applicationInfo.enabled) {

                PackageInfo packageInfo =
                        activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                String uri ;
                // A versionCode of 3002850 or above gets the facewebmodal form, which wraps the
                // web URL; anything lower gets the page form, which carries only the id.
                if (packageInfo.versionCode >= 3002850) { //newer versions of fb app
                    uri = "fb://facewebmodal/f?href="+ "https://www.facebook.com/123456789012345";
                } else { //older versions of fb app
                    uri = "fb://page/123456789012345";
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                activity.startActivity(intent);
            }
            else {
                // A disabled app is routed into the same browser fallback by throwing on purpose.
                throw new Exception("Facebook is disabled");
            }
        } catch (Exception ignored) {     //web browser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/123456789012345"));
            activity.startActivity(intent);
        }
    }

    @Override
    public void onSwipeLeft() {
        // Hides fameLayout and animates menuPanel from its current translationX back to 0 over 500
        // ms.
        activity.fameLayout.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.menuPanel, "translationX", 0);  // slide back to normal
        animator.setDuration(500);  // optional, duration in milliseconds
        animator.start();
    }
}
