/*
 * Runs a word search timed to an animation on the page. When the animation starts it shows the
 * R.string.Ariyor text and disables the search button; when it ends it builds the results and
 * re-enables the button. The end handler first collects loaded words that fit the typed letters
 * plus page.lastSelectedIndex extra letters into page.dictionaryWordsAlt, then reorders them
 * through ScoredWord and ScoreDescending. If page.prefixBuilder is empty after the starts-with,
 * contains and ends-with texts are appended, those matches are shown directly; otherwise they are
 * narrowed into page.dictionaryWords. Either way, text mode can add length headers, the words
 * become WordItem rows in a new WordListAdapter, and page.setWordListener runs last.
 */
package app.ui;

import static common.util.text.helpers.CharFilterUtil.copyBuilder;
import static common.util.text.helpers.CharFilterUtil.indexOfCharIn;
import static common.util.text.helpers.CharFilterUtil.isAllowedChar;
import static common.util.text.helpers.CharFilterUtil.lengthHeader;
import static common.util.text.helpers.CharFilterUtil.newBuilder;
import static common.util.text.helpers.CharFilterUtil.resetAndAdvance;

import android.animation.Animator;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.WordModel.WordItem;
import app.ui.WordModel.ScoredWord;
import mots.recherche.BiriciSayfa;
import mots.recherche.R;

public class SearchAnimListener implements Animator.AnimatorListener {

    /**
     * Every value the search reads or writes lives on this page; the listener keeps no state of
     * its own.
     */
    public final BiriciSayfa page;
    public SearchAnimListener(BiriciSayfa page) {
      this.page = page;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        page.totalWordsView.setText(page.getText(R.string.Ariyor));
        // The button stays disabled until the last step of onAnimationEnd turns it back on.
        page.searchButton.setEnabled(false);
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        // collect the loaded words that can be built from the typed letters
        String letters = page.queryBuilder.toString();
        // A word qualifies when removing the typed letters it contains leaves exactly this many
        // characters.
        int extraLetters = page.lastSelectedIndex;
        // Each letter is stored as a one-character String, so String.contains and indexOf can find
        // and remove it in the candidate.
        List<String> letterList = new ArrayList<>();
        for (int i = 0; i < letters.length(); i++) {
            letterList.add(Character.toString(letters.charAt(i)));
        }
        int letterCount = letters.length();
        StringBuilder wordBuilder = new StringBuilder();
        for (int i = 0; i < page.loadedWords.size(); i++) {
            int wordLength = page.loadedWords.get(i).word.length();
            // Only words whose length is from extraLetters up to extraLetters plus letterCount can
            // reach the count. For example, with letters "ARC" and extraLetters 1, lengths 1 to 4
            // pass.
            if (extraLetters + letterCount >= wordLength && extraLetters <= wordLength) {
                wordBuilder.setLength(0);
                wordBuilder.append(page.loadedWords.get(i).word);
                // Each typed letter removes its first occurrence from the copy. For example, with
                // letters "ARC" and extraLetters 1, "CART" becomes "CRT", then "CT", then "T"; the
                // length is now 1, so the word is added.
                for (int j = 0; j < letters.length(); j++) {
                    if (wordBuilder.toString().contains(letterList.get(j))) {
                        wordBuilder.deleteCharAt(wordBuilder.toString().indexOf(letterList.get(j)));
                        // The check runs only after a deletion, and later deletions only shrink
                        // the copy further. So a word is added here at most once, and a word whose
                        // length equals extraLetters is never added here.
                        if (wordBuilder.length() == extraLetters) {
                            page.dictionaryWordsAlt.add(page.loadedWords.get(i).word);
                        }
                    }
                }
            }
            // Words no longer than extraLetters are added with no letter check. For example, with
            // extraLetters 3, "CAT" is added whatever letters were typed.
            if (extraLetters >= wordLength) {
                page.dictionaryWordsAlt.add(page.loadedWords.get(i).word);
            }
        }
        wordBuilder.setLength(0);
        // reorder the matches through their length items
        for (int i = 0; i < page.dictionaryWordsAlt.size(); i++) {
            // Matches pass through ScoredWord, keyed by length, so ScoreDescending can order them.
            // The list is then rebuilt in that order and the item list emptied.
            page.filteredItems.add(new ScoredWord(page.dictionaryWordsAlt.get(i), page.dictionaryWordsAlt.get(i).length()));
        }
        Collections.sort(page.filteredItems, ScoreDescending.INSTANCE);
        page.dictionaryWordsAlt.clear();
        for (int i = 0; i < page.filteredItems.size(); i++) {
            page.dictionaryWordsAlt.add(page.filteredItems.get(i).word);
        }
        page.filteredItems.clear();
        // Anything in any of the three filter fields makes this builder non-empty, which selects
        // the filter branch below instead of the unfiltered one.
        page.prefixBuilder.append(page.startsWithField.getText()).append(page.containsField.getText()).append(page.endsWithField.getText());
        //no start, contains or end filter entered
        if (page.prefixBuilder.length() == 0) {
            page.totalWordsView.setText(newBuilder("").append(page.getText(R.string.Toplamkelime)).append(page.dictionaryWordsAlt.size()).toString());
            // A zero count replaces the total text set just above with R.string.Kelimebulunmadı.
            if (page.dictionaryWordsAlt.size() == 0)
                page.totalWordsView.setText(page.getText(R.string.Kelimebulunmadı));
            if (page.textModeActive) {
                // The loop walks backwards, so inserting an entry at i only shifts the items
                // already visited. Where two neighbours differ in length, an entry built by
                // lengthHeader from the word at i goes in front of it. For example, [CART, TRAP,
                // CAR] becomes [CART, TRAP, header, CAR] at i = 2.
                for (int i = page.dictionaryWordsAlt.size() - 1; i > 0; i--) {
                    if (page.dictionaryWordsAlt.get(i).length() != page.dictionaryWordsAlt.get(i - 1).length()) {
                        page.dictionaryWordsAlt.add(i, lengthHeader(page.dictionaryWordsAlt.get(i),newBuilder(""),page.getText(R.string.spinerkisim).toString(),"rakam"));
                    }
                    // At i == 1 the first group gets its entry at index 0, so [CART, TRAP, header,
                    // CAR] becomes [header, CART, TRAP, header, CAR]. With fewer than two words
                    // the loop never runs, so no header and no exact-match marker are added.
                    if (i == 1) {
                        page.dictionaryWordsAlt.add(0, lengthHeader(page.dictionaryWordsAlt.get(0),newBuilder(""),page.getText(R.string.spinerkisim).toString(),"rakam"));
                        // The input is uppercased, and characters that fail isAllowedChar against
                        // page.alphabet are removed. Removal goes from the end so that deleting a
                        // character does not shift positions still to be checked.
                        StringBuilder builder2 = new StringBuilder(page.inputField.getText().toString().toUpperCase());
                        for (int i2 = builder2.length() - 1; i2 >= 0; i2--) {
                            if (!isAllowedChar(builder2,i2,page.alphabet)) {
                                builder2.deleteCharAt(i2);
                            }
                        }
                        for (int i2 = 0; i2 < page.loadedWords.size(); i2++) {
                            // The cheap length comparison runs before equals. The first loaded
                            // word equal to the cleaned input is wrapped in "** " and " **" and
                            // put at index 0, above every header; break stops after one.
                            if (builder2.length() == page.loadedWords.get(i2).word.length() && page.loadedWords.get(i2).word.equals(builder2.toString())) {
                                page.dictionaryWordsAlt.add(0,newBuilder("** ").append(page.loadedWords.get(i2).word).append(" **").toString());
                                break;
                            }
                        }
                    }
                }
            }
            // In text mode this label is not updated.
            if (!page.textModeActive)
                page.biggestWordView.setText(newBuilder("").append(page.longestWordInfo(page.dictionaryWordsAlt)).toString());
            for (int k = 0; k < page.dictionaryWordsAlt.size(); k++) {
                page.filteredWordItems.add(new WordItem(page.dictionaryWordsAlt.get(k),""));
            }
            // In this branch the adapter gets the query letters and empty strings for all three
            // filters.
            page.wordAdapter = new WordListAdapter(page, page.filteredWordItems, (int) page.screenHeight, (int) page.screenWidth, page.queryBuilder.toString(), "", "", "", page.textModeActive, 0xff);
            page.wordRecycler.setAdapter(page.wordAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(page, LinearLayoutManager.VERTICAL, false);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            page.wordRecycler.setLayoutManager(linearLayoutManager);
        }
        if (page.prefixBuilder.length() > 0) {
            // The three builders hold the starts-with, contains and ends-with texts, in that
            // order.
            StringBuilder builder = new StringBuilder();
            builder.append(page.startsWithField.getText());
            StringBuilder builder2 = new StringBuilder();
            builder2.append(page.containsField.getText());
            StringBuilder builder3 = new StringBuilder();
            builder3.append(page.endsWithField.getText());
            // Starts-with only: a word matches when the text is found at index 0, that is, as a
            // prefix.
            if (builder.length() > 0 && builder2.length() == 0 && builder3.length() == 0) {
                for (int i = 0; i < page.dictionaryWordsAlt.size(); i++) {
                    if (page.dictionaryWordsAlt.get(i).indexOf(builder.toString()) == 0) {
                        page.dictionaryWords.add(page.dictionaryWordsAlt.get(i));
                    }
                }
            }
            if (builder3.length() > 0 && builder2.length() == 0 && builder.length() == 0) {
                for (int i = 0; i < page.dictionaryWordsAlt.size(); i++) {
                    // Suffix test. The length guard is needed because a suffix longer than the
                    // word makes lastIndexOf return -1. For example, "AB" with suffix "XAB" gives
                    // -1 and 2 - 3 = -1, which would match without it.
                    if (page.dictionaryWordsAlt.get(i).lastIndexOf(builder3.toString()) == page.dictionaryWordsAlt.get(i).length() - builder3.length() && page.dictionaryWordsAlt.get(i).length() >= builder3.length()) {
                        page.dictionaryWords.add(page.dictionaryWordsAlt.get(i));
                    }
                }
                builder3.setLength(0);
            }
            // Starts-with and ends-with together, with no contains text, need both the prefix and
            // the suffix test to pass.
            if (builder3.length() > 0 && builder2.length() == 0 && builder.length() > 0) {
                for (int i = 0; i < page.dictionaryWordsAlt.size(); i++) {
                    if (page.dictionaryWordsAlt.get(i).lastIndexOf(builder3.toString()) == page.dictionaryWordsAlt.get(i).length() - builder3.length() && page.dictionaryWordsAlt.get(i).length() >= builder3.length() && page.dictionaryWordsAlt.get(i).indexOf(builder.toString()) == 0) {
                        page.dictionaryWords.add(page.dictionaryWordsAlt.get(i));
                    }
                }
            }
            // The '*' test puts contains text into exactly one of the two branches: a plain
            // substring match here, or the masked match below. Characters that fail isAllowedChar
            // against page.alphabet are dropped first.
            if (builder2.length() > 0 && !builder2.toString().contains("*")) {
                for (int i = builder2.length() - 1; i >= 0; i--) {
                    if (!isAllowedChar(builder2,i,page.alphabet)) {
                        builder2.deleteCharAt(i);
                    }
                }
                // Each combination of prefix and suffix is tested in its own block, so each word
                // is checked against one combination.
                if (builder.length() == 0 && builder3.length() == 0) {
                    for (int i = 0; i < page.dictionaryWordsAlt.size(); i++) {
                        if (page.dictionaryWordsAlt.get(i).contains(builder2)) {
                            page.dictionaryWords.add(page.dictionaryWordsAlt.get(i));
                        }
                    }
                }
                if (builder.length() > 0 && builder3.length() > 0) {
                    for (int i = 0; i < page.dictionaryWordsAlt.size(); i++) {
                        if (page.dictionaryWordsAlt.get(i).lastIndexOf(builder3.toString()) == page.dictionaryWordsAlt.get(i).length() - builder3.length() && page.dictionaryWordsAlt.get(i).length() >= builder3.length() && page.dictionaryWordsAlt.get(i).indexOf(builder.toString()) == 0 && page.dictionaryWordsAlt.get(i).contains(builder2)) {
                            page.dictionaryWords.add(page.dictionaryWordsAlt.get(i));
                        }
                    }
                }
                if (builder.length() > 0 && builder3.length() == 0) {
                    for (int i = 0; i < page.dictionaryWordsAlt.size(); i++) {
                        if (page.dictionaryWordsAlt.get(i).indexOf(builder.toString()) == 0 && page.dictionaryWordsAlt.get(i).contains(builder2)) {
                            page.dictionaryWords.add(page.dictionaryWordsAlt.get(i));
                        }
                    }
                }
                if (builder3.length() > 0 && builder.length() == 0) {
                    for (int i = 0; i < page.dictionaryWordsAlt.size(); i++) {
                        if (page.dictionaryWordsAlt.get(i).lastIndexOf(builder3.toString()) == page.dictionaryWordsAlt.get(i).length() - builder3.length() && page.dictionaryWordsAlt.get(i).length() >= builder3.length() && page.dictionaryWordsAlt.get(i).contains(builder2)) {
                            page.dictionaryWords.add(page.dictionaryWordsAlt.get(i));
                        }
                    }
                }
            }
            // The '*' branch filters the contains text with page.alphabetAlt instead of
            // page.alphabet.
            if (builder2.length() > 0 && builder2.toString().contains("*")) {
                for (int i = builder2.length() - 1; i >= 0; i--) {
                    if (!isAllowedChar(builder2,i,page.alphabetAlt)) {
                        builder2.deleteCharAt(i);
                    }
                }
                StringBuilder pattern;
                StringBuilder masked;
                if (builder.length() == 0 && builder3.length() == 0) {
                    // The loop's update assigns the value returned by resetAndAdvance, given
                    // pattern, masked, i and 1, to i. pattern is a fresh copy of the contains text
                    // for each word, so changes to it do not carry over to the next word.
                    for (int i = 0; i < page.dictionaryWordsAlt.size(); i = resetAndAdvance(pattern,0,masked,0,i,1)) {
                        pattern = copyBuilder(builder2);
                        masked = new StringBuilder();
                        masked.append(page.dictionaryWordsAlt.get(i));
                        for (int i2 = 0; i2 < masked.length(); i2++) {
                            // Each position for which indexOfCharIn reports -1 against the pattern
                            // becomes '*' in the masked copy; other characters stay.
                            if (indexOfCharIn(masked,i2,pattern) == -1) {
                                masked.setCharAt(i2, '*');
                            }
                        }
                        // For example, with pattern "A*T", if C and R are reported absent, "CART"
                        // masks to "*A*T", which contains "A*T", so the word matches.
                        if (masked.toString().contains(pattern)) {
                            page.dictionaryWords.add(page.dictionaryWordsAlt.get(i));
                        }
                    }
                }
                if (builder.length() > 0 && builder3.length() == 0) {
                    for (int i = 0; i < page.dictionaryWordsAlt.size(); i = resetAndAdvance(pattern,0,masked,0,i,1)) {
                        pattern = copyBuilder(builder2);
                        masked = new StringBuilder();
                        masked.append(page.dictionaryWordsAlt.get(i));
                        for (int i2 = 0; i2 < masked.length(); i2++) {
                            if (indexOfCharIn(masked,i2,pattern) == -1) {
                                masked.setCharAt(i2, '*');
                            }
                        }
                        // The same masked match as above, and the word must also start with the
                        // starts-with text.
                        if (masked.toString().contains(pattern) && page.dictionaryWordsAlt.get(i).indexOf(builder.toString()) == 0) {
                            page.dictionaryWords.add(page.dictionaryWordsAlt.get(i));
                        }
                    }
                }
                if (builder.length() == 0 && builder3.length() > 0) {
                    for (int i = 0; i < page.dictionaryWordsAlt.size(); i = resetAndAdvance(pattern,0,masked,0,i,1)) {
                        pattern = copyBuilder(builder2);
                        masked = new StringBuilder();
                        masked.append(page.dictionaryWordsAlt.get(i));
                        for (int i2 = 0; i2 < masked.length(); i2++) {
                            if (indexOfCharIn(masked,i2,pattern) == -1) {
                                masked.setCharAt(i2, '*');
                            }
                        }
                        // The same masked match, plus the suffix test with its length guard.
                        if (masked.toString().contains(pattern) && page.dictionaryWordsAlt.get(i).lastIndexOf(builder3.toString()) == page.dictionaryWordsAlt.get(i).length() - builder3.length() && page.dictionaryWordsAlt.get(i).length() >= builder3.length()) {
                            page.dictionaryWords.add(page.dictionaryWordsAlt.get(i));
                        }
                    }
                }
                if (builder.length() > 0 && builder3.length() > 0) {
                    for (int i = 0; i < page.dictionaryWordsAlt.size(); i = resetAndAdvance(pattern,0,masked,0,i,1)) {
                        pattern = copyBuilder(builder2);
                        masked = new StringBuilder();
                        masked.append(page.dictionaryWordsAlt.get(i));
                        for (int i2 = 0; i2 < masked.length(); i2++) {
                            if (indexOfCharIn(masked,i2,pattern) == -1) {
                                masked.setCharAt(i2, '*');
                            }
                        }
                        // The masked match, the prefix test and the suffix test must all pass.
                        if (masked.toString().contains(pattern) && page.dictionaryWordsAlt.get(i).lastIndexOf(builder3.toString()) == page.dictionaryWordsAlt.get(i).length() - builder3.length() && page.dictionaryWordsAlt.get(i).length() >= builder3.length() && page.dictionaryWordsAlt.get(i).indexOf(builder.toString()) == 0) {
                            page.dictionaryWords.add(page.dictionaryWordsAlt.get(i));
                        }
                    }
                }
                builder.setLength(0);
                builder3.setLength(0);
                builder2.setLength(0);
            }
            // The count here is taken from the narrowed list, page.dictionaryWords.
            page.totalWordsView.setText(newBuilder("").append(page.getText(R.string.Toplamkelime)).append(page.dictionaryWords.size()).toString());
            if (page.dictionaryWords.size() == 0) {
                page.totalWordsView.setText(page.getText(R.string.Kelimebulunmadı));
            }
            if (page.textModeActive) {
                // The same backward header insertion as in the unfiltered branch, but with no
                // exact-match marker.
                for (int i = page.dictionaryWords.size() - 1; i > 0; i--) {
                    if (page.dictionaryWords.get(i).length() != page.dictionaryWords.get(i - 1).length()) {
                        page.dictionaryWords.add(i, lengthHeader(page.dictionaryWords.get(i),newBuilder(""),page.getText(R.string.spinerkisim).toString(),"rakam"));
                    }
                    if (i == 1) {
                        page.dictionaryWords.add(0, lengthHeader(page.dictionaryWords.get(0),newBuilder(""),page.getText(R.string.spinerkisim).toString(),"rakam"));
                    }
                }
            }
            if (!page.textModeActive) {
                page.biggestWordView.setText(newBuilder("").append(page.longestWordInfo(page.dictionaryWords)).toString());
            }
            for (int k = 0; k < page.dictionaryWords.size(); k++) {
                page.filteredWordItems.add(new WordItem(page.dictionaryWords.get(k),""));
            }
            // Unlike the unfiltered branch, the adapter gets the current texts of the three filter
            // fields.
            page.wordAdapter = new WordListAdapter(page, page.filteredWordItems, (int) page.screenHeight, (int) page.screenWidth, page.queryBuilder.toString(), page.startsWithField.getText().toString(), page.containsField.getText().toString(), page.endsWithField.getText().toString(), page.textModeActive, 0xff);
            page.wordRecycler.setAdapter(page.wordAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(page, LinearLayoutManager.VERTICAL, false);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            page.wordRecycler.setLayoutManager(linearLayoutManager);
        }
        // Runs in both branches, after the new adapter and layout manager are attached.
        page.setWordListener();
        // Turns the button back on, which onAnimationStart turned off.
        page.searchButton.setEnabled(true);
    }
    @Override
    public void onAnimationCancel(Animator animation) {}
    @Override
    public void onAnimationRepeat(Animator animation) {}
}
