package com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout;

import android.os.Bundle;

import com.galdelia.mypc.zhuawawa.base.BaseActivity;

/**
 * =========================================================
 * 描述：二级页面基类
 * <p>
 * Same template as BaseActivity (loadViewLayout, bindViews, processLogic, setListener run in
 * onCreate), but each step is optional: screens that set their layout in onCreate override none.
 * ==========================================================
 */
public class SwipeBackActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }
}
