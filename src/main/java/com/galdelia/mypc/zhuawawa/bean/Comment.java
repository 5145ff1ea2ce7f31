/*
 * Holds one comment record as public fields named after the snake_case keys in the sample below.
 * The author is in a nested user object and the replies are in a nested reply_data object.
 */
package com.galdelia.mypc.zhuawawa.bean;

import java.util.List;

public class Comment {

    /**
     * text : 如果还有来生，我希望摘掉脑袋就只是碗大的疤！
     * create_time : 1496156009
     * digg_count : 16
     * user_digg : 0
     * reply_count : 1
     * dongtai_id : 0
     * reply_data : {"reply_list":[]}
     * id : 77108135
     */

    public UserBean user;
    public String text;
    public int create_time;
    public int digg_count;
    public int user_digg;
    public int reply_count;
    public long dongtai_id;
    public ReplyDataBean reply_data;
    public long id;

    public static class UserBean {
        public long user_id;
        public String name;
        public String avatar_url;
    }

    public static class ReplyDataBean {
        /**
         * A wildcard list, so its elements can only be read as Object.
         */
        public List<?> reply_list;
    }
}
