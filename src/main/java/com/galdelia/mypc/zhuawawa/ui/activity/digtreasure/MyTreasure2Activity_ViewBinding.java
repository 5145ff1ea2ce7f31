/*
 * A ButterKnife binder for MyTreasure2Activity that fills its four view fields from the source
 * view and clears them again on unbind.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galdelia.mypc.zhuawawa.R;

public class MyTreasure2Activity_ViewBinding<T extends MyTreasure2Activity> implements Unbinder{
    protected  T target;

    @UiThread
    public MyTreasure2Activity_ViewBinding(T target,View source){
        this.target=target;
        target.textHeadTitle= Utils.findRequiredViewAsType(source,R.id.textHeadTitle,"field 'textHeadTitle'",TextView.class);
        target.backline=Utils.findRequiredViewAsType(source,R.id.backline,"field 'backline'",LinearLayout.class);
        target.xTabMyTreasure=Utils.findRequiredViewAsType(source,R.id.xTabMyTreasure,"field 'xTabMyTreasure'",XTabLayout.class);
        target.vpMyTreasure=Utils.findRequiredViewAsType(source,R.id.vpMyTreasure,"field 'vpMyTreasure'",ViewPager.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target=this.target;
        if (target==null) throw new IllegalStateException("Bindings already cleared.");
        target.textHeadTitle=null;
        target.backline=null;
        target.xTabMyTreasure=null;
        target.vpMyTreasure=null;
        this.target=null;
    }
}
