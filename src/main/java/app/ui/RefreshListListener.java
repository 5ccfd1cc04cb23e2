package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collections;

import mots.recherche.FloatWidgetService;
import mots.recherche.R;

/** Re-sorts the result list by score, keeping a section title row first, and rebuilds the adapter. */
public final class RefreshListListener implements View.OnClickListener {

    public final FloatWidgetService service;

    public RefreshListListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.entryItems.clear();
        service.entryList.clear();
        StringBuilder title = new StringBuilder();
        title.setLength(0);
        // A first row containing the harflikelimeler text, which every length header holds, is
        // treated as a title. It is taken out before scoring so it is not sorted, then put back at
        // index 0 of both lists below.
        if (service.resultItems.size() > 0 &&
                service.resultItems.get(0).word.contains(service.getText(R.string.harflikelimeler))) {
            title.append(service.resultItems.get(0).word);
            service.resultItems.remove(0);
        }
        for (int i = 0; i < service.resultItems.size(); i++) {
            service.entryList.add(new WordModel.ScoredWord(service.resultItems.get(i).word,
                    service.scoreWord(service.resultItems.get(i).word)));
        }
        Collections.sort(service.entryList, ScoreComparator2.INSTANCE);
        for (int i = 0; i < service.entryList.size(); i++) {
            // Rows are rebuilt with empty answers.
            service.entryItems.add(new WordModel.WordItem(service.entryList.get(i).word, ""));
        }
        if (title.length() != 0) {
            service.entryItems.add(0, new WordModel.WordItem(title.toString(), ""));
            service.resultItems.add(0, new WordModel.WordItem(title.toString(), ""));
        }
        // The adapter now reads entryItems, the sorted copy, while resultItems keeps the unsorted
        // order.
        service.resultAdapter = new WordListAdapter(
                service, service.entryItems, 80 * (int) service.screenHeight / 100, 80 * (int) service.screenWidth / 100,
                service.lastInput.toString(), "", "", "", service.showLengths, service.opacity);
        service.resultList.setAdapter(service.resultAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(service, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        service.resultList.setLayoutManager(mLayoutManager);
    }
}
