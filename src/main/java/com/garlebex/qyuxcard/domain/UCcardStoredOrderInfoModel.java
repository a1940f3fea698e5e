/*
 * Public-field record of one stored-value order that holds card and member fields, a state, a
 * money string and order text. UCcardStoredOrderModel receives it under the JSON key order_info.
 */
package com.garlebex.qyuxcard.domain;

public class UCcardStoredOrderInfoModel {
    public int mu_cardType;
    public int me_id;
    public int muro_state;
    public String muro_money;
    public String mu_userName;
    public String mu_cardNO;
    public String mu_phoneNO;
    public int muro_id;
    public String muro_passageway;
    public int muroa_id;
    public int mu_id;
    public String muro_order;
    public String muro_proid;
    public String muro_remark;
    public String muro_createTime;
}
