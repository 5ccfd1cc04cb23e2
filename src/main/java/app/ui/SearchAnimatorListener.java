/*
 * Runs a floating-window search off an animation's lifecycle. At start, the count label shows the
 * Ariyor text and the search button is disabled. At end, addMatchingWords runs on
 * service.lastInput and service.counter, updateResults refreshes the list, and the button is
 * enabled again.
 */
package app.ui;

import android.animation.Animator;

import mots.recherche.FloatWidgetService;
import mots.recherche.R;

public class SearchAnimatorListener implements Animator.AnimatorListener{
    public final FloatWidgetService service;

    public SearchAnimatorListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        service.countLabel.setText(service.getText(R.string.Ariyor));
        service.searchButton.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // lastInput and counter are filled by SearchButtonListener before it starts the animation.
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
