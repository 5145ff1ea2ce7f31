package com.galdelia.mypc.zhuawawa.bean.other;

import java.io.Serializable;

/**
 * v2 post/get reply. It travels in an Intent extra, so it and its parts are Serializable. code and
 * desc (from ResultBean) do not travel with it; the screens that receive it read only data.
 */
public class NewsDetails extends BaseResult implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private boolean is_like;
        private PostBean post;

        public boolean isIs_like() {
            return is_like;
        }

        public PostBean getPost() {
            return post;
        }

        public static class PostBean implements Serializable {

            private int post_id;
            private String title;
            private String content;
            private int comment_count;
            private int like_count;
            private int share_count;

            public int getPost_id() {
                return post_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public int getComment_count() {
                return comment_count;
            }

            public int getLike_count() {
                return like_count;
            }

            public int getShare_count() {
                return share_count;
            }
        }
    }
}
