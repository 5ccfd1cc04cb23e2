/*
 * Ties a floating-window search to an animation. When the animation starts, the count label shows
 * the Ariyor text and the search button is disabled. When it ends, matches for service.lastInput
 * with service.counter are added, the results are refreshed, and the button is enabled again.
 */
package app.ui;

import android.animation.Animator;

import mots.recherche.FloatWidgetService;
import mots.recherche.R;

public class ServiceAnimatorListener implements Animator.AnimatorListener{
    public final FloatWidgetService service;

    public ServiceAnimatorListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        service.countLabel.setText(service.getText(R.string.Ariyor));
        service.searchButton.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // addMatchingWords must run before updateResults, so the refresh sees the words just
        // matched.
        service.addMatchingWords(service.lastInput.toString(), service.counter);
        service.updateResults();
        service.searchButton.setEnabled(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
