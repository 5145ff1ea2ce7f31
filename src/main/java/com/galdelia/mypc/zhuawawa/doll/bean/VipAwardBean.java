/*
 * Response holder that extends BaseBean with a data object of five integers: coin, stamp,
 * coin_times, diamond and diamond_time.
 */
package com.galdelia.mypc.zhuawawa.doll.bean;

public class VipAwardBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each int stays 0 when its key is absent from the JSON, so 0 cannot be told apart from
         * "not sent".
         */
        private int coin;
        private int stamp;
        private int coin_times;
        private int diamond;
        private int diamond_time;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getCoin_times() {
            return coin_times;
        }

        public void setCoin_times(int coin_times) {
            this.coin_times = coin_times;
        }

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        /**
         * The accessor pair is named Diamond_times but reads and writes the field diamond_time.
         * With Gson's default naming, the JSON key bound is diamond_time, not diamond_times.
         */
        public int getDiamond_times() {
            return diamond_time;
        }

        public void setDiamond_times(int diamond_time) {
            this.diamond_time = diamond_time;
        }

        public int getStamp() {
            return stamp;
        }

        public void setStamp(int stamp) {
            this.stamp = stamp;
        }
    }
}
