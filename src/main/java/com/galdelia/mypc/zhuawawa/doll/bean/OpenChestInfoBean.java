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

    public void setData(DataBean data) {
        this.data = data;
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

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public int getAdd_coin() {
            return add_coin;
        }

        public void setAdd_coin(int add_coin) {
            this.add_coin = add_coin;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getCount_down() {
            return count_down;
        }

        public void setCount_down(int count_down) {
            this.count_down = count_down;
        }
    }
}
