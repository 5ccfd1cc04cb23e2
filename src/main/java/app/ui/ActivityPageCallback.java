/*
 * Passes a BiriciSayfa page to WordListAdapter as its WordSelectionListener, adding no behaviour
 * of its own.
 */
package app.ui;

import mots.recherche.BiriciSayfa;

public final class ActivityPageCallback implements WordListAdapter.WordSelectionListener {
    public final BiriciSayfa activity;

    public ActivityPageCallback(BiriciSayfa activity) {
        this.activity = activity;
    }
}
