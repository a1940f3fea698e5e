/*
 * Declares a presenter that fetches app version info from a URL string, and a view typed to it.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 获取路径详细信息
 */
public interface RouteDetailContract {

    interface Presenter extends BasePresenter {
        /**
         * 获取App版本信息
         *
         * @param url
         */
        void getApkVersionInfo(String url);
    }

    interface View2 extends BaseView<Presenter> {

    }

}
