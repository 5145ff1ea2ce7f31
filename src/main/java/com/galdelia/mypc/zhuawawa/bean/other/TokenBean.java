/*
 * Holds the refreshed login token from the reply as a single read-only string under data.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * user/refresh/token reply.
 */
public class TokenBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
