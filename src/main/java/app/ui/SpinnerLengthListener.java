/*
 * Narrows the floating window's results to words of one length when an entry of the length spinner
 * is chosen. Entry n keeps words of n + 1 characters, taken from allWords when it has entries and
 * otherwise from matchedWords. The match count appears as a header row in showLengths mode, or
 * otherwise in countLabel through the shared summary builder. Entry 0 does nothing beyond hiding
 * the soft keyboard.
 */
package app.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import mots.recherche.FloatWidgetService;

public class SpinnerLengthListener implements AdapterView.OnItemSelectedListener {
    public final FloatWidgetService service;
    /**
     * Reused buffer for the count label text; it is cleared before and after each use.
     */
    public final SpannableStringBuilder summary;

    public SpinnerLengthListener(FloatWidgetService service, SpannableStringBuilder summary) {
        this.service = service;
        this.summary = summary;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        InputMethodManager inputMethodManager = (InputMethodManager) service.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(service.inputField.getWindowToken(), 0);
        if (position != 0) {
            service.resultItems.clear();
            service.resultAdapter = new WordListAdapter(service,service.resultItems, (int) service.screenHeight * 80/100, (int) service.screenWidth * 80/100, "", "", "", "", service.showLengths, service.opacity);
            service.resultAdapter.clearItems();
            int count = 0;
            // Keep only words of the chosen length, taken from the full list when it has entries
            if (service.allWords.size() == 0) {
                for (int i = 0; i < service.matchedWords.size(); i++) {
                    // Positions are zero-based and the first entry is skipped, so position 3 keeps
                    // words of length 4.
                    if (service.matchedWords.get(i).length() == position + 1) {
                        count++;
                        service.resultItems.add(new WordModel.WordItem(service.matchedWords.get(i), ""));
                    }
                }
            }
            // Only one of the two loops can run, because the first loop does not change allWords.
            if (service.allWords.size() > 0) {
                for (int i = 0; i < service.allWords.size(); i++) {
                    if (service.allWords.get(i).length() == position + 1) {
                        count++;
                        service.resultItems.add(new WordModel.WordItem(service.allWords.get(i), ""));
                    }
                }
            }
            if (service.showLengths) {
                // The header row holds the entry's label, a space and the count; e.g. a label L
                // with 12 matches gives "L 12".
                service.resultItems.add(0,new WordModel.WordItem(service.lengthOptions.get(position) + " " + count, ""));
            }else {
                summary.clear();
                summary.append(service.lengthOptions.get(position)).append("\n").append(String.valueOf(count));
                // The label and the count sit on two lines, both drawn at 80% text size.
                summary.setSpan(new RelativeSizeSpan(0.8f),0,summary.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                service.countLabel.setText(summary);
                summary.clear();
            }
            // This adapter gets the query and the three field texts, unlike the empty one built
            // above.
            service.resultAdapter = new WordListAdapter(service,service.resultItems, (int) service.screenHeight * 80/100, (int) service.screenWidth * 80/100, service.lastInput.toString(),service.startsWithField.getText().toString(), service.containsField.getText().toString(), service.endsWithField.getText().toString(), service.showLengths, service.opacity);
            service.resultList.setAdapter(service.resultAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(service);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            service.resultList.setLayoutManager(linearLayoutManager);
            service.lengthSpinner.setSelection(position);
        }
        // Resetting to entry 0 means that choosing the same length again still counts as a new
        // selection; the entry-0 callback itself only hides the keyboard.
        service.lengthSpinner.setSelection(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
