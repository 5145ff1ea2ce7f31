/*
 * Holds one prize's parsed detail: its uaid, title, description, image, detail and share urls, the
 * coin cost, participant count, progress and coins left, plus an avatar.
 */
package com.galdelia.mypc.zhuawawa.bean.treasure;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import com.google.gson.annotations.SerializedName;

/**
 * award/info reply: one prize being dug (process in percent, left coins still to dig).
 */
public class PrizeDetailBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int uaid;
        private String title;
        /**
         * Gson reads the JSON key "desc" into descX, so the field name can change freely as long
         * as the annotation stays.
         */
        @SerializedName("desc")
        private String descX;
        private String img_url;
        private String detail_url;
        private String share_url;
        private int coin_cost;
        private int participant_cnt;
        /**
         * A whole percent, so 40 means two fifths have been dug; left gives the coins still to
         * dig, and nothing here keeps the two values consistent with each other.
         */
        private int process;
        private int left;
        private String avatar;

        public int getUaid() {
            return uaid;
        }

        public String getTitle() {
            return title;
        }

        public String getDescX() {
            return descX;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getCoin_cost() {
            return coin_cost;
        }

        public int getParticipant_cnt() {
            return participant_cnt;
        }

        public int getProcess() {
            return process;
        }

        public int getLeft() {
            return left;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
