/*
 * Shows a feedback screen: a header with a title and back control above a vertical list of eleven
 * fixed category labels rendered by TousuAdapter. loadViewLayout inflates the layout, binds the
 * views, configures the Umeng analytics agent, fills the label list, then calls init() to style
 * the header and attach the RecyclerView. The list must be complete before init runs, because the
 * adapter is built on that same list instance. onResume and onPause forward lifecycle events to
 * the analytics agent, and tapping backline finishes the activity.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.ui.adapter.TousuAdapter;
import com.galdelia.mypc.zhuawawa.utils.StatusBarUtil;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class TousuActivity extends SwipeBackActivity {

    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.recyView)
    RecyclerView recyView;

    /**
     * Category labels shown in the RecyclerView, in display order; filled once in loadViewLayout
     * before the adapter receives this list.
     */
    List<String> list = new ArrayList<>();

    private TousuAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_tousu);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // layout inflated here, and init() dereferences them.
        ButterKnife.bind(this);

        // Automatic activity duration tracking is turned off, which leaves the onResume/onPause
        // agent calls below as this screen's session hooks.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);


        list.add("金币");
        list.add("邀请挖友");
        list.add("提现");
        list.add("账号/登陆/个人资料");
        list.add("闪退/卡顿/无响应");
        list.add("刷不了/显示异常");
        list.add("内容/推荐");
        list.add("反感广告/假广告投诉");
        list.add("其他功能异常");
        list.add("投稿/合作/举报/侵权");
        list.add("建议及其他问题");
        // Runs last because it needs both the bound views and the fully populated list.
        init();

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

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the agent can time how long the screen stays in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Sets the header title, shows the back control, switches the status bar to light mode with
     * dark title text, and gives the RecyclerView a vertical LinearLayoutManager with a
     * TousuAdapter over the list.
     */
    private void init() {
        textHeadTitle.setText("反馈与建议");
        backline.setVisibility(View.VISIBLE);

        StatusBarUtil.StatusBarLightMode(this);
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_5));
        headIcon.setImageResource(R.mipmap.back_1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyView.setLayoutManager(linearLayoutManager);
        adapter = new TousuAdapter(this, list);
        recyView.setAdapter(adapter);

    }


    /**
     * Only backline is wired to this handler, so the switch has just that one case, which closes
     * the screen.
     */
    @OnClick(R.id.backline)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();

                break;

        }
    }
}
