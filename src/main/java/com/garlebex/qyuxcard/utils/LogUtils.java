/*
 * Logs at info level; a null message is logged as the text "null".
 */
package com.garlebex.qyuxcard.utils;

import android.util.Log;

public class LogUtils {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
