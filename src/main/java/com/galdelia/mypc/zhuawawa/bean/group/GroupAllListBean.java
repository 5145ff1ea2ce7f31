/*
 * Holds the data part of the menu reply: a two-level tree of article classes and a flat list of
 * the user's groups. Each top-level class carries its own second-level classes in children.
 */
package com.galdelia.mypc.zhuawawa.bean.group;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;
import java.util.List;

/**
 * qun/menu/list reply: the article classes (two levels) and the user's groups. icon is a JSON
 * array written as text, unchecked icon first: ["unchecked","checked"].
 */
public class GroupAllListBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Top-level classes, each with its second-level classes nested in children.
         */
        private List<QunClassBean> qun_class;
        /**
         * The user's groups, each with only an id and a name.
         */
        private List<QunsBean> quns;

        public List<QunClassBean> getQun_class() {
            return qun_class;
        }

        public List<QunsBean> getQuns() {
            return quns;
        }

        public static class QunClassBean {

            private int id;
            /**
             * Holds the id of the class this one belongs under.
             */
            private int parent_id;
            private String name;
            /**
             * Kept as raw text; a caller must parse the array to pick the image for the current
             * state.
             */
            private String icon;
            /**
             * Second level only: ChildrenBean has no children field, so the tree stops at two
             * levels.
             */
            private List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * A second-level class with the same fields as a top-level one, minus children.
             */
            public static class ChildrenBean {

                private int id;
                /**
                 * Refers to the id of the top-level class that lists this child.
                 */
                private int parent_id;
                private String name;
                private String icon;

                public int getId() {
                    return id;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }
            }
        }

        public static class QunsBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
