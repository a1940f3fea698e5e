/*
 * Pairs a presenter that logs in with a mobile number and password with a view that, beyond
 * BaseView, receives an Activity through setActivity.
 */
package com.garlebex.qyuxcard.contract;

import android.app.Activity;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 路径规划
 */
public interface RoutePlanContract {

    interface Presenter extends BasePresenter {
        /**
         * 登录
         *
         * @param mobile   手机号
         * @param password 密码
         */
        void login(String mobile, String password);
    }

    interface View2 extends BaseView<Presenter> {
        /**
         * 设置Activity
         *
         * @param activity
         */
        void setActivity(Activity activity);
    }

}
