package com.galdelia.mypc.zhuawawa.theme.colorUi;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.LayoutInflaterFactory;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;

/**
 * =========================================================
 * 描述：布局加载工厂
 * <p>
 * BaseActivity installs it on the activity's LayoutInflater. Views are created through the
 * AppCompat delegate so AppCompat widgets and tinting keep working; any other tag returns null and
 * the inflater creates it as usual.
 * ==========================================================
 */
public class SkinFactory implements LayoutInflaterFactory {

    private final Activity mActivity;

    public SkinFactory(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (mActivity instanceof AppCompatActivity) {
            return ((AppCompatActivity) mActivity).getDelegate().createView(parent, name, context, attrs);
        }
        return null;
    }
}
