/*
 * Runs a floating word-search tool as a started service. onCreate measures the screen once and
 * adds three windows through the WindowManager: a translucent panel with filter fields and a
 * result list, a draggable letter keyboard, and a hidden bubble button. It sizes every control as
 * a share of the screen and loads a word list from the assets on a worker thread. addMatchingWords
 * adds dictionary words to allWords; updateResults sorts allWords, filters it by the starts-with,
 * contains and ends-with fields into matchedWords, and hands rows to a new WordListAdapter, while
 * scoreWord and findLongestWord supply the best word for the header. Each listener is built with a
 * reference to this service, whose fields are all public, so they share its state.
 */
package mots.recherche;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.IBinder;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ui.BackspaceClickListener;
import app.ui.BackspaceLongClickListener;
import app.ui.ButtonBackground;
import app.ui.ClearClickListener;
import app.ui.DragTouchListener;
import app.ui.FloatFocusListener;
import app.ui.FloatClickListener;
import app.ui.FloatWidgetClickListener;
import app.ui.FloatWidgetFocusListener;
import app.ui.FocusChangeListener;
import app.ui.SpinnerAdapter;
import app.ui.InsertCharListener;
import app.ui.ModeSpinnerListener;
import app.ui.RefreshListListener;
import app.ui.ResizeTouchListener;
import app.ui.ScoreDescComparator;
import app.ui.SearchButtonListener;
import app.ui.SearchFocusListener;
import app.ui.SortClickListener;
import app.ui.SpinnerLengthListener;
import app.ui.StopServiceListener;
import app.ui.ThemeToggleListener;
import app.ui.ThemedDropdownAdapter;
import app.ui.ToggleOverlayListener;
import app.ui.ToggleWidgetListener;
import app.ui.WordListAdapter;
import app.ui.WordModel.ScoredWord;
import app.ui.WordModel.WordEntry;
import app.ui.WordModel.WordItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every view size is computed in onCreate from screenWidth and screenHeight, cast to int before
 * the multiply, so each result is whole pixels rounded down, e.g. (int)1080*90/100 = 972.
 */
@SuppressLint("Registered")
public class FloatWidgetService extends Service {

    public static final int noFlags = 0;

    /**
     * Holds the three windows this service adds (overlayView, keyboardView, bubbleButton), each
     * with its own LayoutParams in windowParams, keyboardParams and bubbleParams; the drag
     * handlers below change keyboardParams and bubbleParams and pass them back through
     * updateViewLayout.
     */
    public WindowManager windowManager;
    public View overlayView,keyboardView;
    public Button iconButton,transparentButton,
            expandButton,closeButton,
            peekButton,zoomInButton,
            clearButton,searchButton,
            bubbleButton;
    /**
     * Filled from string resources in onCreate; setupKeyboard turns each row into a grid of keys,
     * one key per character.
     */
    public String keyboardRow1 ="",keyboardRow2="",keyboardRow3="";
    /**
     * Point values looked up by a letter's position in alphabet: scoreWord adds
     * letterScores[alphabet.indexOf(c)] for each character c found in alphabet, so the order of
     * these values must follow the order of the alphabet string.
     */
    public int[] letterScores = {1, 3, 4, 1, 1, 4, 2, 2, 1, 6, 4, 2, 3, 1, 2, 4, 10, 1, 1, 1, 1, 6, 3, 8, 10, 3, 6, 8, 6, 0};
    /**
     * Pixel size of the default display, read once in onCreate; every layout value in this class
     * is a share of these two numbers.
     */
    public float screenHeight, screenWidth;
    /**
     * alphabet decides which characters count in scoreWord and in the plain contains filter;
     * wildcardAlphabet decides which characters survive in a contains pattern that holds '*'.
     */
    public String alphabet,wildcardAlphabet;
    public TextView sortButton,resultHeader,lengthSortButton,countLabel,gameTitle;
    public ArrayList<EditText> editFields= new ArrayList<>();
    public Spinner lengthSpinner,gameSpinner;
    public ImageView topBackground,bottomBackground;
    public RelativeLayout topBar,optionsBar, progressPanel;
    public EditText hiddenInput,inputField,startsWithField,
            endsWithField,containsField;
    public ArrayList<String> lengthOptions;
    public Textkenar lengthLabel;
    /**
     * Sorting scratch space for updateResults; it is emptied again right after each sort, so it
     * starts empty on the next call.
     */
    public ArrayList<ScoredWord> entryList= new ArrayList<>();
    public ArrayList<WordItem> entryItems = new ArrayList<>();
    public ArrayList<WordEntry> dictionary= new ArrayList<>();
    public ArrayList<ScoredWord> sortBuffer = new ArrayList<>();

    /**
     * Rows handed to each new WordListAdapter; updateResults appends one WordItem per word or
     * length header.
     */
    public ArrayList<WordItem> resultItems = new ArrayList<>();
    public RecyclerView resultList;
    public ProgressBar progressBar;
    public int firstLength = 1, selectionIndex = 0,opacity  ;
    public WordListAdapter resultAdapter;
    public WindowManager.LayoutParams bubbleParams,keyboardParams,windowParams;
    /**
     * When true, updateResults inserts a length row before each run of equal-length words; when
     * false, resultHeader shows the best-scoring word and its points instead.
     */
    public boolean showLengths = false;
    public StringBuilder lastInput= new StringBuilder();
    /**
     * updateResults appends the three filter fields here; an empty buffer selects the unfiltered
     * path, any text selects the filtered one.
     */
    public StringBuilder inputBuffer= new StringBuilder();
    public int counter = 0;

    /**
     * Rebuilds the list shown in resultList. allWords is first reordered with ScoreDescComparator;
     * then it is either shown whole, when inputBuffer is empty, or filtered into matchedWords by
     * the starts-with, contains and ends-with fields. Both paths set the count label, add length
     * rows or the best-word header, append WordItem rows and attach a fresh adapter and layout
     * manager.
     */
    @SuppressLint("SetTextI18n")
    public void updateResults()
    {
        int listIndex, yeniUzunluk;

        // sıralamada harf sayısı gösterme:
        for(listIndex=0;listIndex<allWords.size();listIndex++){
            // Each word is paired with its length before sorting, and ScoreDescComparator orders
            // these pairs; scoreWord's letter points play no part in this order.
            sortBuffer.add(new ScoredWord(allWords.get(listIndex),allWords.get(listIndex).length()));

        }
            Collections.sort(sortBuffer, ScoreDescComparator.INSTANCE);
        // allWords is emptied and refilled from the sorted pairs, so the same list object ends up
        // holding the new order.
        allWords.clear();

        for(listIndex=0;listIndex<sortBuffer.size();listIndex++){
            allWords.add(sortBuffer.get(listIndex).word);

        }

        // Cleared so the next call does not sort these pairs a second time.
        sortBuffer.clear();

        // tüm kelimeleri listele:
       inputBuffer.append(startsWithField.getText()).append(containsField.getText()).append(endsWithField.getText());

        // Unfiltered path: every entry of allWords becomes a row.
        if(inputBuffer.length() == 0) {
            countLabel.setText(new StringBuilder("")
                .append(getText(R.string.Toplamkelime)).append(allWords.size()).toString());
           // With no words the count text is replaced by the Kelimebulunmadı text; the adapter is
           // still rebuilt below from whatever resultItems holds.
           if(allWords.size()==0){

               countLabel.setText(getText(R.string.Kelimebulunmadı));
           }
           if (showLengths) {
                // Walks from the end down to index 1 so that inserting at listIndex only shifts
                // entries already visited; entries below it keep their indices. A length row is
                // inserted wherever a word's length differs from the one before it. Example with
                // APPLE, PEAR, FIG: at index 2 lengths 3 and 4 differ, so a row for 3 goes before
                // FIG; at index 1 lengths 4 and 5 differ, so a row for 4 goes before PEAR; then a
                // row for 5 goes at index 0.
                for (listIndex = allWords.size() - 1; listIndex > 0; listIndex--) {
                    int spinnerLength = allWords.get(listIndex).length();
                    int entryLength = allWords.get(listIndex - 1).length();
                    if (spinnerLength != entryLength) {

                        String formatString = getText(R.string.spinerkisim).toString();
                        StringBuilder sb = new StringBuilder("");
                        // The length is read from allWords.get(listIndex) before add shifts the
                        // list, so the row carries the length of the word it now precedes; "rakam"
                        // is the placeholder in the spinerkisim text that receives that number.
                        allWords.add(listIndex, formatString.replace("rakam",
                                sb.append(allWords.get(listIndex).length()).toString()));

                    }

                    // Index 1 is the last pass, so the row for the first group goes to index 0
                    // here; a list with fewer than two entries never enters the loop and gets no
                    // length rows.
                    if (listIndex == 1) {
                        String formatString = getText(R.string.spinerkisim).toString();
                        StringBuilder sb = new StringBuilder("");
                        allWords.add(0, formatString.replace("rakam",
                                sb.append(allWords.get(0).length()).toString()));
                        // The main input is uppercased and stripped of characters not in alphabet,
                        // walking backwards so deleteCharAt does not skip the character after a
                        // removed one.
                        StringBuilder ne=new StringBuilder(inputField.getText().toString().toUpperCase());
                        for (int i=ne.length()-1;i>=0;i--)
                        {
                            if(!alphabet.contains(String.valueOf(ne.charAt(i))))
                            {
                                ne.deleteCharAt(i);
                            }
                        }
                        // When the cleaned input equals a dictionary word, that word is put first,
                        // wrapped in "** " and " **", above the first length row; only the first
                        // equal entry is used, and the length test skips unequal-length entries
                        // before the string compare.
                        for(int i=0;i<dictionary.size();i++)
                        {
                            if(ne.length()==dictionary.get(i).word.length())
                            {
                                if(dictionary.get(i).word.equals(ne.toString()))
                                {
                                    allWords.add(0,new StringBuilder("** ").append(dictionary.get(i).word).append(" **").toString());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
           // Without length rows, the header shows findLongestWord's result, the top-scoring word
           // followed by its points.
           if(!showLengths){
               resultHeader.setText(
                       new StringBuilder("")
                               .append(findLongestWord(allWords)).toString());
           }

            // Length rows and the starred exact match become rows too, each with an empty second
            // value.
            for (listIndex = 0; listIndex < allWords.size(); listIndex++) {
                resultItems.add(
                        new WordItem(allWords.get(listIndex), ""));
            }

             // The adapter gets 80% of screen height and width in whole pixels, e.g. a 2340 px
             // tall screen gives 2340*80/100 = 1872; in this path the three filter strings passed
             // are empty.
             resultAdapter = new WordListAdapter(this, resultItems,(int)screenHeight*80/100,(int) screenWidth*80/100, lastInput.toString(), "", "", "",showLengths,opacity);
            resultList.setAdapter(resultAdapter);
            LinearLayoutManager resultLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            resultLayout.setOrientation(LinearLayoutManager.VERTICAL);
            resultList.setLayoutManager(resultLayout);
        }

        // başlayan,biten veya içinde harfler verilmişse işlemler:
        if(inputBuffer.length() > 0) {
            // Filtered path. Each field's text is copied into its own builder, and the branches
            // below are chosen by which builders are empty. The conditions exclude each other, so
            // at most one branch runs and the filter adds a word at most once per call.
            StringBuilder startsBuilder = new StringBuilder();
            startsBuilder.append(startsWithField.getText());
            StringBuilder containsBuilder = new StringBuilder();
            containsBuilder.append(containsField.getText());
            StringBuilder endsBuilder = new StringBuilder();
            endsBuilder.append(endsWithField.getText());
            // baslayan aradiginda:
            if(startsBuilder.length() > 0 && containsBuilder.length() == 0
                    && endsBuilder.length() == 0) {
                for (listIndex = 0; listIndex < allWords.size(); listIndex++) {
                    // indexOf == 0 means the word begins with the text: "KA" matches "KALEM" but
                    // not "AKAL".
                    if (allWords.get(listIndex).indexOf(startsBuilder.toString()) == 0) {
                        matchedWords.add(allWords.get(listIndex));
                    }
                }
            }
            // biten aradiginda:
            if(endsBuilder.length() > 0 && containsBuilder.length() == 0
                    && startsBuilder.length() == 0) {
                for (listIndex = 0; listIndex < allWords.size(); listIndex++) {
                    // Suffix test: the last occurrence of the suffix must start at word length
                    // minus suffix length, e.g. "EM" in "KALEM" gives lastIndexOf 3 = 5 - 2. For a
                    // one-letter word and a two-letter suffix both sides are -1, and only the
                    // length check rejects it.
                    if (allWords.get(listIndex).lastIndexOf(endsBuilder.toString()) == allWords.get(listIndex).length() - endsBuilder.length() &&
                            allWords.get(listIndex).length() >= endsBuilder.length()) {
                        matchedWords.add(allWords.get(listIndex));
                    }
                }
                endsBuilder.setLength(0);
            }
            // baslayan ve biten birlikte aradiginda:
            if(endsBuilder.length() > 0 && containsBuilder.length() == 0
                    && startsBuilder.length() > 0) {
                // Prefix and suffix must both hold, with the contains field empty.
                for (listIndex = 0; listIndex < allWords.size(); listIndex++) {
                    if (allWords.get(listIndex).lastIndexOf(endsBuilder.toString()) == allWords.get(listIndex).length() - endsBuilder.length() &&
                            allWords.get(listIndex).length() >= endsBuilder.length() && allWords.get(listIndex).indexOf(startsBuilder.toString()) == 0) {
                        matchedWords.add(allWords.get(listIndex));
                    }
                }
            }

            // icinde harfler verilmisse (* olmadan):
            if(containsBuilder.length() > 0 && !containsBuilder.toString().contains("*")) {

                // Characters not in alphabet are dropped back to front so indices stay valid; if
                // every character is dropped, the empty string is contained in every word and all
                // of allWords matches the contains part.
                for (listIndex = containsBuilder.length() - 1; listIndex >= 0; listIndex--) {
                    if (!alphabet.contains(String.valueOf(containsBuilder.charAt(listIndex)))) {
                        containsBuilder.deleteCharAt(listIndex);
                    }
                }
                // baslayan ve biten bossa:
                if(startsBuilder.length() == 0 && endsBuilder.length() == 0) {
                    // Plain substring test: the letters must appear next to each other and in the
                    // given order.
                    for (listIndex = 0; listIndex < allWords.size(); listIndex++) {
                        if (allWords.get(listIndex).contains(containsBuilder)) {
                            matchedWords.add(allWords.get(listIndex));
                        }
                    }
                }
                // baslayan ve biten doluysa:
                if(startsBuilder.length() > 0 &&  endsBuilder.length() > 0) {
                    // All three fields filled: prefix, suffix and substring must all hold.
                    for (listIndex = 0; listIndex < allWords.size(); listIndex++) {
                        if (allWords.get(listIndex).lastIndexOf(endsBuilder.toString()) == allWords.get(listIndex).length() - endsBuilder.length() &&
                                allWords.get(listIndex).length() >= endsBuilder.length() && allWords.get(listIndex).indexOf(startsBuilder.toString()) == 0 && allWords.get(listIndex).contains(containsBuilder)) {
                            matchedWords.add(allWords.get(listIndex));
                        }
                    }
                      }
                // anahtar kelimelerden biri bos iken, biri dolu ise:
                if(startsBuilder.length() > 0 && endsBuilder.length() == 0) {
                    // Prefix plus substring; the suffix field is empty.
                    for (listIndex = 0; listIndex < allWords.size(); listIndex++) {
                        if (allWords.get(listIndex).indexOf(startsBuilder.toString()) == 0 && allWords.get(listIndex).contains(containsBuilder)) {
                            matchedWords.add(allWords.get(listIndex));
                        }
                    }
                }
                // Suffix plus substring; the prefix field is empty.
                if(endsBuilder.length() > 0 && startsBuilder.length() == 0) {
                    for (listIndex = 0; listIndex < allWords.size(); listIndex++) {
                        if (allWords.get(listIndex).lastIndexOf(endsBuilder.toString()) == allWords.get(listIndex).length() - endsBuilder.length() &&
                                allWords.get(listIndex).length() >= endsBuilder.length() && allWords.get(listIndex).contains(containsBuilder)) {
                            matchedWords.add(allWords.get(listIndex));
                        }
                    }
                }
            }
            // * verilmis ise:
            if(containsBuilder.length() > 0 && containsBuilder.toString().contains("*")) {

                // Star path: characters outside wildcardAlphabet are removed, and '*' itself
                // survives only if wildcardAlphabet holds it.
                for (listIndex = containsBuilder.length() - 1; listIndex >= 0; listIndex--) {
                    if (!wildcardAlphabet.contains(String.valueOf(containsBuilder.charAt(listIndex)))) {
                        containsBuilder.deleteCharAt(listIndex);
                    }
                }

                // baslayan ve biten bossa:
                if(startsBuilder.length() == 0 && endsBuilder.length() == 0) {

                    // Each letter of the word that occurs nowhere in the pattern is replaced with
                    // '*', and the pattern must then appear in the masked word. With pattern
                    // "A*E", "CAKE" masks to "*A*E" and matches, while "AAE" stays "AAE" and does
                    // not, so a '*' only matches a letter absent from the pattern.
                    for (listIndex = 0; listIndex < allWords.size(); listIndex++) {
                        StringBuilder dummy = new StringBuilder();
                        dummy.append(containsBuilder);
                        StringBuilder dumdum = new StringBuilder();
                        dumdum.append(allWords.get(listIndex));
                        for (int charIndex = 0; charIndex < dumdum.length(); charIndex++) {
                            if (dummy.toString().indexOf(dumdum.toString().charAt(charIndex)) == -1) {
                                dumdum.setCharAt(charIndex,'*');
                            }
                        }
                        if (dumdum.toString().contains(dummy.toString())) {
                            matchedWords.add(allWords.get(listIndex));
                        }
                    }
                }
                // baslayan dolu iken biten bos ise:
                if(startsBuilder.length() > 0 && endsBuilder.length() == 0) {

                    // Same masking test, and the word must also begin with the starts-with text.
                    for (listIndex = 0; listIndex < allWords.size(); listIndex++) {
                        StringBuilder dummy = new StringBuilder();
                        dummy.append(containsBuilder);
                        StringBuilder dumdum = new StringBuilder();
                        dumdum.append(allWords.get(listIndex));
                        for (int charIndex = 0; charIndex < dumdum.length(); charIndex++) {
                            if (dummy.toString().indexOf(dumdum.toString().charAt(charIndex)) == -1) {
                                dumdum.setCharAt(charIndex,'*');
                            }

                        }
                        if (dumdum.toString().contains(dummy.toString()) && allWords.get(listIndex).indexOf(startsBuilder.toString()) == 0) {
                            matchedWords.add(allWords.get(listIndex));
                        }
                    }
                }
                // baslayan bos iken biten dolu ise:
                if(startsBuilder.length() == 0 && endsBuilder.length() > 0) {
                    // Same masking test, and the word must also end with the ends-with text under
                    // the suffix rule used above.
                    for (listIndex = 0; listIndex < allWords.size(); listIndex++) {
                        StringBuilder dummy = new StringBuilder();
                        dummy.append(containsBuilder);
                        StringBuilder dumdum = new StringBuilder();
                        dumdum.append(allWords.get(listIndex));
                        for (int charIndex = 0; charIndex < dumdum.length(); charIndex++) {
                            if (dummy.toString().indexOf(dumdum.toString().charAt(charIndex)) == -1) {
                                dumdum.setCharAt(charIndex,'*');
                            }
                        }
                        if (dumdum.toString().contains(dummy.toString()) && allWords.get(listIndex).lastIndexOf(endsBuilder.toString()) == allWords.get(listIndex).length() - endsBuilder.length() &&
                                allWords.get(listIndex).length() >= endsBuilder.length()) {
                            matchedWords.add(allWords.get(listIndex));
                        }
                    }
                }
                // baslayan ve biten doluysa:
                if(startsBuilder.length() > 0 && endsBuilder.length() > 0) {

                    // Same masking test with both prefix and suffix required.
                    for (listIndex = 0; listIndex < allWords.size(); listIndex++) {
                        StringBuilder dummy = new StringBuilder();
                        dummy.append(containsBuilder);
                        StringBuilder dumdum = new StringBuilder();
                        dumdum.append(allWords.get(listIndex));
                        for (int charIndex = 0; charIndex < dumdum.length(); charIndex++) {
                            if (dummy.toString().indexOf(dumdum.toString().charAt(charIndex)) ==-1) {
                                dumdum.setCharAt(charIndex,'*');
                            }
                        }
                        if (dumdum.toString().contains(dummy.toString()) && allWords.get(listIndex).lastIndexOf(endsBuilder.toString()) == allWords.get(listIndex).length() - endsBuilder.length() &&
                                allWords.get(listIndex).length() >= endsBuilder.length() && allWords.get(listIndex).indexOf(startsBuilder.toString()) == 0) {
                            matchedWords.add(allWords.get(listIndex));
                        }
                    }
                }
                startsBuilder.setLength(0);
                endsBuilder.setLength(0);
                containsBuilder.setLength(0);
            }

            // The count is matchedWords.size() taken before any length rows are inserted, so those
            // rows are not counted.
            countLabel.setText(new StringBuilder("")
                    .append(getText(R.string.Toplamkelime)).append(matchedWords.size()).toString());
            if(matchedWords.size()==0){

                countLabel.setText(getText(R.string.Kelimebulunmadı));
            }

            if(showLengths){

                // Same backward insertion of length rows as the unfiltered path, but without the
                // starred exact-match row.
                for (listIndex = matchedWords.size() - 1; listIndex > 0; listIndex--) {

                    yeniUzunluk = matchedWords.get(listIndex).length();
                    int oncekiUzunluk = matchedWords.get(listIndex-1).length();

                    if (yeniUzunluk != oncekiUzunluk) {

                        String templateText = getText(R.string.spinerkisim).toString();
                        StringBuilder lenSb = new StringBuilder("");
                        matchedWords.add(listIndex, templateText.replace("rakam",
                                lenSb.append(matchedWords.get(listIndex).length()).toString()));
                    }

                    if (listIndex == 1) {
                        String templateText = getText(R.string.spinerkisim).toString();
                        StringBuilder lenSb = new StringBuilder("");
                        matchedWords.add(0, templateText.replace("rakam",
                                lenSb.append(matchedWords.get(0).length()).toString()));
                    }
                }
            }
            if(!showLengths){
                resultHeader.setText(
                        new StringBuilder("")
                                .append(findLongestWord(matchedWords)).toString());
            }
            // Every matched word and length row becomes one WordItem.
            for (listIndex = 0; listIndex < matchedWords.size(); listIndex++) {
                resultItems.add(
                        new WordItem(matchedWords.get(listIndex), ""));

            }
            // Unlike the unfiltered path, the adapter here receives the current starts-with,
            // contains and ends-with texts.
            resultAdapter = new WordListAdapter(this, resultItems, (int)screenHeight*80/100,(int) screenWidth*80/100, lastInput.toString(), startsWithField.getText().toString(), containsField.getText().toString(), endsWithField.getText().toString(),showLengths,opacity);
            resultList.setAdapter(resultAdapter);
            LinearLayoutManager resultLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            resultLayout.setOrientation(LinearLayoutManager.VERTICAL);
            resultList.setLayoutManager(resultLayout);

        }
    }

    /**
     * Adds one styled TextView per character of lettersString to sourceGrid, placed in the column
     * equal to the character's index, each with its own InsertCharListener bound to that view.
     * Keys are screenWidth/11 wide and 3/22 of screenWidth high, so eleven keys span the screen;
     * at 1080 px each key is 98 wide and 147 high.
     */
    @SuppressLint("SetTextI18n")
    public void addLetterButtons(GridLayout sourceGrid, String lettersString) {
        int buttonIndex;
        for(buttonIndex=0;buttonIndex<lettersString.length();buttonIndex++){

            final TextView harfbutonaq = new TextView(this);

            final GridLayout.LayoutParams param1=new GridLayout.LayoutParams();

            param1.height= (int)screenWidth*3/22;
            param1.width=(int)screenWidth/11;
            harfbutonaq.setOnClickListener(new InsertCharListener(this, harfbutonaq));
            new ButtonBackground(harfbutonaq,5).setLayeredBackground(Color.parseColor("#808080")
                    ,Color.parseColor("#404040")
                    ,Color.parseColor("#101010"));
            harfbutonaq.setTextColor(Color.WHITE);
            harfbutonaq.setTypeface(null, Typeface.BOLD);
            harfbutonaq.setGravity(Gravity.CENTER);
            harfbutonaq.setVisibility(View.VISIBLE);
            param1.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            harfbutonaq.setText(new StringBuilder()
                    .append(lettersString.charAt(buttonIndex)).toString());
            param1.columnSpec= GridLayout.spec(buttonIndex);
            harfbutonaq.setLayoutParams(param1);
            sourceGrid.addView(harfbutonaq);
        }
    }

    /**
     * Adds letterScores for each character by its position in alphabet, and characters absent from
     * alphabet add nothing; an empty word scores 0. If alphabet began with "AB", "ABBA" would
     * score 1+3+3+1 = 8 from the first two values of letterScores.
     */
    public int scoreWord(String word) {
        int wordPoints = 0;
        for (int i = 0; i < word.length(); i++) {
            if (alphabet
                    .contains(new StringBuilder("").append(word.charAt(i))
                            .toString())) {
                wordPoints += letterScores[alphabet
                        .indexOf(new StringBuilder("").append(word.charAt(i))
                                .toString())];
            }
        }
        return wordPoints;
    }

    /**
     * Candidate words: addMatchingWords appends to this list, and updateResults reorders it and
     * may insert length rows and a starred row into it.
     */
    public List<String> allWords= new ArrayList<>();
    /**
     * Words that pass the filter fields in updateResults, plus any length rows inserted after
     * counting.
     */
    public List<String> matchedWords =new ArrayList<>();

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds the three overlay windows and their controls, then starts the dictionary load and an
     * ad request. Screen size is measured once here, and all sizes and margins follow from it.
     */
    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public void onCreate() {
        super.onCreate();
        // getMetrics fills the display size in pixels; the values are stored as floats but each
        // use casts them back to int.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        // The letter filters and scoreWord depend on these two resource strings.
        alphabet= getText(R.string.harf).toString();
        wildcardAlphabet=getText(R.string.harf2).toString();

        keyboardRow1 = getText(R.string.Klavye1).toString();
        keyboardRow2 = getText(R.string.Klavye2).toString();
        keyboardRow3 = getText(R.string.Klavye3).toString();


        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated with a null parent because the view becomes the root of its own window; its
        // size comes from windowParams instead.
        overlayView = layoutInflater.inflate(R.layout.yenihayal, null);

       // From Android O, windows drawn over other apps must use TYPE_APPLICATION_OVERLAY, and
       // older versions use TYPE_SYSTEM_ALERT. FLAG_NOT_FOCUSABLE keeps the window from taking key
       // focus and lets touches outside it reach the app below. The panel spans the screen width
       // and 35% of its height.
       windowParams = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new WindowManager.LayoutParams((int) screenWidth, (int)screenHeight*35/100,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT) :
                new WindowManager.LayoutParams((int) screenWidth, (int)screenHeight*35/100,
                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);

        // Pinned to the top center of the screen.
        windowParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;

        // Must be set before setupKeyboard and setupBubble, which add their own windows through
        // it.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(overlayView, windowParams);
        overlayView.setBackgroundColor(Color.TRANSPARENT);
        // Starts at 255 and is passed to every WordListAdapter built in updateResults.
        opacity=255;

RelativeLayout reklamAlani= overlayView.findViewById(R.id.banerRelativeLayout);
        reklamAlani.getLayoutParams().height= (int)screenHeight*6/100;


        // The progress panel's height (15%) and width (20%) both come from screen height, and it
        // stays hidden until some view makes it visible.
        progressPanel = overlayView.findViewById(R.id.Yhprogres);
        progressPanel.getLayoutParams().height = (int) screenHeight * 15 / 100;
        progressPanel.getLayoutParams().width = (int) screenHeight * 20 / 100;
        progressPanel.setVisibility(View.INVISIBLE);

        new ButtonBackground(progressPanel,(int)screenHeight*30/100).setInsetBackground
                (Color.parseColor("#f2f6fc"), 6,Color.BLACK, 0, 8, false);

        // ust kenar:
        topBackground = overlayView.findViewById(R.id.harkapilan);
        topBackground.setBackgroundResource(R.drawable.aravetemizle);
        // The top image is 90% of screen width and pushed down by 12% of screen height.
        topBackground.getLayoutParams().width = (int)screenWidth*90/100;
        ViewGroup.MarginLayoutParams topParams = (ViewGroup.MarginLayoutParams) topBackground.getLayoutParams();
        topParams.setMargins(0, (int) screenHeight * 12 / 100, 0, 0);

        // The result list starts GONE, 80% of screen width and 26% of height down; updateResults
        // attaches an adapter but does not change its visibility.
        resultList = overlayView.findViewById(R.id.Hrecycler_view);
        resultList.getLayoutParams().width= (int) screenWidth*80/100;
        resultList.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams recParams = (ViewGroup.MarginLayoutParams) resultList.getLayoutParams();
        recParams.setMargins(0, (int) screenHeight * 26 / 100, 0, 0);

        // baslik cubugu:
        topBar = overlayView.findViewById(R.id.hayaleRtust);
        // The title bar is 6% of screen height tall and is given twice the screen width.
        topBar.getLayoutParams().height= (int)screenHeight*6/100;
        topBar.getLayoutParams().width= (int)screenWidth*2;
        topBar.setBackgroundColor(Color.TRANSPARENT);

        hiddenInput=overlayView.findViewById(R.id.Hgizli);
        // ana uygulamaya gec butonu:
        iconButton = overlayView.findViewById(R.id.hayaleticon);
        // Top-bar buttons are squares of 6% of screen height, e.g. 140 px on a 2340 px tall
        // screen.
        iconButton.getLayoutParams().width= (int)screenHeight*6/100;
        iconButton.getLayoutParams().height= (int)screenHeight*6/100;
        final ViewGroup.MarginLayoutParams icp = (ViewGroup.MarginLayoutParams)
                iconButton.getLayoutParams();
        icp.setMargins((int)screenWidth*10/100, 0, 0, 0);
        iconButton.setBackgroundResource(R.drawable.icon);
        iconButton.setOnClickListener(new FloatClickListener(this));

        peekButton = overlayView.findViewById(R.id.hayaletgez);
        peekButton.getLayoutParams().width= (int)screenHeight*6/100;
        peekButton.getLayoutParams().height= (int)screenHeight*6/100;
        final ViewGroup.MarginLayoutParams lcp = (ViewGroup.MarginLayoutParams) peekButton.getLayoutParams();
        // The margin is 32.5% of screen width minus half the button size (3% of height), which
        // puts the button's center at 32.5% of the width: 1080×2340 gives 351 - 70 = 281, and a
        // 140 px button centered at 351.
        lcp.setMargins((int)screenWidth*325/1000-(int) screenHeight*3/100, 0, 0, 0);
        peekButton.setBackgroundResource(R.drawable.kay2);
        peekButton.setOnTouchListener(new DragTouchListener(this));
        // buyut
        zoomInButton = overlayView.findViewById(R.id.hayaletbuyut);
        zoomInButton.getLayoutParams().width= (int)screenHeight*6/100;
        zoomInButton.getLayoutParams().height= (int)screenHeight*6/100;
        zoomInButton.setBackgroundResource(R.drawable.dar);
        zoomInButton.setOnClickListener(new ToggleWidgetListener(this));
        // transparanlatici buton:
        transparentButton = overlayView.findViewById(R.id.hayaletrasp);
        transparentButton.getLayoutParams().width= (int)screenHeight*6/100;
        transparentButton.getLayoutParams().height= (int)screenHeight*6/100;
        final ViewGroup.MarginLayoutParams rsp = (ViewGroup.MarginLayoutParams)
                transparentButton.getLayoutParams();
        // Same offset from the right edge, which mirrors peekButton about the center.
        rsp.setMargins(0, 0, (int)screenWidth*325/1000-(int) screenHeight*3/100, 0);
        transparentButton.setBackgroundResource(R.drawable.trans2);
        transparentButton.setOnClickListener(new ThemeToggleListener(this));
        // cikis butonu:
        closeButton = overlayView.findViewById(R.id.hayaletcik);
        closeButton.getLayoutParams().width= (int)screenHeight*6/100;
        closeButton.getLayoutParams().height= (int)screenHeight*6/100;
        final ViewGroup.MarginLayoutParams ckp = (ViewGroup.MarginLayoutParams)
                closeButton.getLayoutParams();
        ckp.setMargins(0, 0, (int)screenWidth*10/100, 0);
        closeButton.setBackgroundResource(R.drawable.cancel);
        closeButton.setOnClickListener(new StopServiceListener(this));


        // alt kenar butonlar:
        bottomBackground = overlayView.findViewById(R.id.Harkapilan);
        // The bottom panel is 90% of screen width and 21% of screen height.
        bottomBackground.getLayoutParams().width = (int)screenWidth*90/100;
        bottomBackground.getLayoutParams().height = (int)screenHeight*21/100;
        new ButtonBackground(bottomBackground,(int)screenHeight*30/100).setInsetBackground
                (Color.parseColor("#f2f6fc"), 6,Color.BLACK, Color.BLACK, 8, false);

        gameTitle = overlayView.findViewById(R.id.HSpinneroyunustu);
        gameTitle.getLayoutParams().width= (int) screenWidth*15/100;
        gameTitle.getLayoutParams().height= (int)screenHeight*55/1000;
        ViewGroup.MarginLayoutParams bsp1 = (ViewGroup.MarginLayoutParams)
                gameTitle.getLayoutParams();
        bsp1.setMargins((int) screenWidth*18/1000, (int)screenHeight*13/1000, 0, 0);
        new ButtonBackground(gameTitle, (int)screenHeight*18/100).setStateBackground(
                3, Color.parseColor("#001010")
                ,Color.parseColor("#FF808080")
                ,Color.parseColor("#FF363A58")
                ,Color.parseColor("#FF808080"), false);
        // setCompoundDrawables draws nothing without bounds, so each drawable is given explicit
        // squares of 2% and 5% of screen height.
        Drawable analojik = getResources().getDrawable
                (R.drawable.ok3);

        analojik.setBounds(0, 0, (int) screenHeight*20/1000, (int) screenHeight*20/1000);
        Drawable dijital = getResources().getDrawable
                (R.drawable.scrable);

        dijital.setBounds(0, 0, (int) screenHeight*50/1000, (int) screenHeight*50/1000);
        gameTitle.setCompoundDrawables(analojik,null,dijital, null);
        gameTitle.setPadding((int)screenWidth/100, 0, (int)screenWidth/100, 0);
        // hangi oyun ?
        gameSpinner  = overlayView.findViewById(R.id.HSpinneroyun);
        gameSpinner.getLayoutParams().width= (int) screenWidth*15/100;
        gameSpinner.getLayoutParams().height= (int)screenHeight*55/1000;
        // From KITKAT_WATCH the drop-down opens with no offset; before it, the list is shifted up
        // by the spinner's own height.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT_WATCH) {
            gameSpinner.setDropDownVerticalOffset(0);}
        else{gameSpinner.setDropDownVerticalOffset(-(int)screenHeight*55/1000);}

       ViewGroup.MarginLayoutParams bsp = (ViewGroup.MarginLayoutParams)
                gameSpinner.getLayoutParams();
        bsp.setMargins((int) screenWidth*18/1000, (int)screenHeight*13/1000, 0, 0);

        // The popup background is a three-stop vertical gradient with a 3 px stroke and corners at
        // 1.2% of screen height, wrapped in a one-layer LayerDrawable.
        final GradientDrawable SI = new GradientDrawable();
        SI.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        SI.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        SI.setShape(GradientDrawable.RECTANGLE);
        SI.setCornerRadius((screenHeight*12)/1000);
        SI.setColors(new int[]{Color.parseColor("#FF808080"), Color.parseColor("#FF363A58"), Color.parseColor("#FF808080")});
        SI.setStroke(3, Color.parseColor("#001010"));
        final Drawable[] layersDrawable = {SI};
        final LayerDrawable shapeLayers = new LayerDrawable(layersDrawable);
        gameSpinner.setPopupBackgroundDrawable(shapeLayers);
       gameSpinner.setDropDownWidth((int) screenWidth*15/100);

        // Both entries have empty labels, so the game choices are shown only by their two images.
        final String[] oyunlar = {"",""};
        final int[] oyunResim = {R.drawable.scrable,R.drawable.wow};

        SpinnerAdapter spinnerAdapter = new SpinnerAdapter
                (this, oyunResim, oyunlar,((int)screenHeight),(int) screenWidth,2);
        gameSpinner.setAdapter(spinnerAdapter);

        gameSpinner.setOnItemSelectedListener(new ModeSpinnerListener(this));

        inputField=
                overlayView.findViewById(R.id.HEditgiris);
        inputField.getLayoutParams().width= (int) screenWidth*68/100;
        inputField.getLayoutParams().height= (int)screenHeight*55/1000;
        ViewGroup.MarginLayoutParams egp = (ViewGroup.MarginLayoutParams)
                inputField.getLayoutParams();
        egp.setMargins((int) screenWidth*8/100, (int)screenHeight*13/1000, 0, 0);
        new ButtonBackground(inputField, (int)screenHeight*40/100).setOutlinedBackground(4);
        inputField.setInputType(InputType.TYPE_CLASS_TEXT);
        inputField.setTextColor(Color.BLACK);
        // Text size is set in raw pixels at 3% of screen height, so it follows the screen rather
        // than the font scale.
        inputField.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) screenHeight*3/100);
        inputField.setTypeface(null, Typeface.BOLD);
        Drawable drawable = getResources().getDrawable
                (android.R.drawable.ic_menu_search);
        // The search icon gets fixed 60×60 px bounds, not screen-scaled ones.
        drawable.setBounds(0, 0, 60, 60);
        inputField.setCompoundDrawables(drawable, null, null, null);
        inputField.setPadding(0, (int)screenHeight/100, 0, 4);
        // One SpannableStringBuilder is reused for every hint and label below: each time it is
        // cleared, refilled from a string resource, and given a RelativeSizeSpan over the whole
        // text to shrink it (0.75 here, 0.8 for the three filter fields).
        final SpannableStringBuilder searchSsb = new SpannableStringBuilder();
        searchSsb.append(getText(R.string.Giris));
        searchSsb.setSpan(new RelativeSizeSpan(0.75f), 0, getText(R.string.Giris).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputField.setHint(searchSsb);
        inputField.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Each text field gets a different focus listener class: FloatWidgetFocusListener here,
        // then SearchFocusListener, FloatFocusListener and FocusChangeListener for the
        // starts-with, contains and ends-with fields.
        inputField.setOnFocusChangeListener(new FloatWidgetFocusListener(this));

        // ilk harf:


        startsWithField=
                overlayView.findViewById(R.id.HEditilk);
        startsWithField.setGravity(Gravity.CENTER);
        // The three filter fields are 22.5% of screen width each, with left margins of 8%, 0.3%
        // and 0.3%.
        startsWithField.getLayoutParams().width= (int) screenWidth*225/1000;
        startsWithField.getLayoutParams().height= (int)screenHeight*55/1000;
        ViewGroup.MarginLayoutParams il = (ViewGroup.MarginLayoutParams)
                startsWithField.getLayoutParams();
        il.setMargins((int) screenWidth*8/100, (int)screenHeight*5/1000, 0, 0);
        startsWithField.setOnFocusChangeListener(new SearchFocusListener
                (this));
        new ButtonBackground(startsWithField, (int)screenHeight*20/100).setOutlinedBackground
                (4);

        startsWithField.setTextColor(Color.BLACK);
        startsWithField.setHintTextColor(Color.parseColor("#8000FF00"));
        startsWithField.setLineSpacing(0, 0.7f);
        searchSsb.clear();
        searchSsb.append(getText(R.string.Baslayan));
        searchSsb.setSpan(new RelativeSizeSpan(0.8f), 0, getText(R.string.Baslayan).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        startsWithField.setHint(searchSsb);
        startsWithField.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        startsWithField.setTypeface(null, Typeface.BOLD);
        startsWithField.setPadding(5, 0, 5, 0);

        // icinde

        containsField=
                overlayView.findViewById(R.id.HEditicinde);

        containsField.getLayoutParams().width= (int) screenWidth*225/1000;
        containsField.getLayoutParams().height= (int)screenHeight*55/1000;
        ViewGroup.MarginLayoutParams ic = (ViewGroup.MarginLayoutParams)
                containsField.getLayoutParams();
        ic.setMargins((int) screenWidth*3/1000, (int)screenHeight*5/1000, 0, 0);
        containsField.setGravity(Gravity.CENTER);
        new ButtonBackground(containsField, (int)screenHeight*20/100).setOutlinedBackground
                (4);
        containsField.setTextColor(Color.BLACK);
        containsField.setHintTextColor(Color.parseColor("#70ff0000"));
        containsField.setOnFocusChangeListener(new FloatFocusListener
                (this));
        searchSsb.clear();
        searchSsb.append(getText(R.string.icinde));
        searchSsb.setSpan
                (new RelativeSizeSpan(0.8f), 0, getText(R.string.icinde).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        containsField.setHint(searchSsb);
        containsField.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        containsField.setTypeface(null, Typeface.BOLD);
        containsField.setPadding(5, 0, 5, 0);
        // son harf:


        endsWithField =
                overlayView.findViewById(R.id.HEditson);

        endsWithField.getLayoutParams().width= (int) screenWidth*225/1000;
        endsWithField.getLayoutParams().height= (int)screenHeight*55/1000;
        ViewGroup.MarginLayoutParams en = (ViewGroup.MarginLayoutParams)
                endsWithField.getLayoutParams();
        en.setMargins((int) screenWidth*3/1000, (int)screenHeight*5/1000, 0, 0);
        new ButtonBackground(endsWithField, (int)screenHeight*20/100).setOutlinedBackground
                (4);
        endsWithField.setGravity(Gravity.CENTER);
        endsWithField.setLineSpacing(0, 0.7f);
        endsWithField.setTextColor(Color.BLACK);
        endsWithField.setHintTextColor(Color.parseColor("#700000ff"));
        endsWithField.setOnFocusChangeListener(new FocusChangeListener
                (this));
        searchSsb.clear();
        searchSsb.append(getText(R.string.Biten));
        searchSsb.setSpan
                (new RelativeSizeSpan(0.8f), 0, getText(R.string.Biten).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        endsWithField.setHint(searchSsb);
        endsWithField.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        endsWithField.setTypeface(null, Typeface.BOLD);
        endsWithField.setPadding(5, 0, 5, 0);

        // bul butonu:
        searchButton = overlayView.findViewById(R.id.Hbul);

        searchButton.getLayoutParams().width= (int) screenWidth*24/100;
        searchButton.getLayoutParams().height= (int)screenHeight*6/100;
        ViewGroup.MarginLayoutParams bul = (ViewGroup.MarginLayoutParams)
                searchButton.getLayoutParams();
        bul.setMargins((int) screenWidth*8/100, (int)screenHeight*10/1000, 0, 0);
        new ButtonBackground(searchButton, (int)screenHeight*20/100).setStateBackground(
                3, Color.parseColor("#001010")
                ,Color.parseColor("#FF808080")
                ,Color.parseColor("#FF363A58")
                ,Color.parseColor("#FF808080"), false);
        searchButton.setGravity(Gravity.CENTER);
        searchButton.setText(getText(R.string.Bul));
        searchButton.setTextColor(Color.WHITE);
        searchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) screenHeight*20/1000);
        searchButton.setTypeface(null, Typeface.BOLD);
        // The panel's find button uses ToggleOverlayListener, while the keyboard's find key uses
        // SearchButtonListener.
        searchButton.setOnClickListener(new ToggleOverlayListener(this));
        // temizle butonu:

        clearButton = overlayView.findViewById(R.id.Htemiz);
        clearButton.setText(getText(R.string.Temizle));

        clearButton.getLayoutParams().width= (int) screenWidth*24/100;
        clearButton.getLayoutParams().height= (int)screenHeight*6/100;
        ViewGroup.MarginLayoutParams temiz = (ViewGroup.MarginLayoutParams)
                clearButton.getLayoutParams();
        temiz.setMargins(0, (int)screenHeight*10/1000, (int) screenWidth*8/100, 0);

        new ButtonBackground(clearButton, (int)screenHeight*20/100).setStateBackground(
                3, Color.parseColor("#001010")
                ,Color.parseColor("#FF808080")
                ,Color.parseColor("#FF363A58")
                ,Color.parseColor("#FF808080"), false);
        clearButton.setTextColor(Color.WHITE);
        clearButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) screenHeight*20/1000);
        clearButton.setTypeface(null, Typeface.BOLD);
        clearButton.setOnClickListener(new ClearClickListener(this));
        // bulunan kelimelerin sayısı:
        countLabel = overlayView.findViewById(R.id.Htoplamkelime);
        // The count label's width is taken from screen height (40%), not from its width.
        countLabel.getLayoutParams().width= (int)screenHeight*40/100;

        countLabel.setTextColor(Color.BLACK);
        countLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 25f / 1000f);
        countLabel.setGravity(Gravity.CENTER);
        countLabel.setTypeface(null, Typeface.BOLD);
        // kelime uzunluğu basliği:
        lengthOptions= new ArrayList<>();
        // The first item is the spinerbaslık text, followed by one entry for each length from 2 to
        // 12 made by replacing "rakam" in spinerkisim, 12 items in all; updateResults uses the
        // same template for its length rows.
        lengthOptions.add(new StringBuilder("")
                .append(getText(R.string.spinerbaslık)).toString());
        int rakam = 2;
        for(rakam=2;rakam<13;rakam++){
            String dar = getText(R.string.spinerkisim).toString();
            dar = dar.replace("rakam", "" + rakam);
            lengthOptions.add(dar);
        }

        lengthLabel = overlayView.findViewById(R.id.HSpinneroyunaltı);
        lengthLabel.getLayoutParams().height= (int)screenHeight*55/1000;
        lengthLabel.getLayoutParams().width= (int) screenWidth*15/100;
        Drawable lengthArrow = getResources().getDrawable
                (R.drawable.ok3);
        lengthArrow.setBounds(0, 0, (int)screenHeight*15/1000, (int)screenHeight*15/1000);
        // The arrow is drawn below the text as the bottom compound drawable, with bounds of 1.5%
        // of screen height.
        lengthLabel.setCompoundDrawables(null, null, null, lengthArrow);
        lengthLabel.setPadding(0, 0, 0, 0);
        lengthLabel.setTextColor(Color.WHITE);
        lengthLabel.setTypeface(null, Typeface.BOLD);
        lengthLabel.setGravity(Gravity.CENTER);
        // Spans left from the earlier hints are removed before the 0.6 span is set for this label.
        searchSsb.clearSpans();
        searchSsb.clear();
        searchSsb.append(getText(R.string.kelimeuzunlugu));
        searchSsb.setSpan
                (new RelativeSizeSpan(0.6f), 0, getText(R.string.kelimeuzunlugu).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        lengthLabel.setText(searchSsb);

        ViewGroup.MarginLayoutParams sb = (ViewGroup.MarginLayoutParams)
                lengthLabel.getLayoutParams();
        sb.setMargins((int) screenWidth*15/1000, (int)screenHeight*6/1000, 0, 0);
        new ButtonBackground(lengthLabel, (int)screenHeight*20/100).setStateBackground(
                3, Color.parseColor("#001010")
                ,Color.parseColor("#FF808080")
                ,Color.parseColor("#FF363A58")
                ,Color.parseColor("#FF808080"), false);
        // uzunluk secilen spinner:
        lengthSpinner = overlayView.findViewById(R.id.HSpinner);
        lengthSpinner.getLayoutParams().height= (int)screenHeight*55/1000;
        lengthSpinner.getLayoutParams().width= (int) screenWidth*15/100;
        lengthSpinner.setPadding(
                0, (int)screenHeight*55/1000, 0, 0);

        ViewGroup.MarginLayoutParams lengthSpinParams = (ViewGroup.MarginLayoutParams) lengthSpinner.getLayoutParams();
        lengthSpinParams.setMargins((int) screenWidth * 15 / 1000, (int) screenHeight * 6 / 1000, 0, 0);
        lengthSpinner.setDropDownWidth((int) screenWidth*40/100);
        lengthSpinner.setDropDownVerticalOffset(0);

        ThemedDropdownAdapter themedDropdownAdapter = new ThemedDropdownAdapter
                (this,this,android.R.layout.simple_list_item_1,lengthOptions);

        lengthSpinner.setAdapter(themedDropdownAdapter);

        // SpinnerLengthListener is given the shared searchSsb as well as this service.
        lengthSpinner.setOnItemSelectedListener(new SpinnerLengthListener(this
                ,searchSsb));

        // resultHeader is found only in setupToolbar, so this call must come before any
        // updateResults call, which writes to it.
        setupToolbar();

        expandButton = overlayView.findViewById(R.id.genislebuton);
        expandButton.getLayoutParams().width= (int)screenHeight*6/100;
        expandButton.getLayoutParams().height= (int)screenHeight*6/100;
        expandButton.setVisibility(View.VISIBLE);
        expandButton.setBackgroundResource(R.drawable.kay);
        // Dragging the expand button is handled by ResizeTouchListener.
        expandButton.setOnTouchListener(new ResizeTouchListener(this));

// Both helpers add windows through windowManager, which is already set; the keyboard and the
// bubble both start hidden.
setupKeyboard();
setupBubble();
        // The progress bar is a square of 7% of screen height.
        progressBar = overlayView.findViewById(R.id.progressBarfloat);
        progressBar.getLayoutParams().height = (int) screenHeight * 7 / 100;
        progressBar.getLayoutParams().width = (int) screenHeight * 7 / 100;

        // sozluk arka planda yuklenir
        new Thread() {
            // Reads kelime1.txt from the assets line by line on a worker thread, one WordEntry per
            // line in file order; onCreate returns without waiting for it.
            @Override
            public void run() {
                String defaultWordString;
                // A local alias of the field, so each line is added straight into the shared
                // dictionary list.
                ArrayList<WordEntry> currentDictionary = dictionary;
                BufferedReader bufferedReader;
                try {
                    bufferedReader = new BufferedReader
                            (new InputStreamReader(getAssets().open
                                    ("kelime1.txt")));
                    defaultWordString = bufferedReader.readLine();
                    while (defaultWordString != null) {
                        currentDictionary.add(new WordEntry(defaultWordString));
                        defaultWordString = bufferedReader.readLine();
                    }
                    bufferedReader.close();
                } catch (final IOException exception) {
                    exception.printStackTrace();
                }
                // Set false after the try whether the file was read fully, partly or not at all,
                // because the catch does not return; after a failed read, dictionary holds
                // whatever lines came before the error.
                dictionaryLoading = false;
            }
        }.start();

        // GOOGLE ADS:
        AdView adView = overlayView.findViewById(R.id.hayaletadview);
        // A default AdRequest with no extra settings is loaded into the ad view at the bottom of
        // the panel.
        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(builder.build());

    }

    /**
     * True until the loader thread in onCreate finishes; that thread is the only writer shown.
     */
    public boolean dictionaryLoading = true;

    /**
     * Creates the floating keyboard window: a drag handle, three rows of letter keys from
     * keyboardRow1 to keyboardRow3, and a bottom row with a find key ending at the screen center
     * and a backspace key starting there. The window is added with visibility GONE.
     */
    @SuppressLint({"ClickableViewAccessibility", "InflateParams", "SetTextI18n", "UseCompatLoadingForDrawables"})
   public void setupKeyboard() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        keyboardView = layoutInflater.inflate
                (R.layout.klavye, null);

        // The keyboard window is the full screen width and as tall as its content, with the same
        // overlay type and focus flag as the main panel.
        keyboardParams = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new WindowManager.LayoutParams((int) screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT) :
                new WindowManager.LayoutParams((int) screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);

        // With CENTER gravity, x and y are offsets from the screen center, so y of 30% of height
        // puts the keyboard's center that far below the middle; 2340 px gives y = 702.
        keyboardParams.gravity = (Gravity.CENTER);
        keyboardParams.x =  0;
        keyboardParams.y = (int)screenHeight*3/10;

        // The window is added before its keys are built; views added afterwards still appear in
        // it.
        windowManager.addView(keyboardView, keyboardParams);

        keyboardView.setBackgroundColor(Color.TRANSPARENT);
        keyboardView.setVisibility(View.GONE);

        // tuş yerleştirme:
        final RelativeLayout relativeLayoutzort
                = keyboardView.findViewById(R.id.maingirid1);
        relativeLayoutzort.getLayoutParams().width= (int) screenWidth;

        final TextView klavyecancel = keyboardView.findViewById(R.id.klavyecancel);
        klavyecancel.setBackgroundResource(R.drawable.cancel);
        klavyecancel.getLayoutParams().height= (int)screenHeight*4/100;
        klavyecancel.getLayoutParams().width= (int)screenHeight*4/100;

        // The cancel button on the keyboard uses FloatWidgetClickListener.
        klavyecancel.setOnClickListener
                (new FloatWidgetClickListener
                        (this));

        // The drag handle is a square of 6% of screen height, centered in maingirid1.
        final RelativeLayout.LayoutParams rtetset=new RelativeLayout.LayoutParams((int)screenHeight*6/100,(int)screenHeight*6/100);
        rtetset.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        final TextView text=new TextView(this);
        text.setBackgroundResource(R.drawable.kay2);

        text.setLayoutParams(rtetset);
        text.setGravity(Gravity.CENTER);

        // klavye penceresini surukleme
        text.setOnTouchListener(new View.OnTouchListener() {
            // These hold the window position and the raw touch point saved at ACTION_DOWN, so each
            // MOVE is measured from the start of the gesture.
            private float touchX,touchY;
            private int startX,startY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // On DOWN the window position and the raw screen touch point are saved; on MOVE
                // the window moves by how far the finger has gone since then, e.g. start y 702 and
                // rawY going from 1500 to 1420 gives y 622. Raw coordinates are used because the
                // handle moves with the window, so view-relative ones would shift under the
                // finger.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = keyboardParams.x;
                        startY = keyboardParams.y;
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        break;

                    case MotionEvent.ACTION_MOVE:

                        keyboardParams.x = startX + (int) (event.getRawX() - touchX);
                        keyboardParams.y = startY + (int) (event.getRawY() - touchY);

                        windowManager.updateViewLayout(keyboardView, keyboardParams);
                        break;

                    // Other actions return false; DOWN returns true, which the view needs in order
                    // to receive the MOVE events that follow.
                    default:
                        return false;
                }
                return true;
            }
        });

        relativeLayoutzort.addView(text);

        final GridLayout harfSira2 = keyboardView.findViewById(R.id.maingirid2);
        final GridLayout harfSira3 = keyboardView.findViewById(R.id.maingirid3);
        final GridLayout harfSira4 = keyboardView.findViewById(R.id.maingirid4);

        addLetterButtons(harfSira2,keyboardRow1);
        addLetterButtons(harfSira3,keyboardRow2);
        addLetterButtons(harfSira4,keyboardRow3);

        RelativeLayout relativeLayoutalt
                = keyboardView.findViewById(R.id.Relativsira5);
        relativeLayoutalt.getLayoutParams().width=(int) screenWidth;

        // The find key is 2/11 of screen width wide, and its left margin is half the width minus
        // its own width, so it ends exactly at the center: 1080 px gives 540 - 196 = 344 and a
        // right edge at 540.
        final RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams((int)screenWidth*2/11,(int)screenWidth*3/22);
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        int dar=(int)screenWidth/2-(int)screenWidth*2/11;
        param.setMargins(dar, 0, 0, 0);
        final TextView textb=new TextView(this);

        textb.setLayoutParams(param);
        new ButtonBackground(textb,5).setLayeredBackground(Color.parseColor("#3a33f5")
                ,Color.parseColor("#1f1b87")
                ,Color.parseColor("#0b0a40"));
        textb.setText(getText(R.string.Bul));
        textb.setGravity(Gravity.CENTER);
        textb.setTypeface(null, Typeface.BOLD);
        textb.setTextColor(Color.WHITE);

        // The keyboard's find key runs SearchButtonListener.
        textb.setOnClickListener(new SearchButtonListener(this));
        relativeLayoutalt.addView(textb);

        // geri butonu:

        final TextView backsp=new TextView(this);

        final RelativeLayout.LayoutParams paramb=new RelativeLayout.LayoutParams((int)screenWidth*2/11,(int)screenWidth*3/22);
        paramb.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        paramb.addRule(RelativeLayout.ALIGN_PARENT_START);
        // The backspace key starts at the screen center, directly right of the find key and the
        // same size.
        int dark=(int)screenWidth/2;
        paramb.setMargins(dark, 0, 0, 0);

        backsp.setLayoutParams(paramb);
        backsp.setGravity(Gravity.CENTER);

        new ButtonBackground(backsp,5).setLayeredBackground(Color.parseColor("#fc1219")
                ,Color.parseColor("#96090e")
                ,Color.parseColor("#400305"));
        backsp.setTypeface(null, Typeface.BOLD);
        backsp.setTextColor(Color.WHITE);
        Drawable drawable=getResources().getDrawable
                (R.drawable.back);
        // The back icon is scaled to 8/110 by 10/110 of screen width, 78×98 px on a 1080 px
        // screen, and set on top with a 2/110 top padding.
        int Hfarkzit=(int)screenWidth*8/110;
        int Hzout=(int)screenWidth*10/110;
        drawable.setBounds( 0,0, Hfarkzit, Hzout);

        backsp.setPadding(0, (int)screenWidth*2/110,0,0);
        backsp.setCompoundDrawables(null, drawable, null, null);

        // A long press and a short click go to two different listeners.
        backsp.setOnLongClickListener(new BackspaceLongClickListener(this));
        backsp.setOnClickListener(new BackspaceClickListener(this));
        relativeLayoutalt.addView(backsp);

    }

    /**
     * Finds and sizes the row above the result list: the sort button, the best-word header and the
     * length-sort button. The row is hidden at first, full screen width, 5% of height tall and 21%
     * of height down.
     */
    public final void setupToolbar() {
        // ust simgeler

        optionsBar = overlayView.findViewById(R.id.HRelativsira);
        optionsBar.getLayoutParams().height= (int) screenHeight*5/100;
        optionsBar.getLayoutParams().width= (int) screenWidth;
        optionsBar.setVisibility(View.INVISIBLE);

        ViewGroup.MarginLayoutParams optionsParams = (ViewGroup.MarginLayoutParams) optionsBar.getLayoutParams();
        optionsParams.setMargins(0, (int) screenHeight * 21 / 100, 0, 0);

        sortButton = overlayView.findViewById(R.id.Haz);

        sortButton.getLayoutParams().height= (int)screenHeight*5/100;
        sortButton.getLayoutParams().width= (int)screenHeight*5/100;
        sortButton.setBackgroundResource(R.drawable.az);
        sortButton.setOnClickListener(new SortClickListener(this));

        resultHeader = overlayView.findViewById(R.id.Henbuyuk);

        resultHeader.getLayoutParams().height= (int)screenHeight*5/100;
        resultHeader.getLayoutParams().width= (int) screenWidth*65/100;
        resultHeader.setBackgroundResource(R.drawable.recbaslik);
        ViewGroup.MarginLayoutParams lp6 = (ViewGroup.MarginLayoutParams) resultHeader.getLayoutParams();
        // The header gets 1% of screen width as margin on each side, between the two 5%-of-height
        // square buttons.
        lp6.setMargins((int) screenWidth / 100, 0, (int) screenWidth / 100, 0);

        resultHeader.setTextColor(Color.BLACK);
        resultHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 3f / 100f);
        resultHeader.setGravity(Gravity.CENTER);
        resultHeader.setTypeface(null, Typeface.BOLD);

        lengthSortButton = overlayView.findViewById(R.id.Hbd);

        lengthSortButton.getLayoutParams().height= (int)screenHeight*5/100;
        lengthSortButton.getLayoutParams().width= (int)screenHeight*5/100;
        lengthSortButton.setBackgroundResource(R.drawable.bd);

        // The second button uses RefreshListListener, while the first uses SortClickListener.
        lengthSortButton.setOnClickListener(new RefreshListListener(this));
    }

    /**
     * Creates the bubble in its own window, a square of 7% of screen height at top center, added
     * hidden. A short tap on it shows the main panel and hides the keyboard and the bubble; a drag
     * moves it around.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupBubble(){

        bubbleButton = new Button(this);
        bubbleButton.setVisibility(View.GONE);

        bubbleParams = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new WindowManager.LayoutParams((int)screenHeight*7/100, (int)screenHeight*7/100,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT) :
                new WindowManager.LayoutParams((int)screenHeight*7/100, (int)screenHeight*7/100,
                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);

        bubbleParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;

        windowManager.addView(bubbleButton, bubbleParams);

        bubbleButton.setBackgroundResource(R.drawable.icon);

        // surukleme; kisa dokunusta ana pencere geri acilir
        bubbleButton.setOnTouchListener(new View.OnTouchListener() {
            // These hold the bubble position and the raw touch point from ACTION_DOWN, which both
            // the tap test and the drag use.
            private int startX, startY;
            private float touchX, touchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        startX = bubbleParams.x;
                        startY = bubbleParams.y;
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        // Returning true on DOWN is what lets the UP and MOVE events of the
                        // gesture reach this listener.
                        return true;

                    case MotionEvent.ACTION_UP:
                        int Xdiff = (int) (event.getRawX() - touchX);
                        int Ydiff = (int) (event.getRawY() - touchY);

                        // Movement under 10 px on both axes counts as a tap: landing at (500, 300)
                        // and lifting at (506, 297) gives 6 and -3, so the panel comes back, while
                        // a lift at (540, 300) counts as a drag and changes nothing.
                        if (Math.abs(Xdiff) < 10 && Math.abs(Ydiff) < 10) {
                            overlayView.setVisibility(View.VISIBLE);
                            keyboardView.setVisibility(View.GONE);
                            bubbleButton.setVisibility(View.GONE);
                        }
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        bubbleParams.x = startX + (int) (event.getRawX() - touchX);
                        bubbleParams.y = startY + (int) (event.getRawY() - touchY);

                        windowManager.updateViewLayout(bubbleButton, bubbleParams);
                        return true;

                }
                // Actions other than DOWN, UP and MOVE are not consumed.
                return false;
            }
        });
    }
    /**
     * Returns the highest-scoring word by scoreWord, not the longest, followed by two spaces and
     * its score. Only a strictly higher score replaces the current best, so among tied words the
     * first wins. If the list is empty or every score is 0, the result is an empty word followed
     * by "  0". Length rows in the list are scored like any other string.
     */
    public String findLongestWord(List<String> words) {
        StringBuilder bestWord = new StringBuilder();
        bestWord.setLength(0);
        int maxScore = 0;

        for (int wordIndex = 0; wordIndex < words.size(); wordIndex++) {
            int currentScore = scoreWord(words.get(wordIndex));
            if (currentScore > maxScore) {
                bestWord.setLength(0);
                bestWord.append(words.get(wordIndex));
                maxScore = currentScore;
            }
        }

        // The score is computed again for the chosen word; it equals maxScore, or 0 when nothing
        // was chosen.
        return bestWord.toString() + "  " + scoreWord(bestWord.toString());
    }

    /**
     * Appends dictionary words to allWords by two rules: any word no longer than wordLength, and
     * any longer word that has exactly wordLength characters left after the given letters are
     * removed from it. allWords is not cleared here, so each call adds to what is already there.
     */
    public void addMatchingWords(String letters, int wordLength) {
        ArrayList<String> letterCutter = new ArrayList<>();

        int index = 0;
        while (index < letters.length()) {
            letterCutter.add(Character.toString(letters.charAt(index)));
            index++;
        }

        // A word can be at most wordLength plus the number of letters long to be tested:
        // wordLength 3 and letters "AB" test words of length 3 to 5.
        int remainingScore = letters.length();
        StringBuilder text = new StringBuilder();
        int wordIndex = 0;

        while (wordIndex < dictionary.size()) {
            int dictationWord = dictionary.get(wordIndex).word.length();

            if (wordLength + remainingScore >= dictationWord && wordLength <= dictationWord) {
                text.setLength(0);
                text.append(dictionary.get(wordIndex).word);

                int letterIndex = 0;
                while (letterIndex < letters.length()) {

                    // Each given letter removes its first occurrence from the working copy, and
                    // absent letters are skipped; a letter given twice removes two occurrences.
                    if (text.toString().contains(letterCutter.get(letterIndex))) {
                        int start = text.toString().indexOf(letterCutter.get(letterIndex));
                        text.deleteCharAt(start);

                        // Checked after every removal. Each removal shortens the copy by one, so
                        // it can equal wordLength at most once, and this rule adds a word at most
                        // once. With wordLength 3, letters "AB" and word "CABE", removing A leaves
                        // "CBE" (3 letters), so the word is added; removing B then leaves "CE".
                        if (text.length() == wordLength) {
                            allWords.add(dictionary.get(wordIndex).word);
                        }
                    }
                    letterIndex++;
                }
            }

            // Words up to wordLength long are added without any letter test. The rule above needs
            // a word longer than wordLength, so the two rules never both add the same entry in one
            // call.
            if (wordLength >= dictationWord) {
                allWords.add(dictionary.get(wordIndex).word);
            }

            wordIndex++;
        }

        text.setLength(0);
    }

    /**
     * Once onCreate has got as far as inflating the panel, the service kills its own process; the
     * system then removes all three overlay windows with it, and super.onDestroy does not get to
     * run.
     */
    @Override
    public void onDestroy() {
        if (overlayView != null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        super.onDestroy();
    }
}
