package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 *充值相关接口
 */
public interface RechargeContract {

    interface Presenter extends BasePresenter {

        /**
         * 充值加油卡
         *
         * @param unionID
         * @param cardNO
         * @param loading
         * @param wayID
         * @param wayPrice
         * @param wayLimit
         */
        abstract void submitRecharge(int unionID, String cardNO, String loading, String wayID, int wayPrice, int wayLimit);
    }

    interface View2 extends BaseView<Presenter> {

    }

    interface ResultPresenter extends BasePresenter {
        /**
         * 刷新档期
         */
        void loadRechargeResult();
    }

    interface ResultView extends BaseView<ResultPresenter> {

    }
}
