package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 套餐草稿
 */
public interface DraftContract {

    interface Presenter extends BasePresenter {
        /**
         * 添加储值卡草稿
         *
         * @param ucardID
         * @param draftPackage
         * @param draftPrice
         */
        void saveDraft(String ucardID, String draftPackage, String draftPrice);

        void fetchDetail(String ucardDraftID);
    }

    interface View2 extends BaseView<Presenter> {


    }

}
