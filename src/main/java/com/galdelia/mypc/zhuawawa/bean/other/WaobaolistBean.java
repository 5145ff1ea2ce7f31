/*
 * Holds the parsed open-issue list: each row is an issue with its id, the product id and nested
 * product (name, description, main image, price), the coin price, sold and total counts, and a
 * state. sold_count is the only field with a setter, so it is the one value a holder of a row can
 * change after parsing; every other field stays as parsed.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * wabao/issue/list reply: the open issues.
 */
public class WaobaolistBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private int product_id;
            private int coin;
            /**
             * Nothing here checks sold_count against total_count; for example, 30 sold of 120 is a
             * quarter filled, but a setter call can also push it above the total.
             */
            private int sold_count;
            private int total_count;
            private int state;
            /**
             * product stays null until set, so getProduct may return null even when product_id
             * reads nonzero.
             */
            private ProductBean product;

            public int getId() {
                return id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public int getCoin() {
                return coin;
            }

            public int getSold_count() {
                return sold_count;
            }

            /**
             * Writes straight to the field with no bounds check, so negative or above-total values
             * are kept as given.
             */
            public void setSold_count(int sold_count) {
                this.sold_count = sold_count;
            }

            public int getTotal_count() {
                return total_count;
            }

            public int getState() {
                return state;
            }

            public ProductBean getProduct() {
                return product;
            }

            public static class ProductBean {

                private String name;
                private String descr;
                private String main_img;
                private int price;

                public String getName() {
                    return name;
                }

                public String getDescr() {
                    return descr;
                }

                public String getMain_img() {
                    return main_img;
                }

                public int getPrice() {
                    return price;
                }
            }
        }
    }
}
