/*
 * Holds the parsed past-winner list: each row pairs a winner's avatar and nick name with the issue
 * id and the lucky number drawn for that issue.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * wabao/product/won/list reply: the winners of the product's past issues.
 */
public class WinninglistBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String avatar;
            private String nick_name;
            private int issue_id;
            /**
             * Stored as an int, so a lucky number reads as plain digits with no leading zeros, and
             * an unset one reads 0.
             */
            private int lucky_number;

            public String getAvatar() {
                return avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getIssue_id() {
                return issue_id;
            }

            public int getLucky_number() {
                return lucky_number;
            }
        }
    }
}
