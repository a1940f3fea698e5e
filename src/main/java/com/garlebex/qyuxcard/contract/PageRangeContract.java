package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 分页相关接口
 */
public interface PageRangeContract {

    interface Presenter extends BasePresenter {
        /**
         * 选择页码
         *
         * @param currentPage
         * @param fromStart
         */
        void selectRange(int currentPage, int fromStart);
    }

    interface View2 extends BaseView<Presenter> {

    }

}
