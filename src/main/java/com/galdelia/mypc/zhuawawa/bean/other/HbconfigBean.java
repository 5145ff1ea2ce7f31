/*
 * Maps the red packet configuration reply into two parts: CfgBean with fixed limits and rates as
 * ints, and HbBean with lists of preset choices. All values arrive as sent; no limit is checked
 * here.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * hb/config/get reply: fee rates in percent, amounts in fen, and the choices offered when sending
 * a red packet.
 */
public class HbconfigBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CfgBean cfg;
        private HbBean hb;

        public CfgBean getCfg() {
            return cfg;
        }

        public HbBean getHb() {
            return hb;
        }

        /**
         * Each field is a primitive int, so a missing key reads as 0, not as no limit.
         */
        public static class CfgBean {

            private int send_hb_fee_rate;
            private int withdraw_fee_rate_1;
            private int withdraw_min_amount;
            /**
             * A per-day count; nothing here tracks how many withdrawals were made.
             */
            private int withdraw_max_count_per_day;
            private int hb_max_amount;
            private int hb_max_count;

            public int getSend_hb_fee_rate() {
                return send_hb_fee_rate;
            }

            public int getWithdraw_fee_rate_1() {
                return withdraw_fee_rate_1;
            }

            public int getWithdraw_min_amount() {
                return withdraw_min_amount;
            }

            public int getWithdraw_max_count_per_day() {
                return withdraw_max_count_per_day;
            }

            public int getHb_max_amount() {
                return hb_max_amount;
            }

            public int getHb_max_count() {
                return hb_max_count;
            }
        }

        /**
         * The four lists are independent; this type neither pairs entries by index nor checks that
         * their lengths match.
         */
        public static class HbBean {

            private List<String> title;
            /**
             * Elements are boxed, so a JSON null element unboxed into an int throws
             * NullPointerException.
             */
            private List<Integer> amount;
            private List<Integer> count;
            private List<Integer> limit_time;

            public List<String> getTitle() {
                return title;
            }

            public List<Integer> getAmount() {
                return amount;
            }

            public List<Integer> getCount() {
                return count;
            }

            public List<Integer> getLimit_time() {
                return limit_time;
            }
        }
    }
}
