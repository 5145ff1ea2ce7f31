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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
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

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescr() {
                return descr;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            public int getCoin() {
                return coin;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public String getAward_img() {
                return award_img;
            }

            public void setAward_img(String award_img) {
                this.award_img = award_img;
            }

            public int getAward_id() {
                return award_id;
            }

            public void setAward_id(int award_id) {
                this.award_id = award_id;
            }
        }
    }
}
