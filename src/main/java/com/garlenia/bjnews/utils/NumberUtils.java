/*
 * Formats num/total as a whole-number percentage string using float division and no fraction
 * digits; a zero total returns "0". Example: 1 of 3 gives 33.33, shown as "33", and 2 of 3 gives
 * "67". NumberFormat.getInstance follows the default locale, so large values may include grouping
 * separators.
 */
package com.garlenia.bjnews.utils;

import java.text.NumberFormat;

public class NumberUtils {

    /**
     * 获得分割后的百分比
     *
     * @param num   被除数
     * @param total 除数
     */
    public static String getProcess(int num, int total) {
        if (0 == total) {
            return "0";
        }
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后0位
        numberFormat.setMaximumFractionDigits(0);
        String result = numberFormat.format((float) num / (float) total * 100);
        return result;
    }


    /**
     * 获得分割后的百分比
     *
     * @param num   被除数
     * @param total 除数
     */
    public static String getProcessTwo(float num, float total) {
        if (0 == total) {
            return "0";
        }
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后0位
        numberFormat.setMaximumFractionDigits(0);
        String result = numberFormat.format((float) num / (float) total * 100);
        return result;
    }

}
