package com.galdelia.mypc.zhuawawa.doll.bean;

import java.util.List;

/**
 * Reply of api/v1/member/charge/list: one entry per VIP level with its card style and privileges.
 */
public class VipLevelBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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
        private StyleBean style;
        private List<PermissionsBean> permissions;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCharge_able() {
            return charge_able;
        }

        public void setCharge_able(int charge_able) {
            this.charge_able = charge_able;
        }

        public int getCharge_type() {
            return charge_type;
        }

        public void setCharge_type(int charge_type) {
            this.charge_type = charge_type;
        }

        public StyleBean getStyle() {
            return style;
        }

        public void setStyle(StyleBean style) {
            this.style = style;
        }

        public List<PermissionsBean> getPermissions() {
            return permissions;
        }

        public void setPermissions(List<PermissionsBean> permissions) {
            this.permissions = permissions;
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

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc_under_button() {
                return desc_under_button;
            }

            public void setDesc_under_button(String desc_under_button) {
                this.desc_under_button = desc_under_button;
            }

            public String getCrown_url() {
                return crown_url;
            }

            public void setCrown_url(String crown_url) {
                this.crown_url = crown_url;
            }

            public String getCard_url() {
                return card_url;
            }

            public void setCard_url(String card_url) {
                this.card_url = card_url;
            }

            public String getCard_url_shadow() {
                return card_url_shadow;
            }

            public void setCard_url_shadow(String card_url_shadow) {
                this.card_url_shadow = card_url_shadow;
            }
        }

        public static class PermissionsBean {
            private String icon_url;
            private String desc_up;
            private String desc_down;

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public String getDesc_up() {
                return desc_up;
            }

            public void setDesc_up(String desc_up) {
                this.desc_up = desc_up;
            }

            public String getDesc_down() {
                return desc_down;
            }

            public void setDesc_down(String desc_down) {
                this.desc_down = desc_down;
            }
        }
    }
}
