/*
 * Handles gestures on the email menu item of BiriciSayfa. A tap moves the single highlight in
 * themeViews to emailMenuItem and opens a chooser for composing an email with a fixed recipient
 * and subject. A left swipe hides fameLayout and slides menuPanel back to its resting position.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import mots.recherche.BiriciSayfa;

public class EmailAction extends GestureHandler {
    public final BiriciSayfa activity;
    public EmailAction(BiriciSayfa activity, Context context) {
        super(context);  // Call the superclass constructor with context
        this.activity = activity;
    }
    @Override
    public void onTap() {
        // themeViews holds at most one highlighted item: the old one is reset to white first, and
        // the size check avoids get(0) on the first tap, when the list is empty.
        if (activity.themeViews.size()>0)    activity.themeViews.get(0).setBackgroundColor(Color.WHITE);
        activity.themeViews.clear();
        activity.themeViews.add(activity.emailMenuItem);
        activity.themeViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "contact@app.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "fransizca kelime bulucu");
        activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    @Override
    public void onSwipeLeft() {
        activity.fameLayout.setVisibility(View.GONE);
        // With a single value, ObjectAnimator starts from menuPanel's current translationX and
        // ends at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.menuPanel, "translationX", 0);  // slide back to normal
        animator.setDuration(500);  // optional, duration in milliseconds
        animator.start();
    }
}
