/*
 * Click handler that opens BiriciSayfa's side menu: it shows fameLayout and slides menuPanel right
 * to three quarters of the screen width over 500 ms.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;

import mots.recherche.BiriciSayfa;

public final class ShowPanelListener implements View.OnClickListener {
    public final BiriciSayfa activity;

    public ShowPanelListener(BiriciSayfa activity) {
        this.activity= activity;
    }
    @Override
    public final void onClick(View v) {

        activity.fameLayout.setVisibility(View.VISIBLE);
        // The explicit start value 0 makes the slide always begin from the rest position; on a
        // 1080 px wide screen, menuPanel ends at translationX 810.
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.menuPanel, "translationX", 0, (float) (3 * activity.screenWidth / 4));  // slide right
        animator.setDuration(500);  // optional, duration in milliseconds
        animator.start();
    }
}
