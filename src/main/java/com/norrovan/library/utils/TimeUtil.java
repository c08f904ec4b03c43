/*
 * Converts between epoch milliseconds and date strings using shared SimpleDateFormat patterns in
 * the device's default locale, and builds display text from them: relative "how long ago" labels,
 * today/tomorrow labels, month-day labels and clock-style durations. Most string-taking helpers
 * first parse with the "yyyy-MM-dd HH:mm:ss" pattern through string2Millis. They treat its -1
 * result as failure and return an empty string, and otherwise reformat the millis with another
 * pattern. The formats are static fields shared by every caller, and the relative labels compare
 * against the current clock at call time.
 */
package com.norrovan.library.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("unused")
public class TimeUtil {

    /**
     * Seconds per minute and per hour; getTimeDesc, getTimeDesc2 and getTimeStrBySecond divide by
     * these.
     */
    private static final int MINUTE_SECOND = 60;
    private static final int HOUR_SECOND = 3600;
    /**
     * Pattern without seconds, used by millis2String2 and through it by formatDateYMDHM.
     */
    private static final DateFormat DEFAULT_FORMAT2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static final DateFormat YMD_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final DateFormat MD_FORMAT = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private static final DateFormat HM_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private static final DateFormat MDHM_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    /**
     * Month and day pattern with Chinese unit characters, used for older entries in getTimeDesc2
     * and by formatTimeToTopicTime.
     */
    private static final DateFormat MD_FORMAT_CHINA = new SimpleDateFormat("MM月dd日", Locale.getDefault());

    /**
     * Milliseconds to the default format time string.
     * <p>The default pattern is yyyy-MM-dd HH:mm:ss.</p>
     *
     * @param millis The milliseconds.
     * @return the default format time string
     */
    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_FORMAT);
    }

    /**
     * Same as millis2String but drops the seconds field, for example "2020-03-05 14:07".
     */
    public static String millis2String2(long millis) {
        return millis2String(millis, DEFAULT_FORMAT2);
    }

    /**
     * Milliseconds to the time string.
     *
     * @param millis The milliseconds.
     * @param format The format.
     * @return the time string
     */
    public static String millis2String(long millis, DateFormat format) {
        // Millis are read as milliseconds since the epoch and rendered in the format's time zone,
        // which is the device default for the shared formats.
        return format.format(new Date(millis));
    }


    public static String millis2StringYMD(long millis) {
        return millis2String(millis, YMD_FORMAT);
    }


    public static String millis2StringMDChina(long millis) {
        return millis2String(millis, MD_FORMAT_CHINA);
    }

    /**
     * Time string to the milliseconds.
     * <p>The default pattern is yyyy-MM-dd HH:mm:ss.</p>
     *
     * @param time The formatted time string.
     * @return the milliseconds
     */
    public static long string2Millis(String time) {
        return string2Millis(time, DEFAULT_FORMAT);
    }

    /**
     * Time string to the milliseconds.
     *
     * @param time   The formatted time string.
     * @param format The format.
     * @return the milliseconds
     */
    public static long string2Millis(String time, DateFormat format) {
        // On a ParseException the stack trace is printed and -1 is returned, and callers in this
        // class test for -1 as their failure signal.
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and turns it into getTimeDesc's relative label, or an
     * empty string if parsing fails.
     */
    public static String formatTimeToLookTime(String serverTime) {

        long lastTime = TimeUtil.string2Millis(serverTime);

        if (lastTime == -1) return "";

        return getTimeDesc(lastTime);
    }

    /**
     * 服务器时间 和 本地时间 差 （服务器时间-本地时间）
     *
     * @param msTime
     * @return (秒)
     */
    public static long formatTimeToServerTime(String msTime) {


        // msTime is parsed as whole seconds and compared with the local clock cut to seconds, so a
        // server value 30 seconds ahead of the device returns 30; a non-numeric string returns 0,
        // the same as no difference.
        Date now = new Date();
        long time;

        try {
            time = Long.parseLong(msTime);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return time - now.getTime() / 1000;
    }

    /**
     * lastTime 与 msTime 的差 （lastTime-msTime）
     *
     * @param msTime
     * @param lastTime
     * @return (秒)
     */
    public static long formatTimeToServerTime(String msTime, String lastTime) {


        // msTime is parsed as seconds and lastTime as a date string into millis; the result is
        // lastTime in seconds minus msTime, so a lastTime 90 seconds after the msTime instant
        // gives 90. Only a non-numeric msTime reaches the catch; an unparsable lastTime yields -1
        // millis, which integer-divides to 0 seconds.
        long serverTime;
        long nowTime;

        try {
            serverTime = Long.parseLong(msTime);
            nowTime = TimeUtil.string2Millis(lastTime);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return nowTime / 1000 - serverTime;
    }

    /**
     * Reformats a full date-time string to "MM-dd", or empty on parse failure.
     */
    public static String formatDateMD(String dateTime) {

        long time = TimeUtil.string2Millis(dateTime);
        if (time == -1) return "";

        return millis2String(time, MD_FORMAT);
    }

    /**
     * Reformats a full date-time string to 24-hour "HH:mm", or empty on parse failure.
     */
    public static String formatDateHM(String dateTime) {

        long time = TimeUtil.string2Millis(dateTime);
        if (time == -1) return "";

        return millis2String(time, HM_FORMAT);
    }

    /**
     * Reformats a full date-time string to "yyyy-MM-dd HH:mm" through millis2String2.
     */
    public static String formatDateYMDHM(String msTime) {

        long time = TimeUtil.string2Millis(msTime);
        if (time == -1) return "";

        return millis2String2(time);
    }

    public static String formatLiveDate(String msTime) {
        String date = "";
        try {
            long time = TimeUtil.string2Millis(msTime);
            if (time == -1) return "";

            Date now = new Date();

            String todayStr = YMD_FORMAT.format(now.getTime());
            String dateStr = YMD_FORMAT.format(time);

            if (todayStr.equals(dateStr)) {
                date = "今天\u2000" + millis2String(time, HM_FORMAT);
            } else {
                // Tomorrow is found from a fresh Calendar at the current instant plus one day, not
                // from the parsed time.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, 1);
                String tomorrowStr = YMD_FORMAT.format(c.getTime());

                if (tomorrowStr.equals(dateStr)) {
                    date = "明天\u2000" + millis2String(time, HM_FORMAT);
                } else {
                    date = millis2String(time, MDHM_FORMAT);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Like formatTimeToLookTime but uses the finer-grained getTimeDesc2 labels.
     */
    public static String formatTimeToLookTime2(String serverTime) {

        long lastTime = TimeUtil.string2Millis(serverTime);

        if (lastTime == -1) return "";

        return getTimeDesc2(lastTime);
    }

    /**
     * Whole seconds elapsed since time pick the label: under 10 is "just now", up to 60 shows
     * seconds, under an hour minutes, under a day hours, then day-count words up to seven days,
     * and from eight days the "MM月dd日" date. For example, 125 seconds gives "2分钟前", and 100000
     * seconds (past one day, under two) gives the one-day word. A future time makes sec negative
     * and lands in the "just now" branch.
     */
    public static String getTimeDesc2(long time) {

        String timeDesc = "";
        try {
            Date now = new Date();

            long sec = (now.getTime() - time) / 1000;

            if (sec < 10)//小于10秒
                timeDesc += "刚刚";
            else if (sec <= MINUTE_SECOND)
                timeDesc = sec + "秒前";
            else if (sec < HOUR_SECOND)
                timeDesc = sec / MINUTE_SECOND + "分钟前";
            else if (sec < 24 * HOUR_SECOND)
                timeDesc = sec / MINUTE_SECOND / MINUTE_SECOND + "小时前";
            else if (sec < 2 * 24 * HOUR_SECOND)
                timeDesc = "一天前";
            else if (sec < 3 * 24 * HOUR_SECOND)
                timeDesc = "两天前";
            else if (sec < 4 * 24 * HOUR_SECOND)
                timeDesc = "三天前";
            else if (sec < 5 * 24 * HOUR_SECOND)
                timeDesc = "四天前";
            else if (sec < 6 * 24 * HOUR_SECOND)
                timeDesc = "五天前";
            else if (sec < 7 * 24 * HOUR_SECOND)
                timeDesc = "六天前";
            else if (sec < 8 * 24 * HOUR_SECOND)
                timeDesc = "七天前";
            else {
                timeDesc += millis2StringMDChina(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeDesc;
    }


    /**
     * Ignores elapsed time and shows the parsed date as "MM月dd日", or empty on parse failure.
     */
    public static String formatTimeToTopicTime(String serverTime) {

        long lastTime = TimeUtil.string2Millis(serverTime);

        if (lastTime == -1) return "";
        String timeDesc = "";

        timeDesc += millis2StringMDChina(lastTime);

        return timeDesc;
    }

    /**
     * Coarser relative label: under an hour shows whole minutes, with 0 minutes (under 60 seconds)
     * shown as "just now"; under a day whole hours; otherwise the "yyyy-MM-dd" date. For example,
     * 7300 seconds ago gives "2小时前", because 7300 / 3600 truncates to 2.
     */
    public static String getTimeDesc(long time) {

        String timeDesc = "";
        try {
            Date now = new Date();

            long sec = (now.getTime() - time) / 1000;

            if (sec < HOUR_SECOND) {
                long min = sec / MINUTE_SECOND;
                if (min == 0) {
                    timeDesc = "刚刚";
                } else {
                    timeDesc = min + "分钟前";
                }
            } else if (sec < 24 * HOUR_SECOND) {
                long hour = sec / MINUTE_SECOND / MINUTE_SECOND;
                timeDesc = hour + "小时前";
            } else {
                timeDesc += millis2StringYMD(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeDesc;
    }

    /**
     * Returns true when expireTime falls on a different calendar day than now, judged by comparing
     * "yyyy-MM-dd" strings. An expiry yesterday and one tomorrow both count as timed out, while
     * any time earlier today does not.
     */
    public static boolean isTimeOut(long expireTime) {

        try {
            Date now = new Date();

            String nowTime = millis2StringYMD(now.getTime());
            String expireTimeStr = millis2StringYMD(expireTime);

            return !nowTime.equals(expireTimeStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }


    /**
     * 时间转换 返回字符类型的时间
     *
     * @param allTime 秒
     * @return
     */
    public static String formatVideoTime(String allTime) {

        try {
            if (TextUtils.isEmpty(allTime))
                return "--:--";
            // The seconds string may carry a fraction, which DecimalFormat("0") rounds (half-even
            // by default) before Integer.parseInt, so "125.6" becomes 126. Non-numeric input, or a
            // value too large for int, lands in the catch and gives "--:--".
            double time = Double.parseDouble(allTime);
            int duration = Integer.parseInt(new DecimalFormat("0").format(time));

            return getTimeStrBySecond(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return "--:--";

    }

    /**
     * 时间转换 返回字符类型的时间
     *
     * @param time 秒
     */
    @SuppressWarnings("StringConcatenationMissingWhitespace")
    public static String getTimeStrBySecond(int time) {
        // Zero or negative durations render as "00:00".
        if (time <= 0) {
            return "00:00";
        } else {

            int allsecond = time;

            // Splits the total into hours, minutes and leftover seconds; 3725 gives 1 hour, 2
            // minutes and 5 seconds.
            int hour = allsecond / HOUR_SECOND;
            if (hour > 0) {
                allsecond -= hour * HOUR_SECOND;
            }
            int minute = allsecond / MINUTE_SECOND;
            if (minute > 0) {
                allsecond -= minute * MINUTE_SECOND;
            }
            int second = allsecond;


            // With hours the form is HH:mm:ss, with hours zero-padded below 10, so 3725 yields
            // "01:02:05"; without hours it is mm:ss, so 125 yields "02:05". Hours of 100 or more
            // print every digit.
            if (hour > 0) {
                if (hour >= 10) {
                    return hour + ":" + (minute >= 10 ? minute + "" : ("0" + minute)) + ":" + (second >= 10 ? second + "" : "0" + second);
                } else {
                    return "0" + hour + ":" + (minute >= 10 ? minute + "" : ("0" + minute)) + ":" + (second >= 10 ? second + "" : "0" + second);
                }
            } else {
                return (minute >= 10 ? minute + "" : ("0" + minute)) + ":" + (second >= 10 ? second + "" : "0" + second);
            }

        }
    }

}
