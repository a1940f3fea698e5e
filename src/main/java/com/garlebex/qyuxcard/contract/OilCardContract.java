package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 *添加加油卡
 */
public interface OilCardContract {

    interface Presenter extends BasePresenter {

        void loadCards();

        /**
         * 添加加油卡
         */
        void bindCard(String cardNo, String phone);

        /**
         * 绑定加油卡
         */
        void verifyCard(String cardNo, String code, String password);

    }

    interface View2 extends BaseView<Presenter> {

    }

}
