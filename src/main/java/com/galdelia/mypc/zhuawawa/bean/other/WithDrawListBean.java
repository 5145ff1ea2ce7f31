/*
 * Holds the parsed withdrawal list: data gives a count and rows, and each row has a creation time
 * string, a state code and the amount withdrawn.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * withdraw/list reply: the withdrawals (money in fen, state 1 to 5).
 */
public class WithDrawListBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String created_at;
            /**
             * An unset state reads 0, which is outside the range 1 to 5.
             */
            private int state;
            /**
             * Given in fen, so 1000 stands for 10.00; no conversion is done here.
             */
            private int withdraw_money;

            public String getCreated_at() {
                return created_at;
            }

            public int getState() {
                return state;
            }

            public int getWithdraw_money() {
                return withdraw_money;
            }
        }
    }
}
