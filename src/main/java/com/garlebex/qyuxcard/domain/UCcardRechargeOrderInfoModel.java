/*
 * Public-field record of one recharge order, holding card fields, integer pay type and state
 * codes, and string amounts, results and times. It is the type filled from order_info in
 * UCcardRechargeOrderModel.
 */
package com.garlebex.qyuxcard.domain;

public class UCcardRechargeOrderInfoModel {
	public int mu_cardType;
	public int bdo_payType;
	public int mu_id;
	public int bdo_state;
	public int bdo_rechargestate;
	public String bdo_ucarvalue;
	public String bdo_payresult;
    public String bdo_payment;
	public String mu_userName;
	public String bdo_order;
	public String bdo_cancelReason;
	public String mu_cardNO;
	public String mu_phoneNO;
	public String bdo_createTime;
    public String bdo_rechargefinishTime;
	public int bdo_id;
}
