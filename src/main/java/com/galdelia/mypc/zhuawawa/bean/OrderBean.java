package com.galdelia.mypc.zhuawawa.bean;

/**
 * wabao/order/add reply: the dig number the order got.
 */
public class OrderBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int number;

        public int getNumber() {
            return number;
        }
    }
}
