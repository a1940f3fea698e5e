/*
 * Same shape as SimpleModel, holding an int code and a message string and nothing else.
 */
package com.garlebex.qyuxcard.domain;

public class TempAddOilCardPassWordModel {
	public int code;
	public String msg;

}
