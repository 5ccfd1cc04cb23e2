package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collections;

import mots.recherche.BiriciSayfa;

/** Re-sorts the filtered word list by score and rebuilds its adapter. */
public final class ResultsSortListener implements View.OnClickListener {

    public final BiriciSayfa page;

    public ResultsSortListener(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Both lists are rebuilt from scratch on every click, so repeated clicks never pile up
        // rows; filteredWordItems then takes the sorted rows, which a tapped row's definition is
        // fetched for and written to.
        page.sourceWordItems.clear();
        page.sourceItems.clear();
        for (int i = 0; i < page.filteredWordItems.size(); i++) {
            page.sourceItems.add(new WordModel.ScoredWord(
                    page.filteredWordItems.get(i).word, page.scoreWord(page.filteredWordItems.get(i).word)));
        }
        Collections.sort(page.sourceItems, ScoreComparator.INSTANCE);
        for (int i = 0; i < page.sourceItems.size(); i++) {
            // Rows are recreated with an empty answer, so definitions already loaded into
            // filteredWordItems do not carry over to the sorted list.
            page.sourceWordItems.add(new WordModel.WordItem(page.sourceItems.get(i).word, ""));
        }
        page.filteredWordItems.clear();
        page.filteredWordItems.addAll(page.sourceWordItems);
        page.wordAdapter = new WordListAdapter(
                page, page.sourceWordItems, (int) page.screenHeight, (int) page.screenWidth,
                page.queryBuilder.toString(), "", "", "", page.textModeActive, 255);
        page.wordRecycler.setAdapter(page.wordAdapter);
        page.setWordListener();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(page, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        page.wordRecycler.setLayoutManager(mLayoutManager);
    }
}
