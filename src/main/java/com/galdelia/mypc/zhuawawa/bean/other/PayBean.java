/*
 * Maps the recharge reply: a bill id and a PayDateBean with the four string fields of a pay
 * request.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * hb/recharge_create reply: the bill and the WeChat pay request fields.
 */
public class PayBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bill_id;
        /**
         * The JSON key must be pay_date for Gson to fill this field; null if absent.
         */
        private PayDateBean pay_date;

        public String getBill_id() {
            return bill_id;
        }

        public PayDateBean getPay_date() {
            return pay_date;
        }

        public static class PayDateBean {

            private String noncestr;
            private String prepayid;
            private String sign;
            /**
             * Kept as a string, as sent; no conversion to a number happens here.
             */
            private String timestamp;

            public String getNoncestr() {
                return noncestr;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
