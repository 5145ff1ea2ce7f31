/*
 * Maps one dig issue reply into three parts: IssueBean with counts and draw results, the user's
 * numbers as strings, and ProductBean with text, price and image fields. Gson matches each field
 * to a JSON key by name.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * wabao/issue/get reply: one issue, the user's dig numbers and the product. imgs is a JSON array
 * written as text.
 */
public class IssuesInfoBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private IssueBean issue;
        /**
         * Strings, not ints, so values keep their exact text, such as leading zeros, and compare
         * as text.
         */
        private List<String> numbers;
        private ProductBean product;

        public IssueBean getIssue() {
            return issue;
        }

        public List<String> getNumbers() {
            return numbers;
        }

        public ProductBean getProduct() {
            return product;
        }

        public static class IssueBean {

            private int id;
            private int coin;
            /**
             * lucky_number and lucky_uid read 0 when missing, so 0 cannot tell a missing value
             * from a real value of 0.
             */
            private int lucky_number;
            private int lucky_uid;
            /**
             * Nothing here relates sold_count and total_count; a caller computing progress, e.g.
             * 30 of 100 is 30%, must allow for total_count 0.
             */
            private int sold_count;
            private int total_count;
            private int state;

            public int getId() {
                return id;
            }

            public int getCoin() {
                return coin;
            }

            public int getLucky_number() {
                return lucky_number;
            }

            public int getLucky_uid() {
                return lucky_uid;
            }

            public int getSold_count() {
                return sold_count;
            }

            public int getTotal_count() {
                return total_count;
            }

            public int getState() {
                return state;
            }
        }

        public static class ProductBean {

            private String name;
            private String descr;
            private int price;
            private String main_img;
            private String detail_img;
            /**
             * Needs a second JSON parse to become a list; Gson leaves the array text as a plain
             * string.
             */
            private String imgs;

            public String getName() {
                return name;
            }

            public String getDescr() {
                return descr;
            }

            public int getPrice() {
                return price;
            }

            public String getMain_img() {
                return main_img;
            }

            public String getDetail_img() {
                return detail_img;
            }

            public String getImgs() {
                return imgs;
            }
        }
    }
}
