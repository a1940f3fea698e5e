/*
 * Pairs a presenter that loads user info with a view typed to it; the view adds nothing beyond
 * BaseView.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 领取优惠券接口
 */
public interface CouponContract {

    interface Presenter extends BasePresenter {
        /**
         * 获取用户信息
         */
        void getUserInfo();
        
    }

    interface View2 extends BaseView<Presenter> {

    }

}
