/*
 * Shows a list of records fetched from the WITHDRAWLIST endpoint in a RecyclerView inside a
 * pull-to-refresh scroll view, with a text view shown instead when there are none. loadViewLayout
 * binds the views, sends the first request and then sets up the list and refresh callbacks.
 * Pulling down repeats the first request, and pulling up asks for the next page of 10. Replies
 * arrive as messages on the shared handler, which replaces or extends the shared list field and
 * hands it to the adapter, and every reply ends the refresh animation.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.mytreasure.withdrawcash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.bean.other.WithDrawListBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.adapter.TixianrecordAdapter;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshBase;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshScrollView;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class TixianrecActivity extends SwipeBackActivity {
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.recyView)
    RecyclerView recyView;
    @BindView(R.id.scrollView)
    PullToRefreshScrollView scrollView;
    @BindView(R.id.nojilu)
    TextView nojilu;

    private TixianrecordAdapter adapter;
    /**
     * Backing data for the adapter. Its size drives paging, and a first-page reply swaps in a new
     * list object rather than filling this one.
     */
    private List<WithDrawListBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_tixianrec);
        // Binding has to come first, because every @BindView field stays null until it runs and
        // the lines below use them.
        ButterKnife.bind(this);

        // The request is sent before init creates the adapter. Because the handler is created with
        // the activity on the main thread, a reply posted to it runs only after this method
        // returns, so the adapter exists by then.
        HttpClient.getInstance().getInfo(handler, HttpUrl.WITHDRAWLIST, "{}");
        textHeadTitle.setText("提现记录");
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

    private void init() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyView.setLayoutManager(lm);

        adapter = new TixianrecordAdapter(TixianrecActivity.this, list);
        recyView.setAdapter(adapter);

        // Draws a vertical divider between rows.
        recyView.addItemDecoration(new DividerItemDecoration(TixianrecActivity.this, DividerItemDecoration.VERTICAL));

        // BOTH turns on pull-down refresh and pull-up load-more together.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down repeats the same call and empty body as the first load.
                HttpClient.getInstance().getInfo(handler, HttpUrl.WITHDRAWLIST, "{}");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Worked example: 20 loaded rows give 20 % 10 = 0, so the else branch asks for
                // more, while 23 rows give 3, so the spinner is simply closed. An empty list also
                // gives 0 and requests again.
                Log.i("xinxi", list.size() % 10 + "");
                // A partial page means there is nothing more to load
                if (list.size() % 10 > 0) {
                    scrollView.onRefreshComplete();
                } else {
                    // Uses getSendLog rather than getInfo, with a body that MainUtil.fenYe builds
                    // from the current row count and a page size of 10.
                    HttpClient.getInstance().getSendLog(handler, HttpUrl.WITHDRAWLIST, MainUtil.fenYe(list.size(), 10));
                }
            }

        });
    }

    /**
     * Message codes: HANDLER_1 replaces the list, HANDLER_2 appends to it, and HANDLER_99 only
     * ends the refresh. Every branch ends the refresh first so the pull indicator never keeps
     * spinning.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HttpClient.HANDLER_1:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                            final WithDrawListBean bean = (WithDrawListBean) msg.obj;
                            // A zero count switches to the empty-state text. A nonzero count shows
                            // the list again, which matters after an earlier empty reply hid it.
                            if (bean.getData().getCount() == 0) {
                                recyView.setVisibility(View.GONE);
                                nojilu.setVisibility(View.VISIBLE);
                            } else {
                                recyView.setVisibility(View.VISIBLE);
                                nojilu.setVisibility(View.GONE);
                            }
                            // A null list also shows the empty text, and it returns before
                            // touching the list, so the old rows stay in the adapter behind the
                            // hidden RecyclerView.
                            if (bean.getData().getList() == null) {
                                recyView.setVisibility(View.GONE);
                                nojilu.setVisibility(View.VISIBLE);
                                return;
                            }
                            // Replaces the field reference instead of copying into the old list,
                            // so later appends in the HANDLER_2 branch extend this new object.
                            list = bean.getData().getList();
                            adapter.notifyData(list);
                        }
                    });
                    break;
                case HttpClient.HANDLER_2:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                            final WithDrawListBean bean = (WithDrawListBean) msg.obj;
                            // A page with no list leaves the rows unchanged; the refresh was
                            // already ended above.
                            if (bean.getData().getList() == null) {
                                return;
                            }
                            // Appends to whichever list object the last first-page reply
                            // installed, then passes the whole list to the adapter again.
                            list.addAll(bean.getData().getList());
                            adapter.notifyData(list);
                        }
                    });
                    break;
                case HttpClient.HANDLER_99:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                        }
                    });
                    break;
            }
        }
    };

    @OnClick(R.id.backline)
    public void onViewClicked() {
        finish();
    }
}
