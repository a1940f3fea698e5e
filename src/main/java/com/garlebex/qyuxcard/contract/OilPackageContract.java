package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 加油套餐相关接口
 */
public interface OilPackageContract {

    interface Presenter extends BasePresenter {
        abstract void selectPackage(int packageId);

        /**
         * 提交套餐
         *
         */
        abstract void submitPackage(int unionID, String cardNO, String bindPhone, String code);
    }

    interface View2 extends BaseView<Presenter> {


    }
}
