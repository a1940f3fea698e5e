/*
 * Declares a view that can be told to show its empty state, typed by a presenter that adds
 * nothing.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 没有数据的
 */
public interface EmptyStateContract {

    interface Presenter extends BasePresenter {
    }

    interface View2 extends BaseView<Presenter> {
        void showEmpty();
    }

}
