/*
 * Maps the check-in info reply into two parts: the user's current streak and the list of daily
 * coin rewards.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * user/check_in/info reply: the check-in streak and the coin reward of each streak day.
 */
public class HbConfigInfo extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CheckInBean check_in;
        /**
         * Order follows the JSON array; nothing here ties an entry to a day number or checks the
         * list length against the streak.
         */
        private List<ConfigBean> config;

        public CheckInBean getCheck_in() {
            return check_in;
        }

        public List<ConfigBean> getConfig() {
            return config;
        }

        public static class CheckInBean {

            private int continuous_days;
            /**
             * Kept as raw text, not parsed here.
             */
            private String latest_check_in_time;

            public int getContinuous_days() {
                return continuous_days;
            }

            public String getLatest_check_in_time() {
                return latest_check_in_time;
            }
        }

        public static class ConfigBean {

            private int coin;

            public int getCoin() {
                return coin;
            }
        }
    }
}
