/*
 * Shows a short toast from any thread. A call made off the main thread re-posts itself to the main
 * looper and runs again there.
 */
package com.garlebex.qyuxcard.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(final Context context, final String msg) {
        // A null context is silently ignored.
        if (context == null) {
            return;
        }
        // 下载等后台线程也会调用：Toast 只能在主线程显示
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, msg);
                }
            });
            return;
        }
        // The application context is used, so the toast holds no reference to an activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
