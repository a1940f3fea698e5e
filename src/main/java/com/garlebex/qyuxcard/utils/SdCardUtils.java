/*
 * Reports true only when external storage is mounted with read and write access.
 */
package com.garlebex.qyuxcard.utils;

import android.os.Environment;

public class SdCardUtils {
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
