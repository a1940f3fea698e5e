/*
 * Groups a presenter and a matching view type, neither declaring anything beyond its base
 * interface.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 空白界面提示接口
 */
public interface EmptyContract {

    interface Presenter extends BasePresenter {


    }

    interface View2 extends BaseView<Presenter> {


    }

}
