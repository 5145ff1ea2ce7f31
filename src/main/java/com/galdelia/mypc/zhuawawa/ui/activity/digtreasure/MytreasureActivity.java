/*
 * Shows a paged list of MywabaoBean entries from HttpUrl.WABAORDERS in a two-column grid with
 * pull-to-refresh at both ends. processLogic runs init, which sends the first request and wires
 * the list, adapter and refresh listener. Every reply and status message arrives at one Handler.
 * That Handler either replaces or appends the shared list, depending on loadMode. The same Handler
 * is given to WabaoAdapter, and its message codes 3, 4 and 5 toggle the empty-state layout or
 * reload the first page. Each request must set loadMode before its reply arrives, since the
 * Handler reads it only when applying the data.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.bean.other.MywabaoBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.adapter.WabaoAdapter;
import com.galdelia.mypc.zhuawawa.utils.StatusBarUtil;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshBase;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class MytreasureActivity extends SwipeBackActivity {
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
    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.relate)
    RelativeLayout relate;
    /**
     * 0 means the next HANDLER_2 reply replaces the list (first load or pull-down), 1 means it is
     * appended (pull-up); it is set just before each request.
     */
    int loadMode = 0;
    private WabaoAdapter adapter;
    /**
     * Rows shown by the adapter; its size is the first argument for the next page request, and a
     * replace-mode reply swaps this reference for the list inside the response.
     */
    List<MywabaoBean.DataBean.ListBean> list=new ArrayList<>();
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mytreasure);
        // Binding follows setContentView so the @BindView ids resolve against the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        init();
    }

    private void init() {

        // First load uses the same arguments as a pull-down refresh, and loadMode is already 0
        // from its initializer, so the reply replaces the empty list.
        HttpClient.getInstance().getInfo(handler, HttpUrl.WABAORDERS, MainUtil.fenYe(0, 10));

        textHeadTitle.setText("我的挖宝");
        backline.setVisibility(View.VISIBLE);
        layoutHeader.setBackgroundColor(getResources().getColor(R.color.white));
        StatusBarUtil.transparencyBar(this);
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_5));
        headIcon.setImageResource(R.mipmap.back_1);
        // BOTH enables pull-down (reload) and pull-up (next page) gestures, handled by the two
        // listener methods below.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadMode = 0;
                HttpClient.getInstance().getInfo(handler, HttpUrl.WABAORDERS, MainUtil.fenYe(0, 10));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadMode = 1;
                // The current row count is the first argument, e.g. after 10 rows are shown it
                // asks with (10, 10).
                HttpClient.getInstance().getInfo(handler, HttpUrl.WABAORDERS, MainUtil.fenYe(list.size(), 10));
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.getRefreshableView().setLayoutManager(manager);
        // The adapter gets the same Handler that receives the network replies.
        adapter = new WabaoAdapter( this,list,handler);
        recyclerView.getRefreshableView().setAdapter(adapter);
    }

    @OnClick({R.id.backline, R.id.head_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only backline finishes; a head_icon click matches no case and does nothing here.
            case R.id.backline:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // Every branch touches views, so each message is applied through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (msg.what) {
                        case HttpClient.HANDLER_2://我的娃宝获取数据
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The refresh indicator is stopped before the null check, so a
                                    // reply without data still ends the pull gesture and leaves
                                    // the list unchanged.
                                    recyclerView.onRefreshComplete();
                                    MywabaoBean o = (MywabaoBean) msg.obj;
                                    if (o.getData() == null){
                                        return;
                            }
                                    // Example: after 20 rows, a pull-down sets loadMode 0 and the
                                    // 10 returned rows become the whole list; a pull-up appends
                                    // them for 30.
                                    if (loadMode == 0) {
                                        list = o.getData().getList();
                                        adapter.notifyData(list,2,0);
                                    } else {
                                        // An empty next page adds nothing and skips the adapter
                                        // update.
                                        if (o.getData().getList().size() > 0) {
                                            list.addAll(o.getData().getList());
                                            adapter.notifyData(list,2,0);
                                        }
                                    }
                                }
                            });

                            break;
                        // Codes 3 and 4 only show or hide the relate empty-state layout.
                        case 3: //暂无挖宝
                            relate.setVisibility(View.VISIBLE);

                            break;
                        case 4://有挖宝
                            relate.setVisibility(View.GONE);

                            break;
                        // Code 5 reloads the first page in replace mode; an arg1 of 0 shows the
                        // empty-state layout, any other value hides it.
                        case 5://刷新我的挖宝
                            loadMode = 0;
                            HttpClient.getInstance().getInfo(handler, HttpUrl.WABAORDERS, MainUtil.fenYe(0, 10));
                            if (msg.arg1 == 0) {
                                relate.setVisibility(View.VISIBLE);
                            } else {
                                relate.setVisibility(View.GONE);
                            }
                            break;
                        // This code only stops the refresh indicator, so the list never stays in
                        // the refreshing state.
                        case HttpClient.HANDLER_99:
                            recyclerView.onRefreshComplete();
                            break;
                    }
                }
            });
        }
    };

}
