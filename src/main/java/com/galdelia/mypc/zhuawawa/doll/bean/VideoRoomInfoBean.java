package com.galdelia.mypc.zhuawawa.doll.bean;

import java.util.List;

/**
 * Reply of api/v1/room/game/enter: the MQTT server and topics of the machine, and the viewers
 * already in its room.
 */
public class VideoRoomInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String server_url;
        private String user_name;
        private String password;
        /**
         * Topic of this machine.
         */
        private String topic;
        /**
         * Broadcast topic shared by all machines.
         */
        private String all_server_topic;
        private ViewerBean viewer;

        public String getServer_url() {
            return server_url;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPassword() {
            return password;
        }

        public String getTopic() {
            return topic;
        }

        public String getAll_server_topic() {
            return all_server_topic;
        }

        public ViewerBean getViewer() {
            return viewer;
        }

        public static class ViewerBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One viewer. Also built in code for a viewer who enters later (MQTT user_state).
             */
            public static class ListBean {
                private int uid;
                private String avatar;
                private String nick_name;

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }
            }
        }
    }
}
