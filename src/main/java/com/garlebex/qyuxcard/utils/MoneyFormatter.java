/*
 * Turns a number into a short label by range, and returns an empty string for values below 100 or
 * at 20000 and above.
 */
package com.garlebex.qyuxcard.utils;

public class MoneyFormatter {
    public static String formatDistance(double v) {
        String unit = "";

        if (v < 0) {
            return "" + unit;
        }

        if (v < 100) {
            return "" + unit;
        }
        /**
         * 100-1000 以10为最大单位取整获取余数,然后展示：100,110,120,130
         */
        else if (v >= 100 && v < 1000) {
            int vv = (int) v;
            // Integer division floors to tens, so 237.9 becomes 237 and then "230".
            return vv / 10 * 10 + unit;
        }
        /**
         * 1000-20000 以100为最大单位获取取整获取余1000,然后展示：1.0,1.1,1.2,1.3,1.2
         */
        else if (v >= 1000 && v < 20000) {
            String string = Double.toString(v / 1000d);
            // Keeps one decimal by truncation, not rounding: 1567 gives "1.567" and then "1.5".
            return string.substring(0, string.indexOf('.') + 2) + unit;
        }

        return unit;
    }
}
