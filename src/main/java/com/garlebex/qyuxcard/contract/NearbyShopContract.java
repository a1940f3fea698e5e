/*
 * Pairs a presenter that searches nearby shops by coordinates and paging arguments with a view
 * that can be given an Activity through setActivity.
 */
package com.garlebex.qyuxcard.contract;

import android.app.Activity;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 附近商家、搜索商圈获取商家(百度地图)
 */
public interface NearbyShopContract {

    interface Presenter extends BasePresenter {
        /**
         * 获取附近商家列表
         *
         * @param latitude
         * @param longitude
         * @param currentPage
         * @param total
         */
        void searchNearby(Double latitude, Double longitude, int currentPage, int total);
    }

    /**
     * setActivity is the only member this view adds beyond BaseView.
     */
    interface View2 extends BaseView<Presenter> {
        /**
         * 设置Activity
         *
         * @param activity
         */
        void setActivity(Activity activity);
    }

}
