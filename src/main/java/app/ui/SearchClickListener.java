/*
 * Runs a search on the BiriciSayfa page when its search button is tapped; while words are still
 * loading it only shows a toast. It hides the soft keyboard, records in preferences that a first
 * search happened, and counts searches to decide when to show an interstitial ad. It clears the
 * page's word lists and adapter, then builds the uppercase query in queryBuilder from inputField
 * plus the start, contains and end fields. Finally it sizes the result list for the current mode
 * and network state, and starts a brief progress animation whose SearchAnimListener carries the
 * search forward.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import common.util.text.helpers.CharFilterUtil;
import mots.recherche.BiriciSayfa;
import mots.recherche.R;

public final class SearchClickListener implements View.OnClickListener {
    public final BiriciSayfa page;

    @Override
    public final void onClick(View view) {
        if (page.wordsLoading) {
            Toast.makeText(page, page.getText(R.string.Toast), Toast.LENGTH_SHORT).show();
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(page.inputField.getWindowToken(), 0);
            // infoState moves from 0 to 1 only once and is saved under the "bilgi" key; later
            // searches skip the write.
            if (page.infoState == 0) {
                page.infoState = 1;
                SharedPreferences.Editor editor = page.preferences.edit();
                editor.putInt("bilgi", page.infoState);
                editor.apply();
            }
            // lastSelectedIndex serves as the wildcard counter in the loop below, so it starts at
            // 0.
            page.lastSelectedIndex = 0;
            // Every tenth search shows the interstitial ad, or loads it when none is ready
            ++page.lastSelectedCount;
            if (page.lastSelectedCount == 10) {
                if (page.interstitialAd != null) {
                    page.interstitialAd.show(page);
                    page.lastSelectedCount = 0;
                } else {
                    page.loadInterstitialAd();
                    // Setting the count to 9 means the very next search reaches 10 again and
                    // retries showing the ad.
                    page.lastSelectedCount = 9;
                }
            }
            StringBuilder query = page.queryBuilder;
            query.setLength(0);
            page.prefixBuilder.setLength(0);
            page.dictionaryWordsAlt.clear();
            page.dictionaryWords.clear();
            page.filteredWordItems.clear();
            page.wordAdapter = new WordListAdapter(page, page.filteredWordItems, (int) page.screenHeight, (int) page.screenWidth, "", "", "", "", page.textModeActive, 255);
            page.wordAdapter.clearItems();
            int i;
            // Count the '*' wildcards in the input, stopping at 25
            for (i = 0; i < page.inputField.getText().length() && (page.inputField.getText().toString().charAt(i) != '*' || ++page.lastSelectedIndex != 25); ++i) {
            }
            query.setLength(0);
            query.append(page.inputField.getText().toString().toUpperCase());
            // Deleting from the end keeps the remaining indexes valid; characters not in
            // page.alphabet are removed.
            for (i = query.length() - 1; i >= 0; --i) {
                String alphabet = page.alphabet;
                if (!CharFilterUtil.isAllowedChar(query, i, alphabet)) {
                    query.deleteCharAt(i);
                }
            }
            // In text mode the list takes 69% of the screen minus the bireklam view's height and
            // the rank bar is hidden. Otherwise it takes 64% minus that view, and the sort
            // controls and rank bar are shown with biggestWordView at 70% width.
            if (page.textModeActive) {
                page.wordRecycler.getLayoutParams().height = (int) page.screenHeight * 69 / 100 - page.findViewById(R.id.bireklam).getHeight();
                page.rankLayout.setVisibility(View.GONE);
            } else {
                page.wordRecycler.getLayoutParams().height = (int) page.screenHeight * 64 / 100 - page.findViewById(R.id.bireklam).getHeight();
                page.bdButton.setVisibility(View.VISIBLE);
                page.sortAlphaButton.setVisibility(View.VISIBLE);
                page.biggestWordView.getLayoutParams().width = (int) page.screenWidth * 70 / 100;
                page.rankLayout.setVisibility(View.VISIBLE);
            }
            // Without a network the height is recomputed without subtracting the bireklam view;
            // e.g. a 2000 px screen in text mode gives 2000*69 = 138000, divided by 100 → 1380.
            if (!page.isNetworkAvailable()) {
                ViewGroup.LayoutParams layoutParams;
                if (page.textModeActive) {
                    layoutParams = page.wordRecycler.getLayoutParams();
                    layoutParams.height = (int) page.screenHeight * 69;
                } else {
                    layoutParams = page.wordRecycler.getLayoutParams();
                    layoutParams.height = (int) page.screenHeight * 64;
                }
                layoutParams.height /= 100;
            }
            page.prefixBuilder.setLength(0);
            page.prefixBuilder.append(page.startsWithField.getText()).append(page.containsField.getText()).append(page.endsWithField.getText());
            // The '*' characters are stripped from the joined fields, and the result extends the
            // query only outside text mode.
            if (page.prefixBuilder.length() > 0) {
                for (i = page.prefixBuilder.length() - 1; i >= 0; --i) {
                    if (page.prefixBuilder.charAt(i) == '*') {
                        page.prefixBuilder.deleteCharAt(i);
                    }
                }
                if (!page.textModeActive) {
                    page.queryBuilder.append(page.prefixBuilder);
                }
            }
            // Progress runs from 0 to 250 in 10 ms and plays twice; SearchAnimListener takes over
            // from there.
            ObjectAnimator animator = ObjectAnimator.ofInt(page.progressBar, "progress", 0, 250);
            animator.setDuration(10L);
            animator.setRepeatCount(1);
            animator.addListener(new SearchAnimListener(page));
            animator.start();
        }
    }

    public SearchClickListener(BiriciSayfa page) {
        this.page = page;
    }
}
