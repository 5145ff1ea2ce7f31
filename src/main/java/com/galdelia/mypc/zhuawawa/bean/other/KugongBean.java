/*
 * Maps the invited-friends reply: Gson fills data, then list, with one ListBean per friend holding
 * a nickname and a coin count.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * user/invite/list reply: the invited friends and the coins they brought.
 */
public class KugongBean extends BaseResult {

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

            private String nick_name;
            /**
             * The JSON key must be gold for Gson to fill it; a missing key reads 0.
             */
            private int gold;

            public String getNick_name() {
                return nick_name;
            }

            public int getGold() {
                return gold;
            }
        }
    }
}
