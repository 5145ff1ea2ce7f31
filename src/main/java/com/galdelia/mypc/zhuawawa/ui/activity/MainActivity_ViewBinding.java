/*
 * Fills and clears the @BindView fields of MainActivity: the constructor looks each view up by id
 * in the given source view and assigns it to the target, and unbind sets every one of those fields
 * back to null.
 */
package com.galdelia.mypc.zhuawawa.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.ui.view.CustomViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so the layout must contain all eight views.
        target.pager = Utils.findRequiredViewAsType(source, R.id.packpager, "field 'pager'", CustomViewPager.class);
        target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
        target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
        target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
        target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.radioButton4, "field 'radioButton4'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_navi_radiogroup, "field 'radioGroup'", RadioGroup.class);
        target.publish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'publish'", RelativeLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so a binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pager = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.radioButton3 = null;
        target.radioButton4 = null;
        target.radioGroup = null;
        target.publish = null;
        target.llRoot = null;

        // Dropping the reference releases the activity and marks this binding as cleared.
        this.target = null;
    }
}
