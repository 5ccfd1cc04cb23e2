/*
 * Swipe handler for the page: a left swipe hides page.fameLayout and animates page.menuPanel's
 * translationX to 0 over 500 ms.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import mots.recherche.BiriciSayfa;

public class SlideOutView extends GestureHandler {

    public final BiriciSayfa page;
    public SlideOutView(BiriciSayfa page, Context context) {
        super(context);
        this.page = page;
    }
    @Override
    public void onSwipeLeft()
    {
        page.fameLayout.setVisibility(View.GONE);
        ObjectAnimator an = ObjectAnimator.ofFloat(page.menuPanel,"translationX",0f);
        an.setDuration(500);
        an.start();
    }
}
