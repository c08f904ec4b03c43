/*
 * Joins the keywords of a hot-word list into one comma-separated string, skipping null entries and
 * null keywords.
 */
package com.garlenia.bjnews.utils;

import com.garlenia.bjnews.model.bean.HotwordLocalBean;

import java.util.List;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * 把划过的热词拼成以英文逗号分隔的字符串，例如 [a, b] 为 "a,b"；空列表为 ""
     */
    public static String listToString(List<HotwordLocalBean> list) {
        StringBuilder sb = new StringBuilder();
        if (list == null) {
            return "";
        }
        for (HotwordLocalBean bean : list) {
            if (bean == null || bean.getKeyword() == null) {
                continue;
            }
            // A comma goes before each kept keyword except the first, so skipped entries leave no
            // empty slots: [a, null, b] gives "a,b".
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(bean.getKeyword());
        }
        return sb.toString();
    }
}
