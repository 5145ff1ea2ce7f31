package com.galdelia.mypc.zhuawawa.doll.bean;

import java.util.List;

/**
 * Reply of api/v1/banners; data is the list itself.
 */
public class BannerBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
