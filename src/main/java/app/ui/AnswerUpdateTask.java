/*
 * Runnable that writes the collected definition text into one row of the page's filtered word
 * list, then stops the progress animation. It clears page.definitionsBuilder only after writing
 * it, so each batch of text lands in at most one row.
 */
package app.ui;

import android.view.View;

import mots.recherche.BiriciSayfa;
import mots.recherche.R;

/** Fills a word row's definition once it is available and hides the progress indicator. */
public final class AnswerUpdateTask implements Runnable {

    public final BiriciSayfa page;
    public final int index;

    public AnswerUpdateTask(BiriciSayfa page, int index) {
        this.page = page;
        this.index = index;
    }

    @Override
    public void run() {
        // A row keeps any answer it already has, and an empty builder changes nothing.
        if (page.filteredWordItems.get(index).answer.length() == 0
                && page.definitionsBuilder.length() != 0) {
            page.filteredWordItems.get(index).answer =
                    page.getString(R.string.anlamı) + "<br>" + page.definitionsBuilder.toString();
            page.wordAdapter.notifyItemRangeChanged(index, 1);
            page.definitionsBuilder.setLength(0);
        }

        if (page.translationAnimator != null) {
            page.progressLayout.setVisibility(View.INVISIBLE);
            page.translationAnimator.cancel();
        }
    }
}
