/*
 * Sorts page.filteredWordItems in place with WordComparator and shows the result by installing a
 * new WordListAdapter over that same list, sized to the full screen with opacity 255.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collections;

import mots.recherche.BiriciSayfa;

/** Sorts the filtered word list and rebuilds its adapter. */
public final class SortListener implements View.OnClickListener {

    public final BiriciSayfa page;

    public SortListener(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        Collections.sort(page.filteredWordItems, WordComparator.INSTANCE);
        page.wordAdapter = new WordListAdapter(
                page, page.filteredWordItems, (int) page.screenHeight, (int) page.screenWidth,
                page.queryBuilder.toString(), "", "", "", page.textModeActive, 255);
        page.wordRecycler.setAdapter(page.wordAdapter);
        // Called after each adapter swap here, as the score sort in ResultsSortListener also does.
        page.setWordListener();
        // The constructor already sets vertical orientation; the next call repeats it.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(page, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        page.wordRecycler.setLayoutManager(mLayoutManager);
    }
}
