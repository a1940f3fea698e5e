/*
 * Opens the system chooser to share plain text, using title as the chooser heading. Like
 * Navigator, getInstance swaps in the caller's context on each call.
 */
package com.garlebex.qyuxcard.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 分享：交给系统的分享面板
 */
public class ShareHelper {

    private static ShareHelper sInstance;
    private Context mContext;

    private ShareHelper() {
    }

    public static synchronized ShareHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ShareHelper();
        }
        sInstance.mContext = context;
        return sInstance;
    }

    public void showShareDialog(String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The context is used as-is, without the new-task flag that Navigator adds for
        // non-activity contexts.
        mContext.startActivity(Intent.createChooser(intent, title));
    }
}
