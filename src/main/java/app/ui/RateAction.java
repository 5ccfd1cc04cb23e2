/*
 * Handles gestures on the rate menu item of BiriciSayfa. A tap opens the app's store listing
 * through the market scheme and falls back to the https listing if nothing handles that scheme,
 * then moves the highlight to rateMenuItem. A left swipe closes the side panel.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import mots.recherche.BiriciSayfa;

public class RateAction extends GestureHandler {
    public final BiriciSayfa activity;

    public RateAction(BiriciSayfa activity, Context context) {
        super(context);  // Call the superclass constructor with context
        this.activity = activity;
    }

    @Override
    public void onTap() {
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles market
            // URIs, and the catch then uses the web address instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=mots.recherche"));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=mots.recherche"));
            activity.startActivity(intent);
        }
        // Unlike the other menu handlers, the highlight changes after the launch; it runs
        // whichever branch opened the listing.
        if (activity.themeViews.size()>0)   activity.themeViews.get(0).setBackgroundColor(Color.WHITE);
        activity.themeViews.clear();
        activity.themeViews.add(activity.rateMenuItem);
        activity.themeViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
    }

    @Override
    public void onSwipeLeft() {
        // Same close-panel steps as the other menu handlers: hide fameLayout and slide menuPanel
        // back to translationX 0 over 500 ms.
        activity.fameLayout.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.menuPanel, "translationX", 0);  // slide back to normal
        animator.setDuration(500);  // optional, duration in milliseconds
        animator.start();
    }
}
