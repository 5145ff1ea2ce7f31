package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * Only its DataBean type is named, as the element type of an unused CommentsAdapter field.
 */
public class CommentlistBean1 {

    public static class DataBean {
    }
}
