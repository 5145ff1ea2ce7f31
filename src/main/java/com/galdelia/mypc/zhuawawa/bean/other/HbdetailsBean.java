/*
 * Maps the red packet details reply: whether the user applied, the packet itself as
 * KeydetailsBean's nested type, a token string, and one HbRecordListBean per scratch.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * hb/origin/get reply. Same shape as KeydetailsBean (it reuses its HbOriginBean), with the records
 * typed.
 */
public class HbdetailsBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean user_is_apply;
        /**
         * Typed with KeydetailsBean's nested class, so changing that class changes how this reply
         * is read too.
         */
        private KeydetailsBean.DataBean.HbOriginBean hb_origin;
        /**
         * Opaque string kept as sent; nothing here reads its contents.
         */
        private String hb_origin_token;
        /**
         * Null if the key is absent.
         */
        private List<HbRecordListBean> hb_record_list;

        public boolean isUser_is_apply() {
            return user_is_apply;
        }

        public KeydetailsBean.DataBean.HbOriginBean getHb_origin() {
            return hb_origin;
        }

        public String getHb_origin_token() {
            return hb_origin_token;
        }

        public List<HbRecordListBean> getHb_record_list() {
            return hb_record_list;
        }

        /**
         * One scratch of the packet: who, how much (fen), how many, when, and the fast and lucky
         * marks.
         */
        public static class HbRecordListBean {

            private String avatar;
            private String nick_name;
            /**
             * amounts and count are separate ints; each reads 0 when its key is missing.
             */
            private int amounts;
            private int count;
            private String created_at;
            /**
             * Booleans default to false when missing, so a record lacking these keys reads as
             * neither fast nor lucky.
             */
            private boolean fast;
            private boolean lucky;

            public String getAvatar() {
                return avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getAmounts() {
                return amounts;
            }

            public int getCount() {
                return count;
            }

            public String getCreated_at() {
                return created_at;
            }

            public boolean isFast() {
                return fast;
            }

            public boolean isLucky() {
                return lucky;
            }
        }
    }
}
