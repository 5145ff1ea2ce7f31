package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * user/bind/tel/send/code and new/user/hb/key replies: seq names the code sent, and is sent back
 * with it.
 */
public class TelCodeBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String seq;

        public String getSeq() {
            return seq;
        }
    }
}
