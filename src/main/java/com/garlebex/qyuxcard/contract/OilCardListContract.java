/*
 * Gathers card and order operations on one presenter: installment orders and history, recharge
 * values and items, stored-value and recharge orders with their lists and details, member cards,
 * user info, and payment confirmation by Alipay or WeChat Pay. List calls take page and pageSize.
 * Detail, cancel and confirm calls take an int orderId.
 */
package com.garlebex.qyuxcard.contract;

import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.BaseView;

/**
 * 加油卡列表接口
 */
public interface OilCardListContract {

    interface Presenter extends BasePresenter {
        /**
         * 创建分期订单
         *
         * @param itemId
         * @param bankCardNo
         * @param phone
         * @param idCard
         * @param name
         */
        void createIinstallmentOrder(int itemId, String bankCardNo, String phone, String idCard, String name);

        /**
         * 获取充值面值列表
         */
        void getUCardValueList();

        /**
         * 获取用户信息
         */
        void getUserInfo();

        /**
         * 取消储值订单
         */
        void cancelUcardStoredOrder(int orderId);

        /**
         * 确认储值订单
         */
        void confirmUcardStoredOrder(int orderId);

        /**
         * Paging pairs a page number with a page size, as every list call here does.
         */
        void getUcardStoredOrderList(int page, int pageSize);

        void getMemberUcardList(int page, int pageSize);

        /**
         * 获取商品项列表
         */
        void getUCardItemList(int page, int pageSize);

        /**
         * Detail lookups are keyed by the int order id.
         */
        void getUCcardRechargeOrderDetail(int orderId);

        void getUcardStoredOrderDetail(int orderId);

        /**
         * 获取账单列表
         */
        void getInstallmentOrderList(int page, int pageSize);

        /**
         * 获取激活历史账单列表
         */
        void getInstallmentHistoryList(int page, int pageSize);

        /**
         * Pairs a card id with a recharge value id, the same pair createUCcardStoredOrder takes.
         */
        void createUCcardRechargeOrder(int cardId, int rechargeValueId);

        void getUCcardRechargeOrderList(int page, int pageSize);

        /**
         * 创建储值订单
         */
        void createUCcardStoredOrder(int cardId, int rechargeValueId);

        /**
         * Both payment confirmations are keyed by the orderNo string, not by the int id the other
         * order calls use.
         */
        void confirmUcardRechargeOrderAliPay(String orderNo);

        void confirmUcardRechargeOrderWeiXinPay(String orderNo);

    }

    interface View2 extends BaseView<Presenter> {

    }

}
