/*
 * Holds the data part of the reply for one group: its name, address, the two option indexes,
 * whether the user owns it and its chosen content labels.
 */
package com.galdelia.mypc.zhuawawa.bean.group;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import java.util.List;

/**
 * qun/get reply: one group; people_count and platform are indexes into the GroupConfigBean lists.
 */
public class GroupInfoBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String address;
        /**
         * Index into GroupConfigBean's people_count_format, not a head count.
         */
        private int people_count;
        /**
         * Index into GroupConfigBean's platform list, not a platform name.
         */
        private int platform;
        private boolean is_owner;
        /**
         * The group's selected content labels; only the id of each label is carried.
         */
        private List<ChannelsBean> channels;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public int getPeople_count() {
            return people_count;
        }

        public int getPlatform() {
            return platform;
        }

        public boolean isIs_owner() {
            return is_owner;
        }

        public List<ChannelsBean> getChannels() {
            return channels;
        }

        public static class ChannelsBean {

            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
