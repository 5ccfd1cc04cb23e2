package common.util.text.helpers;

import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

/** Small character and sizing helpers shared by the search code. */
public final class CharFilterUtil {
    private CharFilterUtil() {
    }

    /** A new builder holding text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Whether chars holds the character of sb at index. */
    public static boolean isAllowedChar(StringBuilder sb, int index, String chars) {
        return chars.indexOf(sb.charAt(index)) != -1;
    }

    /** Where the character of sb at index stands in other, or -1. */
    public static int indexOfCharIn(StringBuilder sb, int index, StringBuilder other) {
        return other.indexOf(String.valueOf(sb.charAt(index)));
    }

    public static StringBuilder copyBuilder(StringBuilder sb) {
        return new StringBuilder(sb);
    }

    /** template with placeholder replaced by the length of word, written through sb. */
    public static String lengthHeader(String word, StringBuilder sb, String template, String placeholder) {
        return template.replace(placeholder, sb.append(word.length()).toString());
    }

    /** Sets both builders' lengths and returns index + step: the step of a loop that reuses them. */
    public static int resetAndAdvance(StringBuilder first, int firstLength, StringBuilder second,
                                      int secondLength, int index, int step) {
        first.setLength(firstLength);
        second.setLength(secondLength);
        return index + step;
    }

    /** Text size of size * numerator / denominator in the given unit. */
    public static void setScaledTextSize(int size, float numerator, float denominator, TextView view, int unit) {
        view.setTextSize(unit, size * numerator / denominator);
    }

    /** A top margin of size * numerator / denominator, with the other three as given. */
    public static void setScaledMargins(int size, int numerator, int denominator, MarginLayoutParams params,
                                        int left, int right, int bottom) {
        params.setMargins(left, size * numerator / denominator, right, bottom);
    }
}
