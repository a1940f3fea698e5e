/*
 * Pairs a presenter and a view type bound to it, neither adding methods to its base interface.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 *用户设置
 */
public interface SettingsContract {

    interface Presenter extends BasePresenter {


    }

    interface View2 extends BaseView<Presenter> {

    }

}
