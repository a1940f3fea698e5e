/*
 * Response holding a code, a message, two order numbers and a PayInfo string.
 */
package com.garlebex.qyuxcard.domain;

public class UcardRechargeOrderAliPayModel {
	public int code;
	public String msg;

	public String bdo_order;
    public String bpoa_order;
    public String PayInfo;
}
