/*
 * Small text helpers: a null-or-empty check, a strict ASCII letters-and-digits test, and a colour
 * highlight over a character range.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class StringUtils {
    public static boolean isEmpty(final CharSequence chars) {
        return chars == null || chars.length() == 0;
    }

    public static boolean isAlphanumeric(String text) {
        boolean hasLetterOrDigit = false;
        boolean match = false;

        for (int i = 0; i < text.length(); i++)
        {
            if (Character.isLetterOrDigit(text.charAt(i)))
            {
                hasLetterOrDigit = true;
            }
        }

        // The pattern alone requires at least one ASCII letter or digit, so "ab12" gives true
        // while "", "a-1" and "é1" give false; a null text throws.
        if (hasLetterOrDigit && text.matches("^[a-zA-Z0-9]+$"))
        {
            match = true;
        }
        return match;
    }
    public static SpannableStringBuilder highlight(String search, int color, int begin, int end){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(search);
        // The span is added only when 0 <= begin < end <= length. For "waybill" with 0 and 3,
        // "way" is coloured; any other range returns the text unstyled.
        if (begin >= 0 && end > begin && end <= search.length()){
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color),begin,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }
}
