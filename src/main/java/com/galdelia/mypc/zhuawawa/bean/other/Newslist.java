/*
 * Maps the post list reply: a count plus one ListBean per post with ids, title, images, author and
 * time. Only read_count can change after parsing.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * v2 post/list reply. img_urls is read for every item, so the server must send it (an empty array
 * when there is no image).
 */
public class Newslist extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Sent by the server rather than taken from the list, so it can differ from
         * getList().size().
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int post_id;
            private int channel;
            private String title;
            /**
             * Gson leaves it null when the key is absent, so a caller reading size() would throw
             * NullPointerException.
             */
            private List<String> img_urls;
            /**
             * A separate single url; nothing here relates it to img_urls.
             */
            private String cover_img;
            private String avatar;
            private String nick_name;
            private String created_at;
            private int read_count;

            public int getPost_id() {
                return post_id;
            }

            public int getChannel() {
                return channel;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getImg_urls() {
                return img_urls;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getRead_count() {
                return read_count;
            }

            /**
             * Lets the held item's count change in place, e.g. from 5 to 6, without refetching the
             * list.
             */
            public void setRead_count(int read_count) {
                this.read_count = read_count;
            }
        }
    }
}
