package com.galdelia.mypc.zhuawawa.doll.bean;

import java.util.List;

/**
 * Reply of api/v1/room/game/list: the machines (devices) of one room.
 */
public class DollDeviceListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the key is missing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private int coin;
            /**
             * 1 is free, any other value busy.
             */
            private int game_state;
            private String award_img;

            public int getId() {
                return id;
            }

            public int getCoin() {
                return coin;
            }

            public int getGame_state() {
                return game_state;
            }

            public String getAward_img() {
                return award_img;
            }
        }
    }
}
