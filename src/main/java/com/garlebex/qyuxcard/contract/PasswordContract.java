/*
 * Pairs a password recovery presenter with an empty view. It requests an SMS code for a mobile
 * number, and findPwd resets the password from that mobile, a new password and the code.
 */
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
         * 获取找回密码验证码
         *
         * @param mobile
         */
        void getFindPwdSmCode(String mobile);

        /**
         * 找回密码
         *
         * @param mobile
         * @param newPwd
         * @param smCode
         */
        void findPwd(String mobile, String newPwd, String smCode);

    }

    interface View2 extends BaseView<Presenter> {


    }

}
