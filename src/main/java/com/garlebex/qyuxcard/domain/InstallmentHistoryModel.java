/*
 * Plain public-field record with no methods. Its amounts and times are strings, so callers must
 * parse them before comparing or computing.
 */
package com.garlebex.qyuxcard.domain;

public class InstallmentHistoryModel {
    public String musa_bdo_id;
    public int musa_id;

    public String musa_createTime;
    public String musa_money;
    public String musa_money_after;
    public String musa_money_before;
    public String musa_remark;
    public int musa_share_io_id;
    public int musa_state;
    public int me_id;
    public int mi_id;
    public int rmo_period;
}
