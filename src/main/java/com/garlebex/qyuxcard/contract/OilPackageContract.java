/*
 * Declares a presenter that deletes an oil card by id and adds or edits one from card number,
 * holder name and phone, plus an empty view.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 加油套餐相关接口
 */
public interface OilPackageContract {

    interface Presenter extends BasePresenter {
        abstract void delOilCard(int cardId);

        /**
         * 添加或编辑油卡
         *
         */
        abstract void addOrEditOilCard(int cardId, String cardNo, String cardUserName, String cardUserPhone);
    }

    interface View2 extends BaseView<Presenter> {


    }
}
