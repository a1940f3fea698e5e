/*
 * Response type that extends BaseHttpResponse with a single extra html string field.
 */
package com.garlebex.qyuxcard.domain;

import com.garlebex.qyuxcard.network.BaseHttpResponse;

public class IinstallmentOrderModel extends BaseHttpResponse{

    public String html;
}
