package com.galdelia.mypc.zhuawawa.doll.bean;

/**
 * MQTT message with method "user_state": a viewer entered (state 1) or left (state 2) the machine.
 */
public class AudienceBean extends BaseBean {

    private String method;
    private DataBean data;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

        public void setState(int state) {
            this.state = state;
        }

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public String getText_format() {
            return text_format;
        }

        public void setText_format(String text_format) {
            this.text_format = text_format;
        }
    }
}
