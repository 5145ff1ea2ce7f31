/*
 * Response holder that extends BaseBean with a method string and a data object. The data object
 * describes a player on a device: name, numeric uid, avatar string, device id and lucky value.
 */
package com.galdelia.mypc.zhuawawa.doll.bean;

public class DeviceInfoBean extends BaseBean {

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

    /**
     * With Gson's default naming, each snake_case field name is the JSON key it binds to, so
     * renaming a field changes which key fills it.
     */
    public static class DataBean {
        private String player_name;
        /**
         * As an int, the uid must fit in 32 bits; a larger JSON number fails int parsing.
         */
        private int player_uid;
        private String player_avatar;
        private int device_id;
        private int lucky_value;

        public String getPlayer_name() {
            return player_name;
        }

        public void setPlayer_name(String player_name) {
            this.player_name = player_name;
        }


        public int getPlayer_uid() {
            return player_uid;
        }

        public void setPlayer_uid(int player_uid) {
            this.player_uid = player_uid;
        }

        public String getPlayer_avatar() {
            return player_avatar;
        }

        public void setPlayer_avatar(String player_avatar) {
            this.player_avatar = player_avatar;
        }

        public int getDevice_id() {
            return device_id;
        }

        public void setDevice_id(int device_id) {
            this.device_id = device_id;
        }

        public int getLucky_value() {
            return lucky_value;
        }

        public void setLucky_value(int lucky_value) {
            this.lucky_value = lucky_value;
        }
    }
}
