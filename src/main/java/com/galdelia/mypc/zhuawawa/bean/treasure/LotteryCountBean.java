/*
 * Holds the parsed ticket counts: data has one field per level, lv_1 to lv_3, and each carries a
 * ticket count and a rate. The three level classes are separate types with the same two fields, so
 * code that handles all levels must call each getter by name rather than loop over them.
 */
package com.galdelia.mypc.zhuawawa.bean.treasure;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;

/**
 * lottery/ticket reply: the tickets of each level and their winning rate in percent.
 */
public class LotteryCountBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private Lv1Bean lv_1;
        private Lv2Bean lv_2;
        private Lv3Bean lv_3;

        public Lv1Bean getLv_1() {
            return lv_1;
        }

        public Lv2Bean getLv_2() {
            return lv_2;
        }

        public Lv3Bean getLv_3() {
            return lv_3;
        }

        public static class Lv1Bean {

            private int count;
            /**
             * A whole percent, so 25 means one winning draw in four on average; nothing checks
             * that the three rates add up to 100.
             */
            private int rate;

            public int getCount() {
                return count;
            }

            public int getRate() {
                return rate;
            }
        }

        public static class Lv2Bean {

            private int count;
            private int rate;

            public int getCount() {
                return count;
            }

            public int getRate() {
                return rate;
            }
        }

        public static class Lv3Bean {

            private int count;
            private int rate;

            public int getCount() {
                return count;
            }

            public int getRate() {
                return rate;
            }
        }
    }
}
