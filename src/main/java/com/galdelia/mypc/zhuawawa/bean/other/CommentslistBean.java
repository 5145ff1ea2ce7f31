/*
 * Maps one comment, its author list and a reply tree that ChildrenBean nests to any depth. After
 * Gson builds it, only like_count and is_like can change, through their setters.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.io.Serializable;
import java.util.List;

/**
 * One comment of post/comment/list. It travels in an Intent extra, so it and its parts are
 * Serializable. children holds the replies, each of which can have replies again.
 */
public class CommentslistBean implements Serializable {

    private int comment_id;
    private int from_comment_id;
    private String content;
    private String created_at;
    private int like_count;
    private boolean is_like;
    /**
     * A list rather than a single object, so readers take an element and must handle an empty or
     * null list.
     */
    private List<UserBean> user;
    private List<ChildrenBean> children;

    public int getComment_id() {
        return comment_id;
    }

    public int getFrom_comment_id() {
        return from_comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getLike_count() {
        return like_count;
    }

    /**
     * Lets a like toggle update the held comment in place, together with setIs_like.
     */
    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * Adding a field of a non-Serializable type here or in the other nested classes makes
     * serializing the comment throw NotSerializableException.
     */
    public static class UserBean implements Serializable {

        private String avatar;
        private String nick_name;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }
    }

    /**
     * Carries no id or like fields, so replies cannot be liked or addressed through this type.
     */
    public static class ChildrenBean implements Serializable {

        private String content;
        private List<UserBean> user;
        private List<ChildrenBean> children;

        public String getContent() {
            return content;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }
    }
}
