/*
 * Handles gestures on the close menu item of BiriciSayfa: a tap highlights closeMenuItem and
 * finishes every activity in the task, and a left swipe hides fameLayout and slides menuPanel back
 * to translationX 0.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import mots.recherche.BiriciSayfa;

public class ExitAction extends GestureHandler {
    public final BiriciSayfa activity;
    public ExitAction(BiriciSayfa activity, Context context) {
        super(context);  // Call the superclass constructor with context
        this.activity = activity;
    }
    @Override
    public void onTap() {
        // Resets the old highlight before replacing it; the size check covers an empty themeViews.
        if (activity.themeViews.size()>0)    activity.themeViews.get(0).setBackgroundColor(Color.WHITE);
        activity.themeViews.clear();
        activity.themeViews.add(activity.closeMenuItem);
        // The highlight is set before finishAffinity(), which closes the activities without
        // undoing it.
        activity.themeViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        // Finishes all activities in this task
        activity.finishAffinity();
    }

    @Override
    public void onSwipeLeft() {
        // Uses the same close-panel steps as the other menu handlers.
        activity.fameLayout.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.menuPanel, "translationX", 0);  // slide back to normal
        animator.setDuration(500);  // optional, duration in milliseconds
        animator.start();
    }
}
