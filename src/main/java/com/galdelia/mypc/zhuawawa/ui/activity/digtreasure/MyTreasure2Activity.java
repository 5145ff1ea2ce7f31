/*
 * A "my treasures" screen with two tabs, each backed by a TreasureFragment, shown in a ViewPager
 * linked to an XTabLayout. initTabs builds the fragment and title lists in matching order, and the
 * pager adapter is created from them. An RxBus subscription keyed by 103 receives OperateBean
 * events, and operate_method 1 switches the pager to the second tab. The subscription is removed
 * with the same key in onDestroy.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.luojilab.router.facade.annotation.RouteNode;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.BasePagerAdapter;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the router under this path, so other modules can open the screen by route.
 */
@RouteNode(path = "/treasure/my_treasure", desc = "我的宝贝页面")
public class MyTreasure2Activity extends SwipeBackActivity {
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.xTabMyTreasure)
    XTabLayout xTabMyTreasure;
    @BindView(R.id.vpMyTreasure)
    ViewPager vpMyTreasure;

    private BasePagerAdapter adapter;
    private List<Fragment> fragmentList;
    private List<String> titleList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_treasure);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
        textHeadTitle.setText("我的宝贝");
        operateRxBus();
        // initTabs must run before the adapter is built, because fragmentList is null until
        // initTabs creates it.
        initTabs();
        adapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpMyTreasure.setAdapter(adapter);
        // The limit of 15 is above the two pages, so both fragments stay alive while the user
        // switches tabs.
        vpMyTreasure.setOffscreenPageLimit(15);
        xTabMyTreasure.setupWithViewPager(vpMyTreasure);
        backline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    public void operateRxBus() {
        // The key is the Integer value 103, not a class, so only posts made under that same key
        // reach this subscriber.
        mObservable = RxBus.getInstance().register(Integer.valueOf(103));
        mObservable.as(bindAutoDispose()).subscribe(new Consumer<OperateBean>() {
            @Override
            public void accept(OperateBean o) throws Exception {
                // Index 1 is the second tab added in initTabs; any other operate_method value
                // leaves the current tab unchanged.
                if (o.getOperate_method() == 1) {
                    vpMyTreasure.setCurrentItem(1);
                }
            }
        });
    }

    /**
     * Titles and fragments are added at the same positions, so tab index i shows fragmentList[i]
     * under titleList[i].
     */
    private void initTabs() {
        fragmentList = new ArrayList<>();
        titleList.add("寄存中");
        titleList.add("已领取");
        fragmentList.add(TreasureFragment.newInstance("寄存中"));
        fragmentList.add(TreasureFragment.newInstance("已领取"));
    }

    Observable<OperateBean> mObservable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same key 103 that operateRxBus registered with.
        RxBus.getInstance().unregister(Integer.valueOf(103), mObservable);
    }
}
