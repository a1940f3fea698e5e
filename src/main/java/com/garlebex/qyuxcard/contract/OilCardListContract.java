package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 加油卡列表接口
 */
public interface OilCardListContract {

    interface Presenter extends BasePresenter {
        /**
         * 创建加油卡
         *
         * @param unionID
         * @param cardNO
         * @param cardPrefix
         * @param itemPhone
         * @param phoneVerifyCode
         */
        void createCard(int unionID, String cardNO, String cardPrefix, String itemPhone, String phoneVerifyCode);

        /**
         * 刷新
         */
        void refreshCards();

        /**
         * 载入
         */
        void loadAll();

        /**
         * 删除加油卡
         */
        void deleteCard(int position);

        /**
         * 选择加油卡
         */
        void selectCard(int position);

        void markCard(int position,int tag);

        void moveCard(int id,int to);

        /**
         * 置顶加油卡
         */
        void pinCard(int from,int to);

        void disableCard(int position);

        void enableCard(int position);

        /**
         * 隐藏加油卡
         */
        void hideCard(int position, int flag);

        /**
         * 显示加油卡
         */
        void showCard(int position, int flag);

        void groupCards(int first, int second);

        void sortCards(int position, int tag);

        /**
         * 交换加油卡
         */
        void swapCards(int from, int to);

        void filterCards(String mu_ucardTypeName);

        void searchCard(String cardNO);

    }

    interface View2 extends BaseView<Presenter> {

    }

}
