/*
 * Maps the login reply: a token string and a UserBean with the numeric uid and avatar url.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * app/login/weixin reply: the token and the signed-in user.
 */
public class LoginBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null if the login reply lacks it; nothing here validates or stores it.
         */
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            /**
             * Reads 0 when the key is missing.
             */
            private int uid;
            private String avatar;

            public int getUid() {
                return uid;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
