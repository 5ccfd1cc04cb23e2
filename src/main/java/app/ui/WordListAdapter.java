/*
 * Binds WordItem entries to RecyclerView rows made of a word title, a score badge and an HTML
 * description that only the selected row shows. onBindViewHolder colours each word against the
 * constructor's search inputs. Letters not covered by targetWord turn red, greenHint and blueHint
 * mark the start and end, and the last match of the filterChars pattern is coloured. Single c, r
 * and l are then shown as CH, RR and LL. computeScore sums letterScores per character. Rows
 * containing the harflikelimeler or spinerkisim strings appear as plain, unclickable text, and
 * every size derives from screenWidth.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.WordModel.WordItem;
import common.util.text.helpers.CharFilterUtil;
import java.util.ArrayList;

import mots.recherche.R;

public class WordListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public WordSelectionListener selectionListener;
    public final ArrayList<WordItem> items;
    /**
     * −1 means no row is selected; the row at this position is activated and shows its
     * description.
     */
    public int selectedPosition = -1;
    public final LayoutInflater inflater;
    /**
     * Base for row sizes; e.g. 1080 gives a 54 px title height and a 43 px square badge.
     */
    public final int screenWidth;
    /**
     * Divided by 100 to give the badge's right margin; e.g. 500 gives 5 px.
     */
    public final int marginRight;
    public final String blueHint;
    public final String targetWord;
    public final String filterChars;
    public  final String greenHint;
    /**
     * When true the badge is made INVISIBLE, so it still takes up its space in the row.
     */
    public final boolean hideNumbers;
    /**
     * Applied to the title and badge backgrounds when a holder is created; Drawable alpha ranges
     * from 0 to 255.
     */
    public int alpha;
    /**
     * Points for each character of the alphabet string in computeScore, matched by index: 31
     * entries for its 31 characters, e.g. 'A' scores 1, 'Z' scores 10 and the trailing space
     * scores 0.
     */
    public final int[] letterScores = new int[]{1, 3, 3, 2, 1, 4, 2, 4, 1, 8, 1, 1, 3, 1, 8, 1, 3, 5, 1, 1, 1, 1, 1, 4, 8, 4, 10, 8, 5, 8, 0};


    /**
     * Styles its three views once, at creation, from screenWidth, alpha and hideNumbers, so later
     * changes to alpha do not reach holders that already exist.
     */
    public class WordViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView scrambleView;

        public WordViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.Textbaslik);
            this.titleView.setTypeface(null, Typeface.BOLD);
            this.titleView.setGravity(Gravity.CENTER);
            this.titleView.setTextColor(Color.BLACK);
            this.titleView.getLayoutParams().height = screenWidth * 5 / 100;
            titleView.setBackgroundResource(R.drawable.recbaslik);
            this.titleView.getBackground().setAlpha(alpha);// alpha degeri verilir.

            this.descriptionView = view.findViewById(R.id.Textaciklama);
            this.descriptionView.setTextColor(Color.YELLOW);
            // The description text is 2.5% of screenWidth in pixels, e.g. 27 px at 1080.
            this.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (screenWidth * 25) / 1000.0f);
            this.descriptionView.setTypeface(null, Typeface.BOLD_ITALIC);
            this.descriptionView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            this.descriptionView.setBackgroundResource(R.drawable.recaciklama);
            this.descriptionView.setPadding(5, 0, 5, 0);

            this.scrambleView = view.findViewById(R.id.Textscrable);
            this.scrambleView.getLayoutParams().height = screenWidth * 4 / 100;
            this.scrambleView.getLayoutParams().width = screenWidth * 4 / 100;
            scrambleView.setBackgroundResource(R.drawable.yuvarlak);
            this.scrambleView.setTextColor(Color.WHITE);
            this.scrambleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (screenWidth * 20) / 1000.0f);
            this.scrambleView.setTypeface(null, Typeface.BOLD);
            MarginLayoutParams layoutParams2 = (MarginLayoutParams) this.scrambleView.getLayoutParams();
            // The top margin is 0.5% of screenWidth after integer division, e.g. 5 px at 1080.
            layoutParams2.setMargins(0, screenWidth * 5 / 1000, marginRight / 100, 0);
            this.scrambleView.setGravity(Gravity.CENTER);
            this.scrambleView.getBackground().setAlpha(alpha); // alpha degeri verilir.
            if (hideNumbers) {
                this.scrambleView.setVisibility(View.INVISIBLE);
            } else {
                this.scrambleView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The adapter keeps the caller's list object itself, so clearItems empties that same list.
     */
    public WordListAdapter(Context context, ArrayList<WordItem> items, int screenWidth, int marginRight, String targetWord, String greenHint, String filterChars, String blueHint, boolean hideNumbers, int alpha) {
        this.inflater = LayoutInflater.from(context);
        this.screenWidth = screenWidth;
        this.marginRight = marginRight;
        this.greenHint = greenHint;
        this.filterChars = filterChars;
        this.blueHint = blueHint;
        this.targetWord = targetWord;
        this.items = items;
        this.hideNumbers = hideNumbers;
        this.alpha = alpha;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With attachToRoot set to false the RecyclerView adds the row itself, while the parent
        // still provides the MarginLayoutParams cast below.
        View inflate = this.inflater.inflate(R.layout.infilatelayot, viewGroup, false);
        MarginLayoutParams layoutParams = (MarginLayoutParams) inflate.getLayoutParams();
        layoutParams.setMargins(0, (this.screenWidth * 2) / 1000, 0, 0);
        return new WordViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WordViewHolder wordViewHolder = (WordViewHolder) viewHolder;
        WordItem item = this.items.get(i);
        boolean isSelected = i == this.selectedPosition;
        // Header rows containing the harflikelimeler text skip all colouring and are handled at
        // the end of this method.
        if (!item.word.contains(this.context.getResources().getText(R.string.harflikelimeler))) {
            // Words of 18 or more characters are shown plain, with their score.
            if (item.word.length() >= 18) {
                CharFilterUtil.setScaledTextSize(screenWidth, 25.0F, 1000.0F, wordViewHolder.titleView, 0);
                wordViewHolder.titleView.setText(item.word);
                // The score comes from the raw word, so long words get a number but no colouring.
                wordViewHolder.scrambleView.setText(computeScore(item.word));
            } else {
                TextView titleView = wordViewHolder.titleView;
                String word = item.word;
                TextView scoreView = wordViewHolder.scrambleView;
                SpannableStringBuilder styledWord = new SpannableStringBuilder();
                styledWord.append(word);
                StringBuilder targetBuilder = new StringBuilder();
                targetBuilder.append(this.targetWord);
                StringBuilder targetLetters = new StringBuilder();
                targetLetters.append(targetBuilder);
                // wordLetters starts as a copy of word, and letters covered by the target are
                // crossed out with '-'.
                StringBuilder wordLetters = CharFilterUtil.newBuilder(word);
                // hedef kelimede bulunan harfler isaretlenir, kalanlar kirmizi olur
                for (int j = 0; j < targetLetters.length(); j++) {
                    if (CharFilterUtil.indexOfCharIn(targetLetters, j, wordLetters) != -1) {
                        // Each target letter crosses out only the first remaining match, so a
                        // repeated letter is covered only as often as it appears in targetWord.
                        // E.g. target "CAS" and word "CASA" leave "---A", so only the final A
                        // turns red.
                        wordLetters.setCharAt(wordLetters.indexOf(Character.toString(targetLetters.charAt(j))), '-');
                    }
                }
                // Indices line up with styledWord because both start as the same word.
                for (int j = 0; j < wordLetters.length(); j++) {
                    if (wordLetters.charAt(j) != '-') {
                        styledWord.setSpan(new ForegroundColorSpan(Color.RED), j, j + 1, 0);
                    }
                }
                targetLetters.setLength(0);
                wordLetters.setLength(0);
                targetBuilder.setLength(0);
                StringBuilder prefix = new StringBuilder();
                prefix.append(greenHint);
                StringBuilder suffix = new StringBuilder();
                suffix.append(blueHint);
                StringBuilder pattern = new StringBuilder();
                pattern.append(filterChars);
                // Green covers the first greenHint.length() characters whenever the hint occurs
                // anywhere in the word. The length check skips an empty hint, which contains()
                // would otherwise always match.
                if (styledWord.toString().contains(prefix) && prefix.length() > 0) {
                    styledWord.setSpan(new ForegroundColorSpan(Color.parseColor("#00CC00")), 0, prefix.length(), 0);
                }
                // Likewise, blue covers the last blueHint.length() characters.
                if (styledWord.toString().contains(suffix) && suffix.length() > 0) {
                    styledWord.setSpan(new ForegroundColorSpan(Color.BLUE), styledWord.length() - suffix.length(),
                            styledWord.length(), 0);
                }
                // Only characters from the alphabet string and '*' wildcards stay in the pattern.
                for (int j = pattern.length() - 1; j >= 0; j--) {
                    // The loop runs backwards, so deleteCharAt does not shift characters that are
                    // still to be checked.
                    if (!CharFilterUtil.isAllowedChar(pattern, j, "ABCDEFGHIJKLMN\u00d1OPQRSTUWVXYZrcl ")
                            && pattern.charAt(j) != '*') {
                        pattern.deleteCharAt(j);
                    }
                }
                StringBuilder patternCopy = CharFilterUtil.copyBuilder(pattern);
                StringBuilder maskedWord = CharFilterUtil.newBuilder(word);
                for (int j = 0; j < maskedWord.length(); j++) {
                    if (CharFilterUtil.indexOfCharIn(maskedWord, j, patternCopy) == -1) {
                        maskedWord.setCharAt(j, '*');
                    }
                }
                // desene uyan son bolum renklendirilir
                if (maskedWord.toString().contains(patternCopy)) {
                    // position starts at the last match of patternCopy in maskedWord and moves
                    // through the match; kept letters turn red and '*' positions violet. E.g.
                    // masked "*A*A" with pattern "*A" matches at 2, so index 2 turns violet and
                    // index 3 red. maskedWord has the word's length, so the spans fall on the same
                    // letters. An empty pattern matches at the end, so the loop exits at once.
                    int position = maskedWord.toString().lastIndexOf(patternCopy.toString());
                    while (true) {
                        int matchStart = maskedWord.toString().lastIndexOf(patternCopy.toString());
                        if (position >= patternCopy.length() + matchStart) {
                            break;
                        }
                        if (maskedWord.charAt(position) != '*') {
                            styledWord.setSpan(new ForegroundColorSpan(Color.RED), position, position + 1, 0);
                        }
                        if (maskedWord.charAt(position) == '*') {
                            styledWord.setSpan(new ForegroundColorSpan(Color.parseColor("#df73ff")), position,
                                    position + 1, 0);
                        }
                        position++;
                    }
                }
                if (!styledWord.toString().contains(context.getResources().getText(R.string.harflikelimeler))) {
                    SpannableStringBuilder scoreText = new SpannableStringBuilder();
                    // The score is taken before c, r and l are expanded, so each counts as one
                    // character at its own letterScores value.
                    scoreText.append(computeScore(styledWord.toString()));
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the badge text is drawn 1.2 times
                    // larger.
                    scoreText.setSpan(new RelativeSizeSpan(1.2F), 0, computeScore(styledWord.toString()).length(), 33);
                    scoreView.setText(scoreText);
                    scoreText.clear();
                }
                StringBuilder chMarker = CharFilterUtil.newBuilder("c");
                StringBuilder rrMarker = CharFilterUtil.newBuilder("r");
                StringBuilder llMarker = new StringBuilder();
                llMarker.append("l");
                wordLetters.setLength(0);
                StringBuilder expanded = new StringBuilder();
                expanded.append(styledWord);
                // tek harfle tutulan c, r, l harfleri CH, RR, LL olarak gosterilir
                if (expanded.toString().contains(chMarker.toString())) {
                    // expanded mirrors styledWord's text, so both grow in step as each marker
                    // becomes two letters. E.g. "cao" becomes "CHao", and the loop goes on at
                    // index 1, now H, so inserted letters are never matched again.
                    for (int j = 0; j < expanded.length(); j++) {
                        if (expanded.charAt(j) == chMarker.charAt(0)) {
                            int end = j + 1;
                            expanded.replace(j, end, "CH");
                            styledWord.replace(j, end, "CH");
                            styledWord.setSpan(new ForegroundColorSpan(Color.parseColor("#9e0596")), j, j + 2, 0);
                        }
                    }
                }
                if (expanded.toString().contains(rrMarker.toString())) {
                    for (int j = 0; j < expanded.length(); j++) {
                        if (expanded.charAt(j) == rrMarker.charAt(0)) {
                            int end = j + 1;
                            expanded.replace(j, end, "RR");
                            styledWord.replace(j, end, "RR");
                            styledWord.setSpan(new ForegroundColorSpan(Color.parseColor("#9e0596")), j, j + 2, 0);
                        }
                    }
                }
                if (expanded.toString().contains(llMarker.toString())) {
                    for (int j = 0; j < expanded.length(); j++) {
                        if (expanded.charAt(j) == llMarker.charAt(0)) {
                            int end = j + 1;
                            expanded.replace(j, end, "LL");
                            styledWord.replace(j, end, "LL");
                            styledWord.setSpan(new ForegroundColorSpan(Color.parseColor("#9e0596")), j, j + 2, 0);
                        }
                    }
                }
                patternCopy.setLength(0);
                maskedWord.setLength(0);
                titleView.setText(styledWord);
                styledWord.clear();
            }
            CharFilterUtil.setScaledTextSize(screenWidth, 30.0F, 1000.0F, wordViewHolder.titleView, 0);
        }
        // The two-argument fromHtml exists from API 24. Legacy parsing matches the older call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wordViewHolder.descriptionView.setText(Html.fromHtml(this.items.get(i).answer, Html.FROM_HTML_MODE_LEGACY));
        } else {
            wordViewHolder.descriptionView.setText(Html.fromHtml(this.items.get(i).answer));
        }
        // Only the row at selectedPosition is activated and shows its description. The click
        // listener receives the position and whether that row is currently selected.
        wordViewHolder.titleView.setActivated(isSelected);
        wordViewHolder.descriptionView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        wordViewHolder.titleView.setOnClickListener(new WordClickListener(this, i, isSelected));
        // For header rows the listener set just above is removed and the badge hidden, so they
        // cannot be expanded. For spinerkisim rows this also replaces the coloured title built
        // earlier with the plain word.
        if (item.word.contains(this.context.getResources().getText(R.string.harflikelimeler)) || item.word.contains(this.context.getResources().getText(R.string.spinerkisim))) {
            wordViewHolder.titleView.setText(item.word);
            wordViewHolder.scrambleView.setVisibility(View.INVISIBLE);
            wordViewHolder.titleView.setOnClickListener(null);
            wordViewHolder.titleView.setCompoundDrawables(null, null, null, null);
            CharFilterUtil.setScaledTextSize(screenWidth, 30.0F, 1000.0F, wordViewHolder.titleView, 0);
        }

    }








    /**
     * Adds letterScores for each character found in the alphabet string; any other character adds
     * nothing. E.g. "CASA" gives 3+1+1+1 = "6", and an empty word gives "0".
     */
    public final String computeScore(String word) {
        int score = 0;
        for (int index = 0; index < word.length(); index++) {
            String alphabet = "ABCDEFGHIJKLMNÑOPQRSTUWVXYZrcl ";
            StringBuilder letter = CharFilterUtil.newBuilder("").append(word.charAt(index));
            if (alphabet.contains(letter.toString())) {
                letter = CharFilterUtil.newBuilder("");
                letter.append(word.charAt(index));
                score += this.letterScores[alphabet.indexOf(letter.toString())];
            }
        }
        return String.valueOf(score);
    }

    /**
     * Empties the shared list but does not notify the adapter's observers of the change.
     */
    public void clearItems() {
        if (items.size() > 0) {
            items.clear();
        }
    }

    /**
     * Declares no methods; the selectionListener field has this type.
     */
    public interface WordSelectionListener {
    }

}
