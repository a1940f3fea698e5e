/*
 * Declares a presenter that looks up shops around a latitude and longitude with page and total
 * arguments, and a view typed to it.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 附近商家显示
 */
public interface NearbyLocateContract {

    interface Presenter extends BasePresenter {
        /**
         * 定位金牌加油站
         *
         * @param latitude
         * @param longitude
         * @param currentPage
         * @param total
         */
        void locateShops(Double latitude, Double longitude, int currentPage, int total);
    }

    interface View2 extends BaseView<Presenter> {

    }

}
