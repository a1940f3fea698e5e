/*
 * Public-field record for one card item, with its fees, values and prices kept as strings.
 */
package com.garlebex.qyuxcard.domain;

public class UCardItemModel {
    /**
     * Set to false for each new instance, and nothing in this class ever changes it.
     */
    public boolean isChecked = false;

    public String ui_installmentFee;
    public String ui_managementFee;
    public String ui_periodNum;
    public String ui_remark;
    public String ui_repayment;
    public String ui_rewardMoney;
    public int ui_state;
    public String ui_ucardPerValue;
    public String ui_ucardPrice;
    public String ui_ucardValue;
    public int ui_id;
}
