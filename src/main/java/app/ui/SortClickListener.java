/*
 * Re-sorts the floating window's results when the sort button is tapped. A leading header row, one
 * whose word contains the harflikelimeler text, is lifted off first. The remaining rows are sorted
 * with AlphabeticComparator and then reversed, and the header goes back at index 0. A new adapter
 * that highlights lastInput is then attached with a vertical layout manager.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collections;

import mots.recherche.FloatWidgetService;
import mots.recherche.R;

public final class SortClickListener implements View.OnClickListener {
    public final FloatWidgetService floatService;

    @Override
    public final void onClick(View view) {
        StringBuilder header = new StringBuilder();
        // Take the length-count header row off before sorting; it goes back on top afterwards
        if (floatService.resultItems.size() > 0 && floatService.resultItems.get(0).word.contains(floatService.getText(R.string.harflikelimeler))) {
            header.append(floatService.resultItems.get(0).word);
            floatService.resultItems.remove(0);
        }
        Collections.sort(floatService.resultItems, AlphabeticComparator.INSTANCE);
        // Reversing inverts whatever order AlphabeticComparator produced.
        Collections.reverse(floatService.resultItems);
        // An empty header buffer means no header row was removed, so nothing is reinserted.
        if (header.length() != 0) {
            floatService.resultItems.add(0, new WordModel.WordItem(header.toString(), ""));
        }
        floatService.resultAdapter = new WordListAdapter(floatService, floatService.resultItems, (int) floatService.screenHeight*80/100, ((int) floatService.screenWidth*80)/100, floatService.lastInput.toString(), "", "", "", floatService.showLengths, floatService.opacity);
        floatService.resultList.setAdapter(floatService.resultAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(floatService, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        floatService.resultList.setLayoutManager(manager);
    }

    public SortClickListener(FloatWidgetService floatService) {
        this.floatService = floatService;
    }
}
