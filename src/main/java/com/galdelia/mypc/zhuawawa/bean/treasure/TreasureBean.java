/*
 * Holds the parsed list of diggable prizes under data.award; each row has an aid, title,
 * description, image url, coin cost, participant count and progress. The rows share most fields
 * with PrizeDetailBean's data but use aid where that class uses uaid, and they lack its urls, its
 * left count and its avatar.
 */
package com.galdelia.mypc.zhuawawa.bean.treasure;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * award/list reply: the prizes that can be dug.
 */
public class TreasureBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The rows sit under the key award, so data.award holds them, not data.list.
         */
        private List<AwardBean> award;

        public List<AwardBean> getAward() {
            return award;
        }

        public static class AwardBean {

            private int aid;
            private String title;
            /**
             * The JSON key is "desc"; this annotation maps it to descX.
             */
            @SerializedName("desc")
            private String descX;
            private String img_url;
            private int coin_cost;
            private int participant_cnt;
            private int process;

            public int getAid() {
                return aid;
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

            public int getCoin_cost() {
                return coin_cost;
            }

            public int getParticipant_cnt() {
                return participant_cnt;
            }

            public int getProcess() {
                return process;
            }
        }
    }
}
