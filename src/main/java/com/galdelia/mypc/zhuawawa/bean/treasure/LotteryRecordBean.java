/*
 * Holds the parsed recent-draw list: data is the rows themselves, and each row has the drawer's
 * avatar and nick name, a creation time string and a stamp value.
 */
package com.galdelia.mypc.zhuawawa.bean.treasure;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import java.util.List;

/**
 * lottery/list reply: the recent draws.
 */
public class LotteryRecordBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String nick_name;
        private String create_time;
        /**
         * An int that reads 0 when unset; no meaning is mapped onto it here.
         */
        private int stamp;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStamp() {
            return stamp;
        }
    }
}
