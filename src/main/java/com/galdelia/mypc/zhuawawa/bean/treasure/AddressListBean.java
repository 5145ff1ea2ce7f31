package com.galdelia.mypc.zhuawawa.bean.treasure;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * address/list reply. A DataBean travels in Intent extras, so it is Serializable. Two DataBeans
 * with the same fields are equal, so a book can remove its own copy of a row that another book
 * deleted; an edited row differs, so the list's diff redraws it.
 */
public class AddressListBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int addr_id;
        private String tel;
        private String name;
        private String area;
        private String detail;

        public DataBean(int addr_id, String tel, String name, String area, String detail) {
            this.addr_id = addr_id;
            this.tel = tel;
            this.name = name;
            this.area = area;
            this.detail = detail;
        }

        public int getAddr_id() {
            return addr_id;
        }

        public String getTel() {
            return tel;
        }

        public String getName() {
            return name;
        }

        public String getArea() {
            return area;
        }

        public String getDetail() {
            return detail;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof DataBean)) return false;
            DataBean b = (DataBean) o;
            return addr_id == b.addr_id && Objects.equals(tel, b.tel) && Objects.equals(name, b.name)
                    && Objects.equals(area, b.area) && Objects.equals(detail, b.detail);
        }

        @Override
        public int hashCode() {
            return addr_id;
        }
    }
}
