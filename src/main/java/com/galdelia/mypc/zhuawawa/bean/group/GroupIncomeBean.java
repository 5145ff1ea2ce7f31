/*
 * data is a list here, with one entry per past day, and not a single object as in the other
 * replies.
 */
package com.galdelia.mypc.zhuawawa.bean.group;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import java.util.List;

/**
 * qun/share/income/historical reply: the group-share income of each past day.
 */
public class GroupIncomeBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The day as text, in the reply's own format; coin is the income for that day.
         */
        private String date;
        private int coin;

        public String getDate() {
            return date;
        }

        public int getCoin() {
            return coin;
        }
    }
}
