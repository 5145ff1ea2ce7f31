/*
 * Holds the parsed prize list: data wraps a list of rows, each with an id, title, description,
 * image url, expiry and receive time strings, and an expiry flag. Only the row type is marked
 * Serializable; the DataBean wrapper and the reply class are not.
 */
package com.galdelia.mypc.zhuawawa.bean.treasure;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * award/exchange/list reply: the prizes the user got. A ListBean travels in Intent extras, so it
 * is Serializable. receive_time is "0001-01-01T00:00:00Z" until the prize is received; is_expire 2
 * means expired.
 */
public class ExChangeRecord2Bean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private int id;
            private String title;
            /**
             * The JSON key is "desc", which Gson maps to descX, so the field can be renamed while
             * the annotation stays; without the annotation Gson would look for a "descX" key
             * instead.
             */
            @SerializedName("desc")
            private String descX;
            private String img_url;
            private String expire_time;
            /**
             * Kept as a String, so the not-yet-received marker can be compared as text without
             * parsing it as a date.
             */
            private String receive_time;
            private int is_expire;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescX() {
                return descX;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public String getReceive_time() {
                return receive_time;
            }

            public int getIs_expire() {
                return is_expire;
            }
        }
    }
}
