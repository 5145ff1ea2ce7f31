/*
 * Response holder that adds one data object to the BaseBean fields. The data object carries three
 * integers: a countdown, a state and an added coin amount.
 */
package com.galdelia.mypc.zhuawawa.doll.bean;

public class ChestInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so an instance can be created without an enclosing ChestInfoBean. Any of
     * its ints stays 0 when its key is absent.
     */
    public static class DataBean {

        private int count_down;
        private int state;
        private int add_coin;

        public int getCount_down() {
            return count_down;
        }

        public void setCount_down(int count_down) {
            this.count_down = count_down;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getAdd_coin() {
            return add_coin;
        }

        public void setAdd_coin(int add_coin) {
            this.add_coin = add_coin;
        }
    }
}
