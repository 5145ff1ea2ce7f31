/*
 * Shows the details of one red packet and its list of grab records. The packet id is read from
 * shared preferences and sent as JSON to the server. This happens when the layout loads, on
 * pull-down, on a new intent, and when a screen started with request code 1 returns OK. Replies
 * reach the Handler, which fills the header, the counters, the action button's text and the record
 * adapter, and builds shareInfo. onViewClicked sends the user to other screens. For the start
 * button, the choice depends on the exact text the reply handling set.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.HbdetailsBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.adapter.HbdetailsAdapter;
import com.galdelia.mypc.zhuawawa.utils.GlideRoundTransform;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshBase;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshScrollView;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/***
 *  抢红包详情
 */
public class HbdetailsActivity extends SwipeBackActivity {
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
    @BindView(R.id.myhead1)
    ImageView myhead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.descr)
    TextView descr;
    @BindView(R.id.xinrenhb)
    LinearLayout tixian;
    @BindView(R.id.hongbao)
    LinearLayout hongbao;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.recyView)
    RecyclerView recyView;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.start_hb)
    TextView startHb;
    @BindView(R.id.received)
    TextView received;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.scrollView)
    PullToRefreshScrollView scrollView;
    @BindView(R.id.jilu)
    TextView jilu;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * This is null until a HANDLER_1 response has been handled.
     */
    String shareInfo = null;
    /**
     * Created in loadViewLayout after the first request is sent. The Handler runs on the main
     * looper, so no reply is handled before loadViewLayout returns and the adapter exists.
     */
    private HbdetailsAdapter adapter;
    /**
     * Shared with the adapter. A HANDLER_1 reply replaces the reference with the reply's record
     * list, and a message with what == 2 appends to whatever list is current.
     */
    private List<HbdetailsBean.DataBean.HbRecordListBean> list = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {//定义Handler处理函数
        @Override
        public void handleMessage(Message msg) {//自己的Handler处理代码，用来处理接受消息msg
            switch (msg.what) {
                case HttpClient.HANDLER_1:
                    final HbdetailsBean listBean = (HbdetailsBean) msg.obj;
                    list = listBean.getData().getHb_record_list();
                    // Joins five packet fields with "我" as the separator: limit time, description,
                    // id, token and avatar. For example, limit 30, description "abc", id 7, token
                    // "t" and avatar "u" give "30我abc我7我t我u".
                    shareInfo = listBean.getData().getHb_origin().getLimit_time()+"我"
                            + listBean.getData().getHb_origin().getDescr() + "我"
                            + listBean.getData().getHb_origin().getHb_origin_id() + "我"
                            + listBean.getData().getHb_origin_token() + "我"
                            + listBean.getData().getHb_origin().getAvatar();
                    // On the main thread, runOnUiThread runs the Runnable at once rather than
                    // queueing it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The spinner is hidden before the destroyed check, so it also goes
                            // away when nothing else is drawn.
                            progressBar.setVisibility(View.GONE);
                            // A reply after the screen is gone loads nothing: Glide refuses a
                            // destroyed activity.
                            if (isDestroyed()) {
                                return;
                            }
                            Glide.with(HbdetailsActivity.this).load(listBean.getData().getHb_origin().getAvatar())
                                    .centerCrop()
                                    .transform(new CenterCrop(HbdetailsActivity.this), new GlideRoundTransform(HbdetailsActivity.this, 10))
                                    .into(myhead);
                            // Stores the id from the reply, which every later request reads back
                            // as its hb_origin_id parameter.
                            SharedPreferences.getInstance().putInt("hb_origin_id", listBean.getData().getHb_origin().getHb_origin_id());
                            // Ends a pull-down refresh that may be showing. Otherwise the pull
                            // indicator stays visible.
                            scrollView.onRefreshComplete();
                            // A packet with no record list yet hides the record link and heading;
                            // the button text, name, description, time and count are still set.
                            if (listBean.getData().getHb_record_list() == null) {
                                record.setVisibility(View.GONE);
                                jilu.setVisibility(View.GONE);
                            } else {
                                adapter.notifyData(list);
                            }
                            // States 0 and 1 choose between start and already-grabbed, depending
                            // on user_is_apply. States 3 and 4 mean expired and state 2 means all
                            // taken. Any other state leaves the button's previous text. The start
                            // case must stay "开始抢红包" exactly, because onViewClicked compares
                            // against that string.
                            if (listBean.getData().getHb_origin().getState() == 0 || listBean.getData().getHb_origin().getState() == 1) {
                                if (!listBean.getData().isUser_is_apply()) {
                                    startHb.setText("开始抢红包");
                                } else {
                                    startHb.setText("已经刮过了,我来发一个~");
                                }
                            } else if (listBean.getData().getHb_origin().getState() == 3 || listBean.getData().getHb_origin().getState() == 4) {
                                startHb.setText("红包过期了,我来发一个~");
                            } else if (listBean.getData().getHb_origin().getState() == 2) {
                                startHb.setText("红包刮完了,我来发一个~");
                            }
                            name.setText(listBean.getData().getHb_origin().getNickName());
                            descr.setText(listBean.getData().getHb_origin().getDescr());
                            time.setText("挑战时间 "+listBean.getData().getHb_origin().getLimit_time()+"s");
                            // The claimed count is count minus left_count. For example, count 10
                            // and left_count 3 show "已领取7/10个".
                            received.setText("已领取" + (listBean.getData().getHb_origin().getCount() - listBean.getData().getHb_origin().getLeft_count()) + "/" + listBean.getData().getHb_origin().getCount() + "个");
                        }
                    });
                    break;
                // Appends the reply's records to the current list instead of replacing it. A reply
                // with no record list only ends the refresh.
                case 2:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.onRefreshComplete();
                            HbdetailsBean obj = (HbdetailsBean) msg.obj;
                            if (obj.getData().getHb_record_list() == null) {
                                return;
                            }
                            list.addAll(obj.getData().getHb_record_list());
                            adapter.notifyData(list);
                        }
                    });
                    break;
                // Only stops the pull-to-refresh indicator. The progress bar and the views keep
                // their current state.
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


    @Override
    protected void bindViews() {
    }

    @Override
    protected void loadViewLayout() {
        // The layout must be set before ButterKnife.bind, and both must come before any view is
        // used. The request is sent here so that loading starts with the screen.
        setContentView(R.layout.activity_hbdetails);
        ButterKnife.bind(this);
        Gson gson = new Gson();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // With no stored id, 0 is sent.
        params.put("hb_origin_id", SharedPreferences.getInstance().getInt("hb_origin_id", 0));
        String json = gson.toJson(params);
        HttpClient.getInstance().getInfo(handler, HttpUrl.HBGET, json);
        // Both pull directions are enabled, but only pull-down fetches data; pull-up just closes
        // its indicator at once.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                Gson gson = new Gson();
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("hb_origin_id", SharedPreferences.getInstance().getInt("hb_origin_id", 0));
                String json = gson.toJson(params);
                HttpClient.getInstance().getInfo(handler, HttpUrl.HBGET, json);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                scrollView.onRefreshComplete();
            }
        });
        // Vertical scrolling is turned off in the list's layout manager, so the enclosing
        // pull-to-refresh ScrollView handles the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyView.setLayoutManager(layoutManager);
        adapter = new HbdetailsAdapter(this, list);
        recyView.setAdapter(adapter);
        recyView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Gson gson = new Gson();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("hb_origin_id", SharedPreferences.getInstance().getInt("hb_origin_id", 0));
        String json = gson.toJson(params);
        HttpClient.getInstance().getInfo(handler, HttpUrl.HBGET, json);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads; other results are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Gson gson = new Gson();
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("hb_origin_id", SharedPreferences.getInstance().getInt("hb_origin_id", 0));
            String json = gson.toJson(params);
            HttpClient.getInstance().getInfo(handler, HttpUrl.HBGET, json);
        }
    }

    @OnClick({R.id.backline, R.id.xinrenhb, R.id.hongbao, R.id.share, R.id.record, R.id.start_hb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.xinrenhb:
                // Opens the main screen with the "Tixian1" argument and closes this one.
                UIHelper.showMainActivity(HbdetailsActivity.this, "Tixian1");
                finish();
                break;
            case R.id.hongbao:
                UIHelper.showHongbaoActivity(HbdetailsActivity.this);
                break;
            case R.id.share:
                // Before the first HANDLER_1 reply there is nothing to share, so a toast is shown
                // instead.
                if (shareInfo == null){
                    UIHelper.ToastMessage(HbdetailsActivity.this,"正在获取数据");
                    break;
                }
                UIHelper.showShareActivity(HbdetailsActivity.this, shareInfo);
                break;
            case R.id.record:
                UIHelper.showReceiveActivity(HbdetailsActivity.this);
                break;
            case R.id.start_hb:
                // Opens the grab screen only when the button reads the start text. Every other
                // text, including before any reply, opens the packet-sending screen.
                if(startHb.getText().toString().equals("开始抢红包")){
                    UIHelper.showHbGuaActivity(HbdetailsActivity.this);
                    break;
                }
                UIHelper.showHongbaoActivity(HbdetailsActivity.this);
                break;
        }
    }
}
