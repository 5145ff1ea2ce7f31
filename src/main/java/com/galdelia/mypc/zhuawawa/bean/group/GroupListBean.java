/*
 * Maps a group list reply onto plain objects: Gson fills data with one DataBean per group, each
 * holding its numeric id and display name.
 */
package com.galdelia.mypc.zhuawawa.bean.group;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import java.util.List;

/**
 * qun/list reply: the user's groups.
 */
public class GroupListBean extends ResultBean {

    /**
     * Null when the reply has no data key, so callers check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
