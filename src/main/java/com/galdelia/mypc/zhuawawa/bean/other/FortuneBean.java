/*
 * Maps the wallet money-record reply: Gson fills data, then list, with one ListBean per record
 * holding its amount, time and type.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * user/fortune/log reply: the money records (amount in fen) of the wallet screen.
 */
public class FortuneBean extends BaseResult {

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

            /**
             * A whole number, not a decimal; a missing key reads as 0.
             */
            private int amount;
            /**
             * Raw text; not parsed here.
             */
            private String created_at;
            private int type;

            public int getAmount() {
                return amount;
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
