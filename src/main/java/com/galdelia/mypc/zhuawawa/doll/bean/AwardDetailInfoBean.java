package com.galdelia.mypc.zhuawawa.doll.bean;

/**
 * Reply of api/v1/award/info: the prize of a room, used for sharing and for the detail tab.
 */
public class AwardDetailInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String img_url;
        /**
         * An http(s) address or HTML text.
         */
        private String detail_url;

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getDetail_url() {
            return detail_url;
        }
    }
}
