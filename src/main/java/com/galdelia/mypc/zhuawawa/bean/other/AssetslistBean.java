/*
 * Maps the wallet coin-record reply: Gson fills data, then its list, with one ListBean per record.
 * Fields are matched to JSON keys by name, so the snake_case names have to stay as they are.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * user/assets/log reply: the coin records of the wallet screen. add_sub 0 or 1 adds and 2
 * subtracts; created_at is "yyyy-MM-dd'T'HH:mm:ss".
 */
public class AssetslistBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null if the key is absent, so callers check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int add_sub;
            private int coin;
            /**
             * Kept as the raw string; nothing here parses it into a date.
             */
            private String created_at;
            private int type;

            public int getAdd_sub() {
                return add_sub;
            }

            public int getCoin() {
                return coin;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getType() {
                return type;
            }
        }
    }
}
