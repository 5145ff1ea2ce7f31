/*
 * Maps the user's dig history reply: one ListBean per issue, carrying the issue and product ids
 * and nested IssueBean and ProductBean objects. These nested types are separate from
 * IssuesInfoBean's classes of the same names and hold different fields. Only sold_count can change
 * after parsing.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * wabao/order/list reply: the issues the user dug in.
 */
public class MywabaoBean extends BaseResult {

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

            /**
             * The ids arrive alongside the nested objects, which carry no id of their own.
             */
            private int issue_id;
            private int product_id;
            private IssueBean issue;
            private ProductBean product;

            public int getIssue_id() {
                return issue_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public IssueBean getIssue() {
                return issue;
            }

            public ProductBean getProduct() {
                return product;
            }

            /**
             * Nothing ties sold_count to total_count; a progress figure such as 30 of 100 is left
             * to callers, who must allow for total_count 0.
             */
            public static class IssueBean {

                private int sold_count;
                private int total_count;
                /**
                 * state, like the ints around it, reads 0 when its key is missing.
                 */
                private int state;

                public int getSold_count() {
                    return sold_count;
                }

                /**
                 * Lets a screen adjust the count in place without reloading the list.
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
            }

            /**
             * Unlike IssuesInfoBean's ProductBean, it has coin and state but no detail_img or
             * imgs.
             */
            public static class ProductBean {

                private String name;
                private String descr;
                private String main_img;
                private int price;
                private int coin;
                private int state;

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

                public int getCoin() {
                    return coin;
                }

                public int getState() {
                    return state;
                }
            }
        }
    }
}
