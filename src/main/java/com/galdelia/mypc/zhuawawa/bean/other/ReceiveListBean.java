/*
 * Holds the parsed red-packet list as read-only fields: data gives a count, a total amount and the
 * rows, and each row has an id, an amount, a count, a creation time string, the sender's avatar
 * and nick name, and two flags.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * hb/mymoney/list reply: the red packets the user scratched (amounts in fen).
 */
public class ReceiveListBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private int total_amount;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public int getTotal_amount() {
            return total_amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            /**
             * Given in fen, so 250 here stands for 2.50; the value stays an integer, and any
             * conversion to yuan is left to whoever reads it.
             */
            private int amounts;
            private int count;
            private String created_at;
            private String from_avatar;
            private String from_nick_name;
            /**
             * Unset booleans are false, so a row that never had these flags set returns false from
             * both isFast and isLucky.
             */
            private boolean fast;
            private boolean lucky;

            public int getId() {
                return id;
            }

            public int getAmounts() {
                return amounts;
            }

            public int getCount() {
                return count;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getFrom_avatar() {
                return from_avatar;
            }

            public String getFrom_nick_name() {
                return from_nick_name;
            }

            public boolean isFast() {
                return fast;
            }

            public boolean isLucky() {
                return lucky;
            }
        }
    }
}
