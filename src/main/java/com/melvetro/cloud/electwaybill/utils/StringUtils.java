package com.melvetro.cloud.electwaybill.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class StringUtils {
    public static boolean isEmpty(final CharSequence chars) {
        return chars == null || chars.length() == 0;
    }

    public static boolean isAlphanumeric(String fileDowned) {
        boolean checkTaken = false;
        boolean match = false;

        for (int i = 0; i < fileDowned.length(); i++)
        {
            if (Character.isLetterOrDigit(fileDowned.charAt(i)))
            {
                checkTaken = true;
            }
        }

        if (checkTaken && fileDowned.matches("^[a-zA-Z0-9]+$"))
        {
            match = true;
        }
        return match;
    }
    public static SpannableStringBuilder highlight(String search, int color, int begin, int end){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(search);
        if (begin >= 0 && end > begin && end <= search.length()){
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color),begin,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }
}
