/*
 * Binds the eight view fields of a TaskAdapter row holder to the child views of its row, and
 * unbinds them later. The constructor finds each view by resource id and checks its widget type.
 * unbind sets the same fields to null and then drops the holder, so it works only once per
 * binding.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class TaskAdapter$ViewHolder_ViewBinding<T extends TaskAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws at once if the row layout lacks the id or the view has another type. The
     * quoted field name is used only in that error message.
     */
    @UiThread
    public TaskAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
        target.startTask = Utils.findRequiredViewAsType(source, R.id.start_task, "field 'startTask'", TextView.class);
        target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.listview_menu_item_menu, "field 'menu'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and checking it first makes a second unbind throw instead of
        // quietly setting already-null fields to null.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.count = null;
        target.taskName = null;
        target.startTask = null;
        target.gold = null;
        target.icon = null;
        target.stateIcon = null;
        target.content = null;
        target.menu = null;

        // Clearing target last marks this binding as used up for the check above.
        this.target = null;
    }
}
