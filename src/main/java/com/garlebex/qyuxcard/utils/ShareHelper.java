package com.garlebex.qyuxcard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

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
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "分享到");
        if (!(mContext instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(chooser);
    }
}
