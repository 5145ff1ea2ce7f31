/*
 * Splits a second count into hours, minutes and seconds: 3725 gives 1, 2, 5, so "01:02:05"; 125
 * has no hour and gives "02:05".
 */
package com.galdelia.mypc.zhuawawa.base.utils;

import java.util.Locale;

/**
 * 格式化工具
 */
public class FormatUtil {

    /**
     * 秒数格式化为 "mm:ss"，满一小时为 "HH:mm:ss"
     */
    public static String formatTime(int seconds) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }
}
