/*
 * At process start, initialises MobSDK and restores the saved session id, so login state is known
 * before any screen opens. Any non-empty saved id counts as logged in.
 */
package com.garlebex.qyuxcard.base;

import android.app.Application;
import android.text.TextUtils;

import com.garlebex.qyuxcard.utils.PrefsUtils;
import com.mob.MobSDK;

public class QYApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this);
        // 恢复登录时保存的会话
        Constants.sessionid = PrefsUtils.getStringOrDefault(this, "SessionId", null);
        Constants.isLogin = !TextUtils.isEmpty(Constants.sessionid);
    }
}
