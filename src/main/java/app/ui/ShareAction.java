/*
 * Handles gestures on the share menu item of BiriciSayfa. A tap highlights shareMenuItem and opens
 * a share chooser for a plain-text message that carries the app's store link. A left swipe hides
 * fameLayout and slides menuPanel back to translationX 0.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import mots.recherche.BiriciSayfa;

public class ShareAction extends GestureHandler {
    public final BiriciSayfa activity;
    public ShareAction(BiriciSayfa activity, Context context) {
        super(context);  // Call the superclass constructor with context
        this.activity = activity;
    }

    @Override
    public void onTap() {
        // Only one item is highlighted at a time: the previous one goes back to white, and the
        // size check covers the first tap.
        if (activity.themeViews.size()>0)     activity.themeViews.get(0).setBackgroundColor(Color.WHITE);
        activity.themeViews.clear();
        activity.themeViews.add(activity.shareMenuItem);
        activity.themeViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        // ACTION_SEND with type text/plain lets any app that accepts plain text appear in the
        // chooser; EXTRA_TEXT carries the link.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=mots.recherche");
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    @Override
    public void onSwipeLeft() {
        // Uses the same 500 ms close-panel animation as the other menu handlers.
        activity.fameLayout.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.menuPanel, "translationX", 0);  // slide back to normal
        animator.setDuration(500);  // optional, duration in milliseconds
        animator.start();
    }
}
