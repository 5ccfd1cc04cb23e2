/*
 * Gesture handler that acts only on a left swipe: it hides fameLayout and animates menuPanel's
 * translationX back to 0 over 500 ms, the same as OverlayPermissionAction's swipe. Taps do
 * nothing.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import mots.recherche.BiriciSayfa;

/* Swipe Pencere Kaydırma Kontrolleri: */
public class PanelSlideAction extends GestureHandler {
    public final BiriciSayfa activity;

    public PanelSlideAction(BiriciSayfa activity, Context context) {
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
    }

}
