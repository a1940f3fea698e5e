package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 车主提单
 */
public interface FormContract {

    interface Presenter extends BasePresenter {


        /**
         * 提交
         *
         * @param arrivalDate
         * @param alsp
         * @param contact
         */
        void submitForm(String arrivalDate, String alsp, String contact);

    }

    interface View2 extends BaseView<Presenter> {

    }
}
