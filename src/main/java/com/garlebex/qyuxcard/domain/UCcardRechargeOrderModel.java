/*
 * Response wrapper with a code and a message, where Gson fills orderInfoModel from the JSON key
 * order_info.
 */
package com.garlebex.qyuxcard.domain;

import com.google.gson.annotations.SerializedName;

public class UCcardRechargeOrderModel {
	public int code;
	public String msg;
	@SerializedName(value = "order_info")
	public UCcardRechargeOrderInfoModel orderInfoModel;
}
