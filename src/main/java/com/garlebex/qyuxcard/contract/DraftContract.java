/*
 * Couples a presenter that registers with phone, password and SMS code, and that requests a code
 * by phone, with an empty view.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 套餐草稿
 */
public interface DraftContract {

    interface Presenter extends BasePresenter {
        /**
         * 注册
         *
         * @param phone
         * @param password
         * @param smCode
         */
        void register(String phone, String password, String smCode);

        /**
         * Takes only the phone number; register receives the code as its third argument.
         */
        void getRegisterSmCode(String phone);
    }

    interface View2 extends BaseView<Presenter> {


    }

}
