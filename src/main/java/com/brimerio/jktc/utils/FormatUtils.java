/*
 * Wraps hint text for input fields so the whole hint is drawn at one fixed size.
 */
package com.brimerio.jktc.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * desc ：格式化工具
 */

public class FormatUtils {

    /**
     * 输入框的hint尺寸改变
     */
    public static SpannableString formatEditHint(String hint, int size) {
        SpannableString spannableString=new SpannableString(hint);
        // With dip set to false, size is in pixels; the span covers the text from index 0 to its
        // end.
        spannableString.setSpan(new AbsoluteSizeSpan(size,false),0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
