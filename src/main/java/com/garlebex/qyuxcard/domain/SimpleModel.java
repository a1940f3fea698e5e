/*
 * Minimal result that holds only an int code and a message string.
 */
package com.garlebex.qyuxcard.domain;

public class SimpleModel {

	public int code;
	public String msg;

}
