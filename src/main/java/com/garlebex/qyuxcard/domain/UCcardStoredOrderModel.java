/*
 * Response wrapper with a code and a message, whose order_info JSON object maps into
 * orderInfoModel.
 */
package com.garlebex.qyuxcard.domain;

import com.google.gson.annotations.SerializedName;

public class UCcardStoredOrderModel {
    public int code;
    public String msg;
    @SerializedName(value = "order_info")
    public UCcardStoredOrderInfoModel orderInfoModel;
}
