package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.ui.fragment.WabaoFragment;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

/**
 * Hosts the lucky-number dig list (WabaoFragment) under a title bar. No screen opens it: it is
 * started from its manifest entry.
 */
public class WabaoActivity extends SwipeBackActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_wabao);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A recreated activity gets the fragment back from its saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flWabao, new WabaoFragment()).commit();
        }
    }

    @OnClick(R.id.backline)
    public void onViewClicked() {
        finish();
    }
}
