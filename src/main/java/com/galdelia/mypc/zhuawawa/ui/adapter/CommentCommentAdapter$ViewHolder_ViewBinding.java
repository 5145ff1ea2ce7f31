/*
 * Connects a CommentCommentAdapter.ViewHolder to its row. The constructor finds each id inside
 * source and stores the view in the holder's field of the same name, and unbind sets those fields
 * back to null. target carries the state between the two calls, so each binding can be unbound
 * once.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class CommentCommentAdapter$ViewHolder_ViewBinding<T extends CommentCommentAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public CommentCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted string names the field in that error.
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
        target.nickName1 = Utils.findRequiredViewAsType(source, R.id.nick_name1, "field 'nickName1'", TextView.class);
        target.nickName2 = Utils.findRequiredViewAsType(source, R.id.nick_name2, "field 'nickName2'", TextView.class);
        target.comment1 = Utils.findRequiredViewAsType(source, R.id.comment1, "field 'comment1'", TextView.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nickName = null;
        target.comment = null;
        target.line1 = null;
        target.nickName1 = null;
        target.nickName2 = null;
        target.comment1 = null;
        target.line2 = null;
        target.recyView = null;

        this.target = null;
    }
}
