/*
 * Public-field record of a member's card, where state and total value are strings and the card
 * type is an int.
 */
package com.garlebex.qyuxcard.domain;

public class MemberUcardModel {
	public int me_id;
	public String mu_cardNO;
	public String mu_phoneNO;
	public String mu_state;
	public String mu_totalValue;
	public int mu_id;
    public String mu_userName;
	public int mu_cardType;
}
