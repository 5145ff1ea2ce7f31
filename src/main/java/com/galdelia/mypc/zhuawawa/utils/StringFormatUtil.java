package com.galdelia.mypc.zhuawawa.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * =========================================================
 * 描述：给一段文字中的指定子串上色
 * <p>
 * new StringFormatUtil(ctx, whole, highlight, colorRes).fillColor() colours the first occurrence
 * of highlight; fillColor(other) colours the first occurrence of another substring after it.
 * ==========================================================
 */
public class StringFormatUtil {

    private final SpannableStringBuilder spBuilder;
    private final String wholeStr;
    private final String highlightStr;
    private final int color;
    /** 上次上色结束的位置，后续子串从这里开始查找 */
    private int searchFrom = 0;

    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int colorRes) {
        this.wholeStr = wholeStr == null ? "" : wholeStr;
        this.highlightStr = highlightStr;
        this.color = ContextCompat.getColor(context, colorRes);
        this.spBuilder = new SpannableStringBuilder(this.wholeStr);
    }

    /**
     * 给构造时传入的子串上色
     */
    public StringFormatUtil fillColor() {
        return fillColor(highlightStr);
    }

    /**
     * 给另一个子串上色
     */
    public StringFormatUtil fillColor(String str) {
        if (str == null || str.isEmpty()) {
            return this;
        }
        int start = wholeStr.indexOf(str, searchFrom);
        if (start < 0) {
            start = wholeStr.indexOf(str);
        }
        if (start >= 0) {
            int end = start + str.length();
            spBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            searchFrom = end;
        }
        return this;
    }

    public SpannableStringBuilder getResult() {
        return spBuilder;
    }
}
