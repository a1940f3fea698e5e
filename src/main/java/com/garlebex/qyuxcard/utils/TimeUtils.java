/*
 * Converts server time values for display, and parses display strings back to epoch milliseconds.
 * Both directions use the yyyy-MM-dd HH:mm:ss pattern in the device's default time zone. A new
 * SimpleDateFormat is made per call, because that class is not thread-safe.
 */
package com.garlebex.qyuxcard.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final String DISPLAY_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 服务器时间显示为 yyyy-MM-dd HH:mm:ss：时间戳（秒或毫秒）会被转换，其它格式原样显示
     */
    public static String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String value = time.trim();
        // Only strings of exactly 10 or 13 digits count as timestamps; any other text, including
        // shorter digit runs, is shown unchanged.
        if (!value.matches("\\d{10}|\\d{13}")) {
            return value;
        }
        long millis = Long.parseLong(value);
        // A 10-digit value is read as seconds and multiplied by 1000; a 13-digit value is already
        // milliseconds.
        if (value.length() == 10) {
            millis *= 1000;
        }
        return new SimpleDateFormat(DISPLAY_PATTERN, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss 时间，返回毫秒；解析不了返回 0
     */
    public static long parseTime(String time) {
        try {
            // Text that does not match the pattern yields 0; the catch covers only ParseException.
            return new SimpleDateFormat(DISPLAY_PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
