package com.belnevio.sports;

/**
 * A recharge order as created by the server: its id, the data a native pay channel needs
 * (WeChat: a JSON {@link Detail}; Alipay: the order-info string) and the links of the web pay page.
 */
public class PayOrder {

    private String orderId;
    private String payData;
    private PayLink payLink;

    public String getOrderId() {
        return orderId;
    }

    public String getPayData() {
        return payData;
    }

    public PayLink getPayLink() {
        return payLink;
    }

    public static class PayLink {
        private String payUrl;
        private String url;

        public String getPayUrl() {
            return payUrl;
        }

        public String getUrl() {
            return url;
        }
    }

    /** The WeChat pay parameters carried in payData. */
    public static class Detail {
        private String partnerId;
        private String appId;
        private String prepayId;
        private String sign;
        private String nonceStr;
        private String timeStamp;

        public String getPartnerId() {
            return partnerId;
        }

        public String getAppId() {
            return appId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }
    }
}
