/*
 * Maps yesterday's group-share income reply: Gson fills data with one DataBean per group, holding
 * the group name and a coin amount.
 */
package com.galdelia.mypc.zhuawawa.bean.group;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import java.util.List;

/**
 * qun/share/income/yesterday reply: yesterday's group-share income, one row per group.
 */
public class GroupYIncomeBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * A primitive int, so a missing coin key reads as 0.
         */
        private int coin;

        public String getName() {
            return name;
        }

        public int getCoin() {
            return coin;
        }
    }
}
