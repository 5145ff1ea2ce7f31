package com.galdelia.mypc.zhuawawa.doll.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/v1/member/charge/wx/v1: the parameters of a WeChat PayReq, passed on unchanged
 * because the server's signature covers them.
 */
public class WeChatPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword, so the field carries another name.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
