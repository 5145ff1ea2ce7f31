package com.galdelia.mypc.zhuawawa.doll.bean;

/**
 * Reply of api/v1/room/game/start: the balances after paying for the round, the lucky value and
 * the MQTT topic that takes the joystick commands.
 */
public class DollServerInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        private int lucky_value;
        private String topic;

        public UserBean getUser() {
            return user;
        }

        public int getLucky_value() {
            return lucky_value;
        }

        public String getTopic() {
            return topic;
        }

        public static class UserBean {
            private int coin;
            private int diamond;

            public int getCoin() {
                return coin;
            }

            public int getDiamond() {
                return diamond;
            }
        }
    }
}
