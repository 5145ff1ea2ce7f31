/*
 * Gson-bound shape of the VIP level list, where data is the JSON array itself. Each DataBean nests
 * a StyleBean for the card art and texts and a list of PermissionsBean rows.
 * Register.registerPrivilegeListItem binds PermissionsBean to PrivilegeProvider, so a permissions
 * list can be handed straight to a MultiTypeAdapter. Level, charge_able and charge_type are plain
 * ints, and any value outside the documented codes passes through unchanged.
 */
package com.galdelia.mypc.zhuawawa.doll.bean;

import java.util.List;

/**
 * Reply of api/v1/member/charge/list: one entry per VIP level with its card style and privileges.
 */
public class VipLevelBean extends BaseBean {

    /**
     * Null, not empty, when the reply lacks "data" or sends it as null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 1 to 4: experience, gold, platinum, black card.
         */
        private int level;
        /**
         * 1 can be bought, 2 cannot.
         */
        private int charge_able;
        /**
         * 1 activate, 2 upgrade, 3 renew.
         */
        private int charge_type;
        /**
         * Null when the entry has no "style" object; check it before reading the card and crown
         * urls.
         */
        private StyleBean style;
        /**
         * Each element is one privilege row, the item type registered for the privilege list.
         */
        private List<PermissionsBean> permissions;

        public int getLevel() {
            return level;
        }

        public int getCharge_able() {
            return charge_able;
        }

        public int getCharge_type() {
            return charge_type;
        }

        public StyleBean getStyle() {
            return style;
        }

        public List<PermissionsBean> getPermissions() {
            return permissions;
        }

        public static class StyleBean {
            private String title;
            private String desc_under_button;
            private String crown_url;
            private String card_url;
            private String card_url_shadow;

            public String getTitle() {
                return title;
            }

            public String getDesc_under_button() {
                return desc_under_button;
            }

            public String getCrown_url() {
                return crown_url;
            }

            public String getCard_url() {
                return card_url;
            }

            public String getCard_url_shadow() {
                return card_url_shadow;
            }
        }

        public static class PermissionsBean {
            private String icon_url;
            private String desc_up;
            private String desc_down;

            public String getIcon_url() {
                return icon_url;
            }

            public String getDesc_up() {
                return desc_up;
            }

            public String getDesc_down() {
                return desc_down;
            }
        }
    }
}
