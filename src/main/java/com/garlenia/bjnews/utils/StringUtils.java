/*
 * Turns server title strings that may carry HTML markup into styled text for TextViews. It picks
 * the Html.fromHtml overload by API level and trims the trailing whitespace that block tags leave
 * behind. fromSpecialHtml builds on fromHtml and then strips only the text colour spans, so the
 * title keeps the view's own colour.
 */
package com.garlenia.bjnews.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 标题文字：服务端标题可能带 HTML 标记（例如搜索关键字的 font 高亮）
 */
public class StringUtils {

    /**
     * 按 HTML 显示标题；null 为空字符串
     */
    public static CharSequence fromHtml(String source) {
        // Both null and "" return a plain empty string, so callers never receive null.
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // From API 24 (N) the overload with a flag is used, since the one-argument form is
        // deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return trimTrailingWhitespace(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        }
        return trimTrailingWhitespace(Html.fromHtml(source));
    }

    /**
     * 专题大图上的标题：按 HTML 显示，但去掉标记里的文字颜色，
     * 整个标题保持控件自己的颜色（压在封面图上仍然清晰）
     */
    public static CharSequence fromSpecialHtml(String source) {
        CharSequence text = fromHtml(source);
        // Only a Spannable can have spans removed; the empty-input path of fromHtml returns a
        // plain String, which is passed back unchanged here.
        if (!(text instanceof Spannable)) {
            return text;
        }
        Spannable spannable = (Spannable) text;
        for (ForegroundColorSpan span : spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class)) {
            spannable.removeSpan(span);
        }
        return spannable;
    }

    /**
     * Html.fromHtml 会在块级标记后留下换行，去掉末尾的空白
     */
    private static CharSequence trimTrailingWhitespace(CharSequence text) {
        int end = text.length();
        // Scans back from the end. For example, "Title\n\n" stops at end 5, and an all-whitespace
        // string ends at 0, which gives an empty builder.
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return new SpannableStringBuilder(text, 0, end);
    }
}
