package com.galdelia.mypc.zhuawawa.doll.bean;

/**
 * Reply of api/v1/user/chest/receive: the new totals, the coins just added, and the chest state
 * and countdown that follow.
 */
public class OpenChestInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int coin;
        private int diamond;
        private int add_coin;
        private int state;
        private int count_down;

        public int getCoin() {
            return coin;
        }

        public int getDiamond() {
            return diamond;
        }

        public int getAdd_coin() {
            return add_coin;
        }

        public int getState() {
            return state;
        }

        public int getCount_down() {
            return count_down;
        }
    }
}
