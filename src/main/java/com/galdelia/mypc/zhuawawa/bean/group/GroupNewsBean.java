package com.galdelia.mypc.zhuawawa.bean.group;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import java.util.List;

/**
 * qun/post/list reply: the articles of a group or class, and the templates of the copied text
 * (list_format with {{number}}, {{title}}, {{url}}; format with {{name}}).
 */
public class GroupNewsBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String format;
        private String list_format;
        private List<ListBean> list;

        public String getFormat() {
            return format;
        }

        public String getList_format() {
            return list_format;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private String short_url;

            public String getTitle() {
                return title;
            }

            public String getShort_url() {
                return short_url;
            }
        }
    }
}
