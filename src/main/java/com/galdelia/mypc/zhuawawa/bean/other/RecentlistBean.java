/*
 * Models a response envelope whose data is a list of DataBean entries. Each entry names a product,
 * an issue id and issue number, a total count, a finish time, a nick name and an avatar. Every
 * getter returns its field and every setter replaces it, with no checks or conversions.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

public class RecentlistBean {

    /**
     * code : 0
     * desc :
     * data : [{"product_name":"ModelPEX","issue_id":5323,"issue_no":2,"total_count":10000,"finished_at":""}]
     */

    private int code;
    private String desc;
    /**
     * Unlike the single object in other envelopes, data here is a List, and it is null until set,
     * so guard against null before iterating it.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One list entry, in which issue_id (5323 in the sample) and issue_no (2) are separate ints.
     */
    public static class DataBean {
        /**
         * product_name : ModelPEX
         * issue_id : 5323
         * issue_no : 2
         * total_count : 10000
         * finished_at :
         */

        private String nick_name;
        private String product_name;
        private int issue_id;
        private int issue_no;
        /**
         * Neither avatar nor nick_name has a key in the sample, so both stay null until set.
         */
        private String avatar;
        /**
         * total_count is an int; the sample value 10000 is far inside the int range.
         */
        private int total_count;
        /**
         * finished_at is a String and is empty in the sample, so check for empty before parsing
         * it.
         */
        private String finished_at;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public int getIssue_id() {
            return issue_id;
        }

        public void setIssue_id(int issue_id) {
            this.issue_id = issue_id;
        }

        public int getIssue_no() {
            return issue_no;
        }

        public void setIssue_no(int issue_no) {
            this.issue_no = issue_no;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public String getFinished_at() {
            return finished_at;
        }

        public void setFinished_at(String finished_at) {
            this.finished_at = finished_at;
        }
    }
}
