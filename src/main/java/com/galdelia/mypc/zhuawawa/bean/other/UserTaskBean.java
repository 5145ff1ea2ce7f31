/*
 * data here is the task list itself rather than an object wrapped around it; each row carries the
 * task's id, name, description, coin reward and type.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * user/task/info reply: the tasks; task_type 1 is a new-hand task.
 */
public class UserTaskBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String task_name;
        private String task_descr;
        private int coin;
        /**
         * Any value other than 1 is not a new-hand task, and an unset field reads 0.
         */
        private int task_type;

        public int getId() {
            return id;
        }

        public String getTask_name() {
            return task_name;
        }

        public String getTask_descr() {
            return task_descr;
        }

        public int getCoin() {
            return coin;
        }

        public int getTask_type() {
            return task_type;
        }
    }
}
