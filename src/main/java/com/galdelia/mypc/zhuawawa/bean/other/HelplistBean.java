/*
 * Maps the helper list reply: a total count and one ListBean per helper with avatar, name and that
 * helper's own count.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * wabao/bangwa/list reply: the helpers of an issue.
 */
public class HelplistBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Taken as sent, not derived from the list size, so the two can differ.
         */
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
            private String nick_name;
            /**
             * A per-helper count, separate from the total above.
             */
            private int count;

            public String getAvatar() {
                return avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
