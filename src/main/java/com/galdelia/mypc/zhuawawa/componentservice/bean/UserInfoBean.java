/*
 * Holds the parsed user reply under data, split into three parts: the user's identity and contact
 * fields, the assets (coin and diamond counts), and an invite record with a single valid count.
 * Each part is its own nested type with getters only, so nothing here changes a value after
 * parsing. Constants.USERINFOBEAN holds the latest such reply.
 */
package com.galdelia.mypc.zhuawawa.componentservice.bean;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;

/**
 * user/get reply, the central user bean. Its DataBean is also kept by the doll module (doll
 * Constants.USERINFO_BEAN).
 */
public class UserInfoBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each of the three parts stays null until set, so its getter returns null when that part
         * was never filled.
         */
        private UserBean user;
        private UserAssetsBean user_assets;
        private InviteRecordBean invite_record;

        public UserBean getUser() {
            return user;
        }

        public UserAssetsBean getUser_assets() {
            return user_assets;
        }

        public InviteRecordBean getInvite_record() {
            return invite_record;
        }

        public static class UserBean {

            private int uid;
            private String nick_name;
            private String avatar;
            private String tel;
            private String invite_code;
            private String weixin_uid;

            public int getUid() {
                return uid;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTel() {
                return tel;
            }

            public String getInvite_code() {
                return invite_code;
            }

            public String getWeixin_uid() {
                return weixin_uid;
            }
        }

        public static class UserAssetsBean {

            /**
             * Plain ints with no bounds check; each reads 0 when unset.
             */
            private int coin;
            private int diamond;

            public int getCoin() {
                return coin;
            }

            public int getDiamond() {
                return diamond;
            }
        }

        public static class InviteRecordBean {

            private int valid;

            public int getValid() {
                return valid;
            }
        }
    }
}
