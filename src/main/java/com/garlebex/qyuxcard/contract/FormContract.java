/*
 * Declares a presenter with one operation that takes oil company, price and password as strings,
 * and a view typed to that presenter.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 车主提单
 */
public interface FormContract {

    interface Presenter extends BasePresenter {


        /**
         * 临时添加油卡密码值
         *
         * @param oilCompany
         * @param price
         * @param password
         */
        void tempAddOilCardPassWord(String oilCompany, String price, String password);

    }

    interface View2 extends BaseView<Presenter> {

    }
}
