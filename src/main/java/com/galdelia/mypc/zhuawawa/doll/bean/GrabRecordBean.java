package com.galdelia.mypc.zhuawawa.doll.bean;

import java.util.List;

/**
 * Reply of api/v1/goods/result/list: who caught a prize, and when.
 */
public class GrabRecordBean extends BaseBean {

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
            private String nick_name;
            private String avatar;
            /**
             * Time of the catch as the server writes it.
             */
            private String grabbed_at;

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getGrabbed_at() {
                return grabbed_at;
            }
        }
    }
}
