/*
 * Pairs a presenter type with a view type bound to that presenter, adding no methods to either
 * base interface.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 *账户详情
 */
public interface AccountContract {

    interface Presenter extends BasePresenter {


    }

    interface View2 extends BaseView<Presenter> {

    }

}
