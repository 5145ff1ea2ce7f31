/*
 * Holds the parsed participant-list reply as read-only fields: data wraps a count and a list of
 * rows, and each row carries only an avatar url.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * wabao/issue/participant/list reply: the users who dug in an issue (shown by avatar).
 */
public class PlayersBean extends BaseResult {

    /**
     * Has no initializer or setter, so it stays null until the reply fills it.
     */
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

            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
