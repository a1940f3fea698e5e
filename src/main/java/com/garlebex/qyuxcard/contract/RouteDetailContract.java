package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 获取路径详细信息
 */
public interface RouteDetailContract {

    interface Presenter extends BasePresenter {
        /**
         * 获取路径信息
         *
         * @param json
         */
        void loadRouteDetail(String json);
    }

    interface View2 extends BaseView<Presenter> {

    }

}
