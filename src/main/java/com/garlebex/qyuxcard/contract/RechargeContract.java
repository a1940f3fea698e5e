/*
 * Holds two presenter and view pairs. Presenter fetches a paged shop list filtered by type id and
 * city code around a latitude and longitude passed as strings. ResultPresenter fetches the
 * business type list.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 *充值相关接口
 */
public interface RechargeContract {

    interface Presenter extends BasePresenter {

        /**
         * 获取商家列表
         *
         * @param typeId
         * @param cityCode
         * @param latitude
         * @param longitude
         * @param pageNumber
         * @param pageSize
         */
        abstract void getBusinessShopList(int typeId, String cityCode, String latitude, String longitude, int pageNumber, int pageSize);
    }

    interface View2 extends BaseView<Presenter> {

    }

    interface ResultPresenter extends BasePresenter {
        /**
         * 获取商务类别列表
         */
        void getBusinessTypeList();
    }

    /**
     * ResultView is typed to ResultPresenter, so it cannot take the shop list Presenter.
     */
    interface ResultView extends BaseView<ResultPresenter> {

    }
}
