/*
 * Defines a presenter that can be asked to refresh, and a view type bound to that presenter with
 * no extra methods.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 刷新
 */
public interface RefreshContract {

    interface Presenter extends BasePresenter {
        /**
         * 刷新
         */
        abstract void refresh();
    }

    interface View2 extends BaseView<Presenter> {


    }
}
