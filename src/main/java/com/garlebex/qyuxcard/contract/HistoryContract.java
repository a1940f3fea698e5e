package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 记录接口
 */
public interface HistoryContract {

    interface Presenter extends BasePresenter {
        /**
         * 刷新
         *
         * @param type
         */
        void applyFilter(String type, String startDate, String endDate, String typeText);

        void searchHistory(String keyword);

        void removeHistory(String id);

        void loadHistory();

        void clearHistory();

    }

    interface View2 extends BaseView<Presenter> {


    }
}
