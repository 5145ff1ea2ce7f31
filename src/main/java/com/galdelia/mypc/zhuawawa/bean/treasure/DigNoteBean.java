/*
 * Holds the parsed prize-notes list: data is the rows themselves, and each row gives an avatar
 * url, a nickname and a title string for one line of the banner.
 */
package com.galdelia.mypc.zhuawawa.bean.treasure;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import java.util.List;

/**
 * awards/float reply: who got which prize, for the notes banner.
 */
public class DigNoteBean extends ResultBean {

    /**
     * Has no initializer, so it stays null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String nickname;
        private String title;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }
    }
}
