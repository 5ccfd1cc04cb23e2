/*
 * Resets the floating window when its clear button is tapped. It shrinks the overlay and empties
 * every text field, the count label and both word lists. It then hides the options bar and
 * attaches a fresh, empty adapter and a vertical layout manager to the result list.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import mots.recherche.FloatWidgetService;

public final class ClearClickListener implements View.OnClickListener {
    public final FloatWidgetService floatService;

    @Override
    public final void onClick(View view) {
        // The cast applies to screenHeight before the integer math, so a 2000 px screen gives
        // 2000*33/100 = 660 px.
        floatService.overlayView.getLayoutParams().height = (int) floatService.screenHeight*33/100;
        floatService.windowManager.updateViewLayout(floatService.overlayView, floatService.windowParams);
        floatService.startsWithField.setText("");
        floatService.containsField.setText("");
        floatService.endsWithField.setText("");
        floatService.inputField.setText("");
        floatService.countLabel.setText("");
        floatService.allWords.clear();
        floatService.optionsBar.setVisibility(View.GONE);
        floatService.resultItems.clear();
        // The new adapter gets empty query and filter strings plus the just-cleared resultItems
        // list, and is sized at 80% of screen height and width.
        floatService.resultAdapter = new WordListAdapter(floatService, floatService.resultItems, (int) floatService.screenHeight * 80/100, ((int) floatService.screenWidth*80)/100, "", "", "", "", floatService.showLengths, floatService.opacity);
        floatService.resultAdapter.clearItems();
        floatService.resultList.setAdapter(floatService.resultAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(floatService, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        floatService.resultList.setLayoutManager(manager);
    }

    public ClearClickListener(FloatWidgetService floatService) {
        this.floatService = floatService;
    }
}
