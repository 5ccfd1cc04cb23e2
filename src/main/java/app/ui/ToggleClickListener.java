/*
 * Toggles the activity's theme picker between the two states kept in selectedMode. From 1 it
 * switches to 0: themeButton1 gets the cancel background with no icon, and slideInView runs on
 * themeButton2 through themeButton11. From 0 it switches to 1: themeButton1 gets back the
 * themeResId background with an ok icon, and slideOutView runs on the same ten buttons. Any other
 * value of selectedMode leaves everything unchanged.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import mots.recherche.BiriciSayfa;
import mots.recherche.R;

public final class ToggleClickListener implements View.OnClickListener {
    public final BiriciSayfa activity;

    @Override
    public final void onClick(View view) {
        int i;
        if (activity.selectedMode != 0) {
            // i is only a copy used for the check; any mode other than 0 or 1 returns here.
            if ((i = activity.selectedMode) != 1) {
                return;
            }
            activity.selectedMode = 0;
            activity.themeButton1.setBackgroundResource(R.drawable.cancel);
            activity.themeButton1.setCompoundDrawables(null, null, null, null);
            // The second argument runs from 1 to 10 in button order, and the slide-out calls below
            // use the same numbers, so keep each button paired with its number.
            activity.slideInView(activity.themeButton2, 1);
            activity.slideInView(activity.themeButton3, 2);
            activity.slideInView(activity.themeButton4, 3);
            activity.slideInView(activity.themeButton5, 4);
            activity.slideInView(activity.themeButton6, 5);
			activity.slideInView(activity.themeButton7, 6);
            activity.slideInView(activity.themeButton8, 7);
            activity.slideInView(activity.themeButton9, 8);
            activity.slideInView(activity.themeButton10, 9);
			activity.slideInView(activity.themeButton11, 10);

            }
        else {
            activity.selectedMode = 1;
            activity.themeButton1.setBackgroundResource(activity.themeResId);
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ok);
            // The icon is a square 6% of the screen height; e.g. 1920 gives 115 px. setBounds is
            // required because setCompoundDrawables draws the drawable at its own bounds.
            int iconSize = (int) activity.screenHeight * 6 / 100;
            drawable.setBounds(0, 0, iconSize, iconSize);
            activity.themeButton1.setCompoundDrawables(drawable, null, null, null);
			
			activity.slideOutView(activity.themeButton2, 1);
            activity.slideOutView(activity.themeButton3, 2);
            activity.slideOutView(activity.themeButton4, 3);
            activity.slideOutView(activity.themeButton5, 4);
            activity.slideOutView(activity.themeButton6, 5);
			activity.slideOutView(activity.themeButton7, 6);
            activity.slideOutView(activity.themeButton8, 7);
            activity.slideOutView(activity.themeButton9, 8);
            activity.slideOutView(activity.themeButton10, 9);
			activity.slideOutView(activity.themeButton11, 10);
            }
    }

    public ToggleClickListener(BiriciSayfa activity) {
        this.activity = activity;
    }
}
