package com.galdelia.mypc.zhuawawa.doll.bean;

import java.util.List;

/**
 * Reply of api/v1/goods/king/list: the players who caught a prize most often; data is the list
 * itself.
 */
public class DaRenBoardBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nick_name;
        private String avatar;
        private int count;

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCount() {
            return count;
        }
    }
}
