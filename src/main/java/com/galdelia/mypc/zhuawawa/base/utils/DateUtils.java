package com.galdelia.mypc.zhuawawa.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * =========================================================
 * 描述：服务器时间字符串的解析与显示
 * <p>
 * Server times are ISO strings such as "2018-05-02T10:20:30Z", "2018-05-02T10:20:30.123+08:00" or
 * "2018-05-02T10:20:30" ('T' or a space between date and time). A time without zone is taken as Beijing time (UTC+8). Display methods
 * return the input unchanged when it cannot be parsed.
 * ==========================================================
 */
public class DateUtils {

    private static final TimeZone BEIJING = TimeZone.getTimeZone("GMT+08:00");
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 新闻列表时间 "yyyy-MM-dd HH:mm"
     */
    public static String getFormatTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 日期 "yyyy-MM-dd"（领取时间、过期时间）
     */
    public static String getFormatTime2(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * 短时间 "MM-dd HH:mm"
     */
    public static String getShortTime(String time) {
        return format(time, "MM-dd HH:mm");
    }

    /**
     * 星期几，如 "星期一"；date 为 null 时取今天
     */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 时间字符串转为秒（Unix 时间戳）；无时区的时间按东八区计算，解析失败返回当前时间
     */
    public static long timeStrTo8Second(String time) {
        Date date = parse(time);
        return (date != null ? date.getTime() : System.currentTimeMillis()) / 1000;
    }

    /**
     * 距现在多久："刚刚"、"N分钟前"、"N小时前"、"N天前"，超过 30 天显示日期
     */
    public static String getSpaceTime(long second) {
        long space = System.currentTimeMillis() / 1000 - second;
        if (space < 60) {
            return "刚刚";
        } else if (space < 60 * 60) {
            return space / 60 + "分钟前";
        } else if (space < 24 * 60 * 60) {
            return space / (60 * 60) + "小时前";
        } else if (space < 30L * 24 * 60 * 60) {
            return space / (24 * 60 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(second * 1000));
    }

    private static String format(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 解析 ISO 时间，失败返回 null
     */
    private static Date parse(String time) {
        if (TextUtils.isEmpty(time) || time.length() < 19) {
            return null;
        }
        TimeZone zone = BEIJING;
        String rest = time.substring(19);
        int dot = rest.startsWith(".") ? 1 : 0;
        if (dot == 1) {
            while (dot < rest.length() && Character.isDigit(rest.charAt(dot))) {
                dot++;
            }
            rest = rest.substring(dot);
        }
        if (rest.equals("Z")) {
            zone = TimeZone.getTimeZone("UTC");
        } else if (rest.startsWith("+") || rest.startsWith("-")) {
            zone = TimeZone.getTimeZone("GMT" + rest);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf.setTimeZone(zone);
        try {
            // The date and time may be separated by 'T' or a space.
            return sdf.parse(time.substring(0, 10) + " " + time.substring(11, 19));
        } catch (ParseException e) {
            return null;
        }
    }
}
