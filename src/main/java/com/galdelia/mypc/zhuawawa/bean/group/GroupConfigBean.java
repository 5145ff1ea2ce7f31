/*
 * Holds the data part of the config reply: the three option lists that a group's settings choose
 * from.
 */
package com.galdelia.mypc.zhuawawa.bean.group;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import java.util.List;

/**
 * qun/update/config reply: the content labels (index_num is 1-based), the people-count ranges and
 * the platforms.
 */
public class GroupConfigBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ChannelsBean> channels;
        /**
         * Display texts that GroupInfoBean.people_count selects from by index.
         */
        private List<String> people_count_format;
        /**
         * Display texts that GroupInfoBean.platform selects from by index.
         */
        private List<String> platform;

        public List<ChannelsBean> getChannels() {
            return channels;
        }

        public List<String> getPeople_count_format() {
            return people_count_format;
        }

        public List<String> getPlatform() {
            return platform;
        }

        public static class ChannelsBean {

            private int id;
            private String name;
            /**
             * Order of the label counted from 1, so index_num 3 is the third label.
             */
            private int index_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getIndex_num() {
                return index_num;
            }
        }
    }
}
