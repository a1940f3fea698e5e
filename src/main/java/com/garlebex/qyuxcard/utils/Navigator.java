/*
 * Starts activities through one shared instance, optionally passing extras, and opens the login
 * screen instead of the requested page when Constants.isLogin is false. getInstance replaces the
 * stored context on every call, so callers should fetch the instance right before starting an
 * activity rather than keeping it.
 */
package com.garlebex.qyuxcard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.ui.activitys.LoginActivity;

/**
 * 页面跳转；需要登录的页面在未登录时转到登录页
 */
public class Navigator {

    private static Navigator sInstance;
    private Context mContext;

    private Navigator() {
    }

    public static synchronized Navigator getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Navigator();
        }
        sInstance.mContext = context;
        return sInstance;
    }

    public void startActivity(Class<?> cls) {
        startActivityWithBundle(cls, null);
    }

    public void startActivityWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    public void startActivityIfLoggedIn(Class<?> cls) {
        startActivityIfLoggedInWithBundle(cls, null);
    }

    public void startActivityIfLoggedInWithBundle(Class<?> cls, Bundle bundle) {
        if (Constants.isLogin) {
            startActivityWithBundle(cls, bundle);
        } else {
            // The bundle is not forwarded: the login screen opens without the extras that were
            // meant for cls.
            startActivity(LoginActivity.class);
        }
    }
}
