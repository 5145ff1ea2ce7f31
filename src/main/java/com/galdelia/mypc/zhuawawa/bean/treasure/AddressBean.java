/*
 * Holds the saved address from the add reply as read-only fields: its id and its name, phone, area
 * and detail strings.
 */
package com.galdelia.mypc.zhuawawa.bean.treasure;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;

/**
 * address/add reply: the address saved.
 */
public class AddressBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id given to the saved address; it reads 0 if the reply never sets it.
         */
        private int addr_id;
        private String name;
        private String tel;
        private String area;
        private String detail;

        public int getAddr_id() {
            return addr_id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getArea() {
            return area;
        }

        public String getDetail() {
            return detail;
        }
    }
}
