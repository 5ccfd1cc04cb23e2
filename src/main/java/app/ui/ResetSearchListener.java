/*
 * Click handler that returns BiriciSayfa's search screen to its empty state: it clears the four
 * input fields and the word count, hides rankLayout, empties both word lists, and gives
 * wordRecycler a new, empty adapter and a new vertical layout manager.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import mots.recherche.BiriciSayfa;

public final class ResetSearchListener implements View.OnClickListener {
    public final BiriciSayfa activity;

    public ResetSearchListener(BiriciSayfa activity) {
        this.activity= activity;
    }

    @Override
    public final void onClick(View v) {

        activity.startsWithField.setText("");
        activity.containsField.setText("");
        activity.endsWithField.setText("");
        activity.inputField.setText("");
        activity.rankLayout.setVisibility(View.GONE);
        activity.totalWordsView.setText("");

        // dictionaryWordsAlt is emptied as well, alongside the displayed list.
        activity.dictionaryWordsAlt.clear();

        activity.filteredWordItems.clear();
        // A new adapter is built on filteredWordItems, which is now empty, with empty strings for
        // its four string arguments and the current textModeActive; it replaces the old adapter
        // rather than reusing it.
        activity.wordAdapter = new WordListAdapter(activity, activity.filteredWordItems,
                (int) activity.screenHeight, (int) activity.screenWidth,
                "","", "","", activity.textModeActive, 255);
        activity.wordAdapter.clearItems();
        activity.wordRecycler.setAdapter(activity.wordAdapter);

        // A fresh vertical, non-reversed layout manager is set along with the new adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity.wordRecycler.setLayoutManager(layoutManager);
    }
}
