/*
 * Handles gestures on the help menu item of BiriciSayfa. A tap highlights helpMenuItem, closes the
 * side panel, shows descriptionScroll, turns infoButton into a visible, enabled cancel button and
 * hides themeLayout. A left swipe only closes the panel.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import mots.recherche.BiriciSayfa;
import mots.recherche.R;

public class ShowCancelAction extends GestureHandler {
    public final BiriciSayfa activity;
    public ShowCancelAction(BiriciSayfa activity, Context context) {
        super(context);  // Call the superclass constructor with context
        this.activity = activity;
    }
    @Override
    public void onTap() {

        if (activity.themeViews.size()>0)    activity.themeViews.get(0).setBackgroundColor(Color.WHITE);
        activity.themeViews.clear();
        activity.themeViews.add(activity.helpMenuItem);
        activity.themeViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));

        // The tap closes the panel over 1000 ms, twice as long as the 500 ms swipe close below.
        activity.fameLayout.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.menuPanel, "translationX", 0);  // slide back to normal
        animator.setDuration(1000);  // optional, duration in milliseconds
        animator.start();
        activity.descriptionScroll.setVisibility(View.VISIBLE);
        // infoButton is switched to the cancel drawable and enabled so the user can dismiss the
        // description that was just shown.
        activity.infoButton.setBackgroundResource(R.drawable.cancel);
        activity.infoButton.setEnabled(true);
        activity.infoButton.setVisibility(View.VISIBLE);
        // themeLayout is hidden so it does not sit over descriptionScroll.
        activity.themeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSwipeLeft() {
        // The swipe only closes the panel and leaves the highlight and description views
        // unchanged.
        activity.fameLayout.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.menuPanel, "translationX", 0);  // slide back to normal
        animator.setDuration(500);  // optional, duration in milliseconds
        animator.start();
    }
}
