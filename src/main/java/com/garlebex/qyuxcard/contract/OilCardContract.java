/*
 * Declares a presenter that requests a pay-password SMS code and changes the login and pay
 * passwords, with an empty view.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 *添加加油卡
 */
public interface OilCardContract {

    interface Presenter extends BasePresenter {

        /**
         * Takes no phone argument; changePayPwd receives the code as smCode.
         */
        void getPayPwdSmCode();

        /**
         * 修改登录密码
         */
        void changeLoginPwd(String oldPwd, String newPwd);

        /**
         * 修改支付密码
         */
        void changePayPwd(String oldPwd, String newPwd, String smCode);

    }

    interface View2 extends BaseView<Presenter> {

    }

}
