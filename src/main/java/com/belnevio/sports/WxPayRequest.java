/*
 * Collects the WeChat pay parameters of an order through one setter per field. There are no
 * getters, and the fields are package-private, so only code in this package can read the values
 * back.
 */
package com.belnevio.sports;

/**
 * The WeChat pay parameters of an order.
 */
public class WxPayRequest extends PayRequest {

    String partnerId;
    String appId;
    String prepayId;
    String sign;
    String packageValue;
    String nonceStr;
    String timeStamp;

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * The setter is named setPackage but stores into packageValue, because package is a Java
     * keyword and cannot name a field.
     */
    public void setPackage(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
