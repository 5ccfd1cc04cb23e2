/*
 * Closes the page's overlay: it hides fameLayout and slides menuPanel back to translationX 0 over
 * 500 ms.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;

import mots.recherche.BiriciSayfa;

public final class HideClickListener implements View.OnClickListener {
    public final BiriciSayfa page;

    @Override
    public final void onClick(View view) {
        page.fameLayout.setVisibility(View.GONE);
        // ofFloat with a single value animates from the panel's current translation to 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(page.menuPanel, "translationX", 0.0f);
        objectAnimator.setDuration(500L);
        objectAnimator.start();
    }

    public HideClickListener(BiriciSayfa page) {
        this.page = page;
    }
}
