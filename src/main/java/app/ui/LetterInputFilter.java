/*
 * Limits text typed into the page's fields to the letters listed in the harfler string resource,
 * checking each inserted character in turn with CharFilterUtil.isAllowedChar.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import common.util.text.helpers.CharFilterUtil;
import mots.recherche.BiriciSayfa;
import mots.recherche.R;

public final class LetterInputFilter implements InputFilter {
    public final BiriciSayfa page;

    // Drops the first typed character that is not one of the allowed letters
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        while (start < end) {
            StringBuilder stringBuilder = new StringBuilder(source);
            if (!CharFilterUtil.isAllowedChar(stringBuilder, start, page.getText(R.string.harfler).toString())) {
                stringBuilder.deleteCharAt(start);
                // Returning the edited copy makes the framework use it in place of the inserted
                // text.
                return stringBuilder;
            }
            stringBuilder.setLength(0);
            start++;
        }
        // A null return tells the framework to accept the inserted text unchanged.
        return null;
    }

    public LetterInputFilter(BiriciSayfa page) {
        this.page = page;
    }
}
