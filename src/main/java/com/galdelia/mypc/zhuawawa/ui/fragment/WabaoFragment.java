/*
 * Shows a two-column pull-to-refresh grid of items from the LUCKYLIST endpoint, plus a vertically
 * scrolling ticker built from the WABAORECENT endpoint. Network replies come in on one Handler,
 * which also goes to WabaoAdapter, so messages may come from both. The handler switches on
 * msg.what and runs each branch through HttpUtils.runOnUiThread. Pull-down, pull-up and the
 * HANDLER_2 branch share the field loadMode: 0 replaces the backing list and 1 appends to it. A
 * scroll listener shows or hides a back-to-top button, whose click leads to
 * smoothMoveToPosition(0).
 */
package com.galdelia.mypc.zhuawawa.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.utils.HttpUtils;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.bean.other.RecentlistBean;
import com.galdelia.mypc.zhuawawa.bean.other.WaobaolistBean;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.FastJsonTools;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.adapter.WabaoAdapter;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.utils.StringFormatUtil;
import com.galdelia.mypc.zhuawawa.view.VerticalScrollTextView;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshBase;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WabaoFragment extends Fragment {

    /**
     * Created once in init() over the initial list and handed new data through notifyData, so
     * every HANDLER_2 reply depends on it existing.
     */
    private WabaoAdapter adapter;
    /**
     * Filled either from a HANDLER_1 message or from the cached "userinfo" JSON in updateUi.
     */
    UserInfoBean userInfoBean = null;
    @BindView(R.id.up)
    ImageView up;
    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView recyclerView;
    /**
     * Backing data for the grid. A refresh reassigns this field to the reply's list, while a
     * load-more appends to whatever object it currently holds.
     */
    List<WaobaolistBean.DataBean.ListBean> list = new ArrayList<>();
    @BindView(R.id.relate)
    RelativeLayout relate;
    @BindView(R.id.v_text_view)
    VerticalScrollTextView vTextView;
    @BindView(R.id.line1)
    RelativeLayout line1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View itemView = inflater.inflate(R.layout.fragment_wabao, container, false);
        // Binding must come before the requests and init(), since the handler and init() both use
        // the bound fields recyclerView, up and relate.
        ButterKnife.bind(this, itemView);
        //请求网络
        HttpClient.getInstance().getInfo(handler, HttpUrl.LUCKYLIST, MainUtil.fenYe(0, 10));
        // Both replies come back through the same handler and are told apart by msg.what, not by
        // arrival order. Case HANDLER_2 calls adapter, which init() creates below, so a reply must
        // not be handled before init() returns.
        HttpClient.getInstance().getInfo(handler, HttpUrl.WABAORECENT, MainUtil.fenYe(0, 10));
        init();
        return itemView;
    }


    /**
     * Single dispatch point for every message this class requests, keyed on msg.what.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (msg.what) {

                        case HttpClient.HANDLER_1:
                            userInfoBean = (UserInfoBean) msg.obj;
                            DecimalFormat decimalFormat = new DecimalFormat("##0.00");

                            break;
                        case HttpClient.HANDLER_2:
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Stops the refresh indicator before the null check, so the
                                    // spinner ends even when the reply has no data.
                                    recyclerView.onRefreshComplete();
                                    WaobaolistBean obj = (WaobaolistBean) msg.obj;
                                    if (obj.getData() == null) {
                                        return;
                                    }

                                    // Reads loadMode when the reply is handled, not when it was
                                    // requested. For example, pull-up sets 1 with 10 items shown,
                                    // the reply's items are appended and the grid grows to 20.
                                    if (loadMode == 0) {
                                        list = obj.getData().getList();
                                    } else {
                                        list.addAll(obj.getData().getList());
                                    }
                                    // The adapter receives the current list reference. This
                                    // matters after a refresh, because the field then points at a
                                    // new list object.
                                    adapter.notifyData(list, 1);
                                }
                            });
                            break;
                        case 3:
                            relate.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            relate.setVisibility(View.GONE);
                            break;
                        // Resets to refresh mode, refetches the first page and uses arg1 to choose
                        // the visibility of relate: 0 shows it, any other value hides it.
                        case 5:
                            loadMode = 0;
                            HttpClient.getInstance().getInfo(handler, HttpUrl.LUCKYLIST, MainUtil.fenYe(0, 10));
                            if (msg.arg1 == 0) {
                                relate.setVisibility(View.VISIBLE);
                            } else {
                                relate.setVisibility(View.GONE);
                            }
                            break;
                        case HttpClient.HANDLER_6:
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    RecentlistBean obj = (RecentlistBean) msg.obj;
                                    if (obj.getData() == null) {
                                        return;
                                    }
                                    initVTextView(obj.getData());
                                }
                            });
                            break;
                        // Only ends the refresh indicator, leaving the list and adapter unchanged.
                        case HttpClient.HANDLER_99:
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    recyclerView.onRefreshComplete();

                                }
                            });
                            break;
                        default:
                            break;
                    }

                }
            });

        }
    };


    /**
     * Builds one styled line per recent record: nickname, a fixed phrase, then the product name.
     * The product name and the colour resource go to StringFormatUtil to highlight that part. The
     * local list is separate from the field list that backs the grid.
     */
    private void initVTextView(List<RecentlistBean.DataBean> data) {
        List<CharSequence> list = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            String string = data.get(i).getNick_name() + " 免费挖到了 " + data.get(i).getProduct_name();
            list.add(new StringFormatUtil(getActivity(), string, data.get(i).getProduct_name() + "",
                    R.color.text_color_yellow_4).fillColor().getResult());
        }
        // Replaces the ticker's content. Playback is started and stopped separately in onResume
        // and onPause.
        vTextView.setDataSource(list);

    }

    @Override
    public void onResume() {
        super.onResume();
        // vTextView is null until the view is bound, so the check keeps lifecycle calls before
        // binding from failing.
        if (vTextView!=null){
            vTextView.startPlay();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (vTextView!=null){
            vTextView.stopPlay();
        }
    }

    /**
     * Written by both pull listeners and by message 5, and read by the HANDLER_2 branch.
     */
    int loadMode = 0;// 0:刷新 1：加载

    private void init() {
        // BOTH enables pull-down refresh and pull-up load-more, which map to the two listener
        // methods below.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadMode = 0;
                HttpClient.getInstance().getInfo(handler, HttpUrl.LUCKYLIST, MainUtil.fenYe(0, 10));

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadMode = 1;
                // Passes the current list size where refresh passes 0. For example, with 20 items
                // loaded the call is fenYe(20, 10).
                HttpClient.getInstance().getInfo(handler, HttpUrl.LUCKYLIST, MainUtil.fenYe(list.size(), 10));

            }
        });
        final GridLayoutManager mgr = new GridLayoutManager(getActivity(), 2);

        recyclerView.getRefreshableView().setLayoutManager(mgr);
        adapter = new WabaoAdapter(getActivity(), list, handler, 1);
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // 当不滚动时
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Positions are adapter indices across the two columns, so index 1 is the
                        // second cell of the first row.
                        int lastItemPosition = mgr.findLastVisibleItemPosition();
                        int firstItemPosition = mgr.findFirstVisibleItemPosition();
                        if (lastItemPosition >= 1) {
                            up.setVisibility(View.VISIBLE);
                        }
                        // Runs after the show check, so hiding wins when both hold. For example,
                        // first 0 and last 5 leave the button hidden, while first 4 and last 9
                        // leave it visible.
                        if (firstItemPosition <= 1) {
                            up.setVisibility(View.GONE);
                        }

                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 当屏幕滚动且用户使用的触碰或手指还在屏幕上

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 由于用户的操作，屏幕产生惯性滑动

                        break;
                }
            }
        });

    }

    /**
     * 滑动到第几个
     *
     * @param targetIndex
     */// RecyclerView移动到当前位置，
    private void smoothMoveToPosition(int targetIndex) {
        // 第一个可见位置
        int firstItem = recyclerView.getRefreshableView().getChildLayoutPosition(recyclerView.getRefreshableView().getChildAt(0));
        // 最后一个可见位置
        int lastItem = recyclerView.getRefreshableView().getChildLayoutPosition(recyclerView.getRefreshableView().getChildAt(recyclerView.getRefreshableView().getChildCount() - 1));
        // firstItem and lastItem come from the first and last attached children, so the three
        // branches split the target into above, within or below the visible range.
        if (targetIndex < firstItem) {
            // 如果跳转位置firstItem 之前(滑出屏幕的情况)，就smoothScrollToPosition可以直接跳转，
            recyclerView.getRefreshableView().smoothScrollToPosition(targetIndex);
        } else if (targetIndex <= lastItem) {
            // 跳转位置在firstItem 之后，lastItem 之间（显示在当前屏幕），smoothScrollBy来滑动到指定位置
            int movePosition = targetIndex - firstItem;
            if (movePosition >= 0
                    && movePosition < recyclerView.getRefreshableView().getChildCount()) {
                // The child's top offset from the list's top is the exact distance to scroll. For
                // example, a top of 340 scrolls up by 340 pixels.
                int top = recyclerView.getRefreshableView().getChildAt(movePosition).getTop();
                recyclerView.getRefreshableView().smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在lastItem 之后，则调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            recyclerView.getRefreshableView().smoothScrollToPosition(targetIndex);
        }
    }

    /**
     * 更新界面
     */
    public void updateUi(int isfirst) {
        // Only a value of 1 tries the cached "userinfo" JSON first. Any other value always asks
        // the server.
        if (isfirst == 1) {
            if(!TextUtils.isEmpty(SharedPreferences.getInstance().getString("userinfo", ""))){
                // A parse or handling exception is caught and dropped, so a bad cache leaves
                // userInfoBean unchanged and sends no network request.
                try {
                    userInfoBean = FastJsonTools.createJsonBean(SharedPreferences.getInstance().getString("userinfo", ""), UserInfoBean.class);
                    Message message = new Message();
                    message.what = HttpClient.HANDLER_1;
                    message.obj = userInfoBean;
                    // This runs synchronously on the caller's thread, without going through the
                    // queue, with what = HANDLER_1.
                    handler.handleMessage(message);
                } catch (Exception e) {
                }
            }else {
                // Falls back to the USERINFO request when nothing is cached. The reply comes back
                // through the same handler.
                HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");
            }

        } else {
            HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Both ids are wired by WabaoFragment_ViewBinding, which forwards clicks here.
     */
    @OnClick({R.id.up, R.id.mywabao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.up:
                // Target 0 makes smoothMoveToPosition either scroll by the first child's top or
                // smooth-scroll back up to the start.
                smoothMoveToPosition(0);
                break;
            case R.id.mywabao:
                UIHelper.showMytreasureActivity(getActivity());
                break;
        }
    }

}
