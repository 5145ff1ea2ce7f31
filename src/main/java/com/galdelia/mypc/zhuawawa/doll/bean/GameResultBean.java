package com.galdelia.mypc.zhuawawa.doll.bean;

/**
 * MQTT message with method "game_result", sent on the broadcast topic after every round of any
 * machine.
 */
public class GameResultBean extends BaseBean {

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
        private int device_id;
        private int uid;
        /**
         * 1 caught, 2 missed.
         */
        private int result;
        private int vip_level;
        /**
         * Template with {{vip_level}}, {{name}} and {{award_name}} placeholders.
         */
        private String text_format;
        private String name;

        public int getDevice_id() {
            return device_id;
        }

        public void setDevice_id(int device_id) {
            this.device_id = device_id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
