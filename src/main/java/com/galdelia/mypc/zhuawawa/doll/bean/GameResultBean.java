package com.galdelia.mypc.zhuawawa.doll.bean;

/**
 * MQTT message with method "game_result", sent on the broadcast topic after every round of any
 * machine.
 */
public class GameResultBean extends BaseBean {

    private String method;
    private DataBean data;

    public DataBean getData() {
        return data;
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

        public int getUid() {
            return uid;
        }

        public int getResult() {
            return result;
        }

        public int getVip_level() {
            return vip_level;
        }

        public String getText_format() {
            return text_format;
        }

        public String getName() {
            return name;
        }
    }
}
