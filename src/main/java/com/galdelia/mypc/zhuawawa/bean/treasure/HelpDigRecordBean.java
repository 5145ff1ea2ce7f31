/*
 * Holds the parsed helper list: data is the rows themselves, and each row has a helper's avatar
 * and nick name, the coins that helper dug, and an expiry time string.
 */
package com.galdelia.mypc.zhuawawa.bean.treasure;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import java.util.List;

/**
 * award/friend/dig/record reply: the friends who helped dig and the coins they dug.
 */
public class HelpDigRecordBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String nick_name;
        private int coin;
        /**
         * Kept as the raw string from the reply; no date parsing is done here.
         */
        private String expire_time;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getCoin() {
            return coin;
        }

        public String getExpire_time() {
            return expire_time;
        }
    }
}
