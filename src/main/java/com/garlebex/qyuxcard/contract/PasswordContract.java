package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 修改或设置支付密码
 *
 */
public interface PasswordContract {

    interface Presenter extends BasePresenter {

        /**
         * 查询已充值未加油的卡
         *
         * @param cardNo
         */
        void queryStatus(String cardNo);

        /**
         * 提交修改或设置支付密码
         *
         * @param cardNo
         * @param phone
         * @param password
         */
        void submitRequest(String cardNo, String phone, String password);

    }

    interface View2 extends BaseView<Presenter> {


    }

}
