/*
 * Holds the parsed group-personal reply: data splits into the user (uid, nick name, avatar) and
 * the income (total and today's coin), and each part is reached through its own getter.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * qun/personal reply: the user and the group-share income.
 */
public class UseGroupInfoBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Neither part has an initializer, so each stays null until set, independently of the
         * other.
         */
        private UserBean user;
        private IncomeBean income;

        public UserBean getUser() {
            return user;
        }

        public IncomeBean getIncome() {
            return income;
        }

        public static class UserBean {

            private int uid;
            private String nick_name;
            private String avatar;

            public int getUid() {
                return uid;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class IncomeBean {

            private int sum_coin;
            /**
             * today_coin is a separate count from sum_coin, and nothing here keeps it at or below
             * the total.
             */
            private int today_coin;

            public int getSum_coin() {
                return sum_coin;
            }

            public int getToday_coin() {
                return today_coin;
            }
        }
    }
}
