/*
 * Declares a presenter that loads the member card list one page at a time from a page index and
 * size, and a view typed to it.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 分页相关接口
 */
public interface PageRangeContract {

    interface Presenter extends BasePresenter {
        /**
         * 获取卡列表
         *
         * @param currentPage
         * @param pageSize
         */
        void getMemberUcardList(int currentPage, int pageSize);
    }

    interface View2 extends BaseView<Presenter> {

    }

}
