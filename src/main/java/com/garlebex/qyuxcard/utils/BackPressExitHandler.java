/*
 * Implements press-back-twice-to-exit. The first back press arms a flag and schedules its reset
 * after 2000 ms on the main looper. A second press while the flag is armed cancels the reset and
 * shuts the app down. The owning activity must forward its onKeyDown calls here.
 */
package com.garlebex.qyuxcard.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

public class BackPressExitHandler {

    private final Activity activity;

    private boolean exitPending = false;

    private Handler handler;

    public BackPressExitHandler(Activity activity) {
        this.activity = activity;

        handler = new Handler(Looper.getMainLooper());
    }

    private Runnable resetExitFlag = new Runnable() {
        public void run() {
            exitPending = false;
        }
    };

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (exitPending) {

                    handler.removeCallbacks(resetExitFlag);
                    exitApp();
                } else {
                    exitPending = true;
                    // If no second press comes within 2000 ms, the flag clears and the next press
                    // starts over.
                    handler.postDelayed(resetExitFlag, 2000);
                }

                // Back is always consumed, so the activity's default back handling never runs;
                // other keys return false.
                handled = true;
                break;
            }
        }

        return handled;
    }

    private void exitApp() {
        // Finishes every tracked activity and then this one before the process is killed.
        ActivityStack.getInstance().finishAll();
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        android.os.Process.killProcess(android.os.Process.myTid());
        android.os.Process.killProcess(android.os.Process.myUid());
    }
}
