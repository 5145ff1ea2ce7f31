/*
 * Carries the parsed payment-state reply: result holds the state code, and hb_origin_id with
 * hb_origin_token identify the packet that was made.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * recharge/state/get and new/user/hb replies: result 1 processing, 2 paid, 3 failed, and the
 * packet made.
 */
public class RechargestateBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An unset int reads 0, which matches none of the states 1, 2 or 3.
         */
        private int result;
        private int hb_origin_id;
        private String hb_origin_token;

        public int getResult() {
            return result;
        }

        public int getHb_origin_id() {
            return hb_origin_id;
        }

        public String getHb_origin_token() {
            return hb_origin_token;
        }
    }
}
