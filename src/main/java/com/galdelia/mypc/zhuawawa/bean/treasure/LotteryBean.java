package com.galdelia.mypc.zhuawawa.bean.treasure;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;

/**
 * lottery reply: the coins won, or a stamp when stamp is above 0.
 */
public class LotteryBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int coin;
        private int stamp;

        public int getCoin() {
            return coin;
        }

        public int getStamp() {
            return stamp;
        }
    }
}
