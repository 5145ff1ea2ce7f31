/*
 * Gson-bound shape of the room list reply: code and desc come from BaseBean, data holds one list,
 * and each ListBean is one room tile with its price in coins, prize picture and prize id.
 * DollRoomInfo reuses ListBean for its room_list, so a field added or renamed here changes both
 * replies.
 */
package com.galdelia.mypc.zhuawawa.doll.bean;

import java.util.List;

/**
 * Reply of api/v1/room/list: the rooms shown as tiles on the doll home page.
 */
public class RoomListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Gson leaves this null when the reply has no "list" key, so callers must check before
         * iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String descr;
            private int coin;
            private String award_img;
            private int award_id;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescr() {
                return descr;
            }

            public int getCoin() {
                return coin;
            }

            public String getAward_img() {
                return award_img;
            }

            public int getAward_id() {
                return award_id;
            }
        }
    }
}
