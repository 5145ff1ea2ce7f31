/*
 * Maps today's income reply into one DataBean holding two primitive ints, coin and miner, each
 * reading 0 when its key is missing.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * user/qm/income reply: today's coin and miner income.
 */
public class IncomeBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int coin;
        private int miner;

        public int getCoin() {
            return coin;
        }

        public int getMiner() {
            return miner;
        }
    }
}
