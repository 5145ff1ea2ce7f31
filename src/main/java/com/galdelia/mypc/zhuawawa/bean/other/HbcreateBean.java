package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * hb/create reply: the bill whose payment state is then queried.
 */
public class HbcreateBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bill_id;

        public String getBill_id() {
            return bill_id;
        }
    }
}
