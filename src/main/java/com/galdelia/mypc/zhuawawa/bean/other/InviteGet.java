/*
 * Maps the invite info reply: the user's code plus one TaskBean per invite task, each with an id,
 * a reward amount, a friend count and a state.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * user/invite/info reply: the user's invite code and the invite tasks (amount in fen, count of
 * friends needed, state 0 open, 1 claimable).
 */
public class InviteGet extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null if the reply lacks it.
         */
        private String invite_code;
        private List<TaskBean> task;

        public String getInvite_code() {
            return invite_code;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public static class TaskBean {

            private int id;
            private int amount;
            private int count;
            /**
             * Only 0 and 1 are named in the class comment; other values pass through unchanged.
             */
            private int state;

            public int getId() {
                return id;
            }

            public int getAmount() {
                return amount;
            }

            public int getCount() {
                return count;
            }

            public int getState() {
                return state;
            }
        }
    }
}
