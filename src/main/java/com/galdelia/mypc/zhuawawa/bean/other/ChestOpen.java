package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * user/chest/open reply: the coins won, the chest state (1 ready again) and the last open time
 * "yyyy-MM-dd'T'HH:mm:ss".
 */
public class ChestOpen extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int coin;
        private int state;
        private RecordBean record;

        public int getCoin() {
            return coin;
        }

        public int getState() {
            return state;
        }

        public RecordBean getRecord() {
            return record;
        }

        public static class RecordBean {

            private String latest_open_time;

            public String getLatest_open_time() {
                return latest_open_time;
            }
        }
    }
}
