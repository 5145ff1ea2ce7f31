/*
 * A ButterKnife view binder for DigTreasureProgressActivity. Its constructor looks up seven views
 * by id in the source view and assigns them to the activity's fields. Its unbind method sets those
 * same fields to null again.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.views.ui.verticalbanner.VerticalBannerView;

public class DigTreasureProgressActivity_ViewBinding<T extends DigTreasureProgressActivity> implements Unbinder {
    protected T target;

    @UiThread
    public DigTreasureProgressActivity_ViewBinding(T target, View source){
        this.target=target;
        target.textHeadTitle= Utils.findRequiredViewAsType(source,R.id.textHeadTitle,"field 'textHeadTitle'",TextView.class);
        target.rvDigProgress=Utils.findRequiredViewAsType(source,R.id.rvDigProgress,"field 'rvDigProgress'",RecyclerView.class);
        target.backLine=Utils.findRequiredViewAsType(source,R.id.backline,"field 'backLine'",LinearLayout.class);
        target.rvDigProgressNews=Utils.findRequiredViewAsType(source,R.id.rvDigProgressNews,"field 'rvDigProgressNews'",RecyclerView.class);
        target.vbDigTreasureNote=Utils.findRequiredViewAsType(source,R.id.vbDigTreasureNote,"field 'vbDigTreasureNote'",VerticalBannerView.class);
        target.llRoot=Utils.findRequiredViewAsType(source,R.id.ll_root,"field 'llRoot'",LinearLayout.class);
        target.tvNoRecordHint=Utils.findRequiredViewAsType(source,R.id.tvNoRecordHint,"field 'tvNoRecordHint'",TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target=this.target;
        if (target==null) throw new IllegalStateException("Bindings already cleared.");
        target.textHeadTitle=null;
        target.rvDigProgress=null;
        target.backLine=null;
        target.rvDigProgressNews=null;
        target.vbDigTreasureNote=null;
        target.llRoot=null;
        target.tvNoRecordHint=null;
        this.target=null;
    }
}
