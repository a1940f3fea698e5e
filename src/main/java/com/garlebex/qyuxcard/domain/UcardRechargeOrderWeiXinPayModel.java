/*
 * Response that carries a code, a message, order numbers and the WeChat pay request parameters as
 * strings.
 */
package com.garlebex.qyuxcard.domain;

import com.google.gson.annotations.SerializedName;

public class UcardRechargeOrderWeiXinPayModel {
	public int code;
	public String msg;

	public String bdo_order;
    public String bpoa_order;
	public String noncestr;
	/**
	 * Because package is a Java keyword, Gson maps the JSON key package onto the field pag.
	 */
	@SerializedName(value = "package")
	public String pag;
	public String partnerid;
	public String prepayid;
	public String sign;
	public String timestamp;
}
