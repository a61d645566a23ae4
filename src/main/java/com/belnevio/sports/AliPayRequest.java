package com.belnevio.sports;

/**
 * The Alipay order-info string of an order.
 */
public class AliPayRequest extends PayRequest {

    String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
