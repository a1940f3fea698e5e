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
         * 搜索路线
         *
         * @param startLocation 出发地
         * @param endLocation   目的地
         */
        void planRoute(String startLocation, String endLocation);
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
