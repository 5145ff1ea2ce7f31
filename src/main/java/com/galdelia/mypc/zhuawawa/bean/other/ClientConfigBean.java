/*
 * Maps the client configuration reply into one DataBean: two strings used as given, plus the list
 * of news channels, each an id and a display name.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * post/config reply: the image suffix, the share url template (with {{post_id}} and {{channel}})
 * and the news channels.
 */
public class ClientConfigBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img_format;
        /**
         * Holds the template with its placeholders still in it; nothing here substitutes them.
         */
        private String share_post_url;
        /**
         * Channels keep the order of the JSON array.
         */
        private List<PostChannelsBean> post_channels;

        public String getImg_format() {
            return img_format;
        }

        public String getShare_post_url() {
            return share_post_url;
        }

        public List<PostChannelsBean> getPost_channels() {
            return post_channels;
        }

        public static class PostChannelsBean {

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
}
