/*
 * Models a response envelope made of an int code, a desc string and a nested data object, with
 * private fields named after the JSON keys in the samples. DataBean holds an applied flag, a
 * token, a record list and an HbOriginBean. HbOriginBean carries the amounts, counts, state, names
 * and timing fields of one origin entry. No method computes or checks anything: each getter
 * returns its stored field and each setter overwrites it. Primitive fields start at 0 or false and
 * object fields start at null until a setter assigns them.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * Because code is an int that defaults to 0, an unset code cannot be told apart from a code of 0.
 */
public class KeydetailsBean {


    /**
     * code : 0
     * desc :
     * data : {"user_is_apply":false,"hb_record_list":[],"hb_origin":{"limit_time":0,"descr":"","amount":5000,"state":3,"count":5,"Avatar":"","created_at":"1523516212","finish_time":"","NickName":"","finished":false,"left_count":0,"hb_origin_id":272109,"left_amount":0,"hb_records":[]}}
     */

    private int code;
    private String desc;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload object, in which hb_origin is the only nested typed object; hb_record_list is an
     * empty array in the sample.
     */
    public static class DataBean {
        /**
         * user_is_apply : false
         * hb_record_list : []
         * hb_origin : {"limit_time":0,"descr":"","amount":5000,"state":3,"count":5,"Avatar":"","created_at":"1523516212","finish_time":"","NickName":"","finished":false,"left_count":0,"hb_origin_id":272109,"left_amount":0,"hb_records":[]}
         */

        private boolean user_is_apply;
        private HbOriginBean hb_origin;
        /**
         * There is no hb_origin_token key in the sample, so it stays null until setHb_origin_token
         * is called.
         */
        private String hb_origin_token;
        /**
         * Being a wildcard list, callers can read its elements only as Object and can add nothing
         * but null.
         */
        private List<?> hb_record_list;

        public HbOriginBean getHb_origin() {
            return hb_origin;
        }

        public void setHb_origin(HbOriginBean hb_origin) {
            this.hb_origin = hb_origin;
        }

        public String getHb_origin_token() {
            return hb_origin_token;
        }

        public void setHb_origin_token(String hb_origin_token) {
            this.hb_origin_token = hb_origin_token;
        }

        /**
         * The boolean getter uses the is prefix, so the JavaBeans property name derived from it is
         * user_is_apply.
         */
        public boolean isUser_is_apply() {
            return user_is_apply;
        }

        public void setUser_is_apply(boolean user_is_apply) {
            this.user_is_apply = user_is_apply;
        }

        public List<?> getHb_record_list() {
            return hb_record_list;
        }

        public void setHb_record_list(List<?> hb_record_list) {
            this.hb_record_list = hb_record_list;
        }

        /**
         * Numeric amounts and counts are plain ints. The sample shows amount 5000 and count 5,
         * with left_amount and left_count both 0 and finished false.
         */
        public static class HbOriginBean {
            /**
             * limit_time : 0
             * descr :
             * amount : 5000
             * state : 3
             * count : 5
             * Avatar :
             * created_at : 1523516212
             * finish_time :
             * NickName :
             * finished : false
             * left_count : 0
             * hb_origin_id : 272109
             * left_amount : 0
             * hb_records : []
             */

            private int limit_time;
            private String descr;
            private int amount;
            /**
             * state is a bare int code, shown as 3 in the sample, and nothing here interprets its
             * values.
             */
            private int state;
            private int count;
            /**
             * Avatar and NickName are capitalised to match the capitalised keys in the sample,
             * unlike the snake_case names used elsewhere.
             */
            private String Avatar;
            /**
             * created_at is a String of digits, for example "1523516212". Numeric use needs
             * something like Long.parseLong, which throws NumberFormatException on an empty
             * string.
             */
            private String created_at;
            /**
             * There is no from_uid key in the sample, so it stays 0 until setFrom_uid is called.
             */
            private int from_uid;
            /**
             * finish_time is a String and is empty in the sample, so check for empty before
             * parsing it.
             */
            private String finish_time;
            private String NickName;
            private boolean finished;
            private int left_count;
            private int hb_origin_id;
            private int left_amount;
            /**
             * hb_records is a wildcard list like hb_record_list and is readable only as Object
             * elements.
             */
            private List<?> hb_records;

            public int getHb_origin_id() {
                return hb_origin_id;
            }

            public void setHb_origin_id(int hb_origin_id) {
                this.hb_origin_id = hb_origin_id;
            }

            public int getFrom_uid() {
                return from_uid;
            }

            public void setFrom_uid(int from_uid) {
                this.from_uid = from_uid;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getLimit_time() {
                return limit_time;
            }

            public void setLimit_time(int limit_time) {
                this.limit_time = limit_time;
            }

            public String getDescr() {
                return descr;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            public int getLeft_count() {
                return left_count;
            }

            public void setLeft_count(int left_count) {
                this.left_count = left_count;
            }

            public int getLeft_amount() {
                return left_amount;
            }

            public void setLeft_amount(int left_amount) {
                this.left_amount = left_amount;
            }


            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public boolean isFinished() {
                return finished;
            }

            public void setFinished(boolean finished) {
                this.finished = finished;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public void setFinish_time(String finish_time) {
                this.finish_time = finish_time;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getNickName() {
                return NickName;
            }

            /**
             * The parameter nickName differs from the field NickName only in case, so the bare
             * assignment targets the field without this.
             */
            public void setNickName(String nickName) {
                NickName = nickName;
            }

            public String getAvatar() {
                return Avatar;
            }

            /**
             * The parameter avatar differs from the field Avatar only in case, so the bare
             * assignment writes the field.
             */
            public void setAvatar(String avatar) {
                Avatar = avatar;
            }

            public List<?> getHb_records() {
                return hb_records;
            }

            public void setHb_records(List<?> hb_records) {
                this.hb_records = hb_records;
            }
        }
    }
}
