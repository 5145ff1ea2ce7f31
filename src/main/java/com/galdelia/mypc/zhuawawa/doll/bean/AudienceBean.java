package com.galdelia.mypc.zhuawawa.doll.bean;

/**
 * MQTT message with method "user_state": a viewer entered (state 1) or left (state 2) the machine.
 */
public class AudienceBean extends BaseBean {

    private String method;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int state;
        private int uid;
        private String avatar;
        private String name;
        private int vip_level;
        /**
         * Template with {{vip_level}} and {{name}} placeholders.
         */
        private String text_format;

        public int getState() {
            return state;
        }

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public int getVip_level() {
            return vip_level;
        }

        public String getText_format() {
            return text_format;
        }
    }
}
