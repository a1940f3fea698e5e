/*
 * Record of one card value option with a payment string, state, id and a checked flag that starts
 * false.
 */
package com.garlebex.qyuxcard.domain;

public class UCardValueModel {

    public String udi_payment;
    public String udi_ucardvalue;
    public int udi_state;
    public int udi_id;
    public boolean isChecked = false;


}
