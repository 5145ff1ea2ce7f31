/*
 * Shows the signed-in user's received records as a paged list inside a pull-to-refresh scroll
 * view. Above the list it shows a header with avatar, ID and nickname from the cached user info,
 * plus a total amount and a count. onCreate requests the first page of ten and then runs init to
 * build the views. Replies arrive on the handler, which either replaces or extends the shared list
 * field. The size of that list is the only paging state: pull-down reloads from offset 0, and
 * pull-up asks for the next page starting at that size.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.bean.other.ReceiveListBean;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.FastJsonTools;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.adapter.ReceiveAdapter;
import com.galdelia.mypc.zhuawawa.utils.GlideRoundTransform;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshBase;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshScrollView;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class ReceiveActivity extends SwipeBackActivity {


    @BindView(R.id.recyView)
    RecyclerView recyView;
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
    @BindView(R.id.myhead)
    ImageView myhead;
    @BindView(R.id.userid)
    TextView userid;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.question_1)
    TextView question1;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.scrollView)
    PullToRefreshScrollView scrollView;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.count)
    TextView count;
    /**
     * Records shown so far, and its size is the offset for the next page. A first-page reply swaps
     * in the server's list object, and the adapter is then given that new reference through
     * notifyData.
     */
    private List<ReceiveListBean.DataBean.ListBean> list = new ArrayList<>();
    private ReceiveAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive);
        ButterKnife.bind(this);
        // First page: offset 0, size 10. The reply is handled by the handler, which uses adapter,
        // so init must have created it before any reply is processed.
        HttpClient.getInstance().getInfo(handler, HttpUrl.RECEIVELIST, MainUtil.fenYe(0,10));
        init();
    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Sets the title, wires paging, fills the header from the cached user JSON and attaches the
     * adapter to the shared list.
     */
    private void init() {
        textHeadTitle.setText("我收到的");

        // BOTH enables pull-down, which reloads from offset 0, and pull-up, which loads more.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                HttpClient.getInstance().getInfo(handler, HttpUrl.RECEIVELIST, MainUtil.fenYe(0,10));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // an incomplete last page means there is nothing more to load
                if (list.size()%10 > 0) {
                    scrollView.onRefreshComplete();
                    return;
                }
                // The next page starts at the current count. With 20 records the request is offset
                // 20, size 10. With 25 records the check above stops first, since 25 % 10 is 5. An
                // empty list passes the check and asks again from offset 0.
                HttpClient.getInstance().getSendLog(handler, HttpUrl.RECEIVELIST, MainUtil.fenYe(list.size(), 10));
            }
        });

        // The header is filled only when cached user info exists; otherwise those views keep their
        // layout defaults.
        if (!TextUtils.isEmpty(SharedPreferences.getInstance().getString("userinfo", ""))) {
            UserInfoBean getBean = FastJsonTools.createJsonBean(SharedPreferences.getInstance().getString("userinfo", ""), UserInfoBean.class);
            // The avatar is center-cropped and then rounded with radius 10.
            Glide.with(this)
                    .load(getBean.getData().getUser().getAvatar())
                    .centerCrop()
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 10))
                    .into(myhead);
            userid.setText("ID: " + getBean.getData().getUser().getUid());
            name.setText(getBean.getData().getUser().getNick_name() + " ");

        }

        // Vertical scrolling is turned off in the list so scroll gestures are left to the
        // enclosing pull-to-refresh view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
		recyView.setLayoutManager(linearLayoutManager);
        adapter = new ReceiveAdapter(this, list);
        recyView.setAdapter(adapter);
		recyView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * Code HANDLER_1 replaces the list with a fresh first page, HANDLER_2 appends a page, and
     * HANDLER_99 only ends the refresh. Every branch calls onRefreshComplete so the pull indicator
     * is released.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HttpClient.HANDLER_1:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                            ReceiveListBean bean = (ReceiveListBean) msg.obj;
                            // A null list shows the empty-state view and hides the question link.
                            // The previous total, count and rows stay as they were.
                            if (bean.getData().getList() == null) {
                                question1.setVisibility(View.GONE);
                                nojilu.setVisibility(View.VISIBLE);
                                return;
                            }
                            question1.setVisibility(View.VISIBLE);
                            nojilu.setVisibility(View.GONE);
                            // The total is shown divided by 100, so 1250 is shown as 12.5.
                            totalAmount.setText(bean.getData().getTotal_amount()/100f + "");
                            list = bean.getData().getList();
                            count.setText(bean.getData().getCount() + "");

                            adapter.notifyData(list);
                        }
                    });
                    break;
                case HttpClient.HANDLER_2:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                            ReceiveListBean bean = (ReceiveListBean) msg.obj;
                            // A null page adds nothing; the rows already loaded stay.
                            if (bean.getData().getList() == null) {
                                return;
                            }
                            // Appends to the current list, so the next pull-up offset grows by the
                            // number of rows received.
                            list.addAll(bean.getData().getList());
                            adapter.notifyData(list);

                        }
                    });
                    break;
                // request failed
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
    /**
     * Empty-state view, made visible when a first-page reply carries no list.
     */
    @BindView(R.id.nojilu)
    TextView nojilu;

    /**
     * Back closes the screen; the question link opens the question screen.
     */
    @OnClick({R.id.backline, R.id.question_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.question_1:
                UIHelper.showQuestionActivity(this);
                break;
            default:
                break;
        }
    }
}
