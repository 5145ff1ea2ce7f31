/*
 * Hosts the news tabs: it asks the server for client configuration, turns the returned channel
 * list into one article page per channel in a ViewPager with a tab strip, and shows an inflatable
 * error panel when loading fails before any tabs exist. onCreateView binds views, listens on the
 * integer event bus and fires the config request. A successful reply runs initData, which writes
 * global Constants and builds the tabs and pager adapter. Article fragments are cached per channel
 * id so reloads reuse them, and bus registrations are released in onDestroy.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.news;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.AnalyticsConfig;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.BaseListFragment;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.base.base.BasePagerAdapter;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.other.ClientConfigBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.activity.news.article.NewsArticleView;
import com.galdelia.mypc.zhuawawa.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewsTabLayout extends Fragment {

    public static final String TAG = "NewsTabLayout";

    /**
     * Lazily created shared instance; onDestroy clears it so the next getInstance call builds a
     * fresh fragment.
     */
    private static NewsTabLayout instance;
    private BasePagerAdapter adapter;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private Observable<Boolean> observable;

    private ViewPager viewPager;
    private LinearLayout linearLayout;
    /**
     * Cache from channel id string to its article fragment; entries are only added, so a channel
     * seen in any earlier load keeps its fragment for later loads.
     */
    private Map<String, Fragment> map = new HashMap<>();



    /**
     * viewStub存放错误的详细信息
     */

    private ViewStub vsHint;


    /**
     * These error-panel views stay null until the stub is first inflated, and doShowNetError uses
     * tvErrorHint being non-null to know they exist.
     */
    TextView tvErrorHint = null;
    ImageView ivNetworkIcon;
    Button btnRefresh = null;
    View iv_vsContent = null;
    ProgressBar pbLoad = null;

    XTabLayout tab_layout;

    private LinearLayout llContent;

    public static NewsTabLayout getInstance() {
        if (instance == null) {
            instance = new NewsTabLayout();
        }
        return instance;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_tab, container, false);
        // Views must be bound before the request starts, because its callbacks touch llContent,
        // vsHint and the pager.
        initView(view);
        operateRxBus();

        getPsStateAndUpdateNewsChannel();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     */
    private void setTab() throws NoSuchFieldException, IllegalAccessException {
        Field field = tab_layout.getClass().getDeclaredField("mTabStrip");
        field.setAccessible(true);
        LinearLayout ll_tab = (LinearLayout) field.get(tab_layout);
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            //设置左右间距
            params.setMarginStart(25);
            params.setMarginEnd(25);
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
    private void initView(View view) {
        tab_layout = view.findViewById(R.id.tab_layout_news);
        viewPager = view.findViewById(R.id.view_pager_news);
        ImageView ivAddChannel = (ImageView) view.findViewById(R.id.add_channel_iv);
        ivAddChannel.setOnClickListener(v -> startActivity(new Intent(getActivity(), ChannelActivity.class)));
        linearLayout = (LinearLayout) view.findViewById(R.id.header_layout);
        vsHint = (ViewStub) view.findViewById(R.id.vsHint);
        llContent = (LinearLayout) view.findViewById(R.id.llContent);

    }

    private void initData(ClientConfigBean clientConfigBean) {

        // These global values are overwritten on every successful load, so other screens read
        // whatever the latest config supplied.
        Constants.IMAGE_FORMAT = clientConfigBean.getData().getImg_format();
        Constants.isPsStutas = false;
        Constants.ARTICLE_URL = clientConfigBean.getData().getShare_post_url();
        llContent.setVisibility(View.VISIBLE);
        // Once inflated, the stub passes this on to the error view it was replaced by.
        vsHint.setVisibility(View.GONE);
        initTabs((ClientConfigBean) clientConfigBean);
        adapter = new BasePagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        // Keeps up to 15 pages on each side of the current one alive instead of recreating them on
        // swipe.
        viewPager.setOffscreenPageLimit(15);
        tab_layout.setupWithViewPager(viewPager);

        // The registration is kept in the observable field so onDestroy can unregister it under
        // TAG; its consumer does nothing with the events.
        observable = RxBus.getInstance().register(TAG);
        observable.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isNetConnected) throws Exception {
            }
        });

    }
    /**
     * 初始化tabs
     */
    private void initTabs(ClientConfigBean clientConfigBean) {
        // One tab per channel returned by ChannelActivity.mine, in that order; the title and
        // fragment lists are rebuilt fresh so their indexes stay aligned.
        List<ClientConfigBean.DataBean.PostChannelsBean> channels = ChannelActivity.mine(clientConfigBean.getData().getPost_channels());
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();

        int size = channels.size();

        for (ClientConfigBean.DataBean.PostChannelsBean channel : channels) {
            // Example: a first load with channels 3 and 5 creates both pages; a later load with 5
            // and 8 reuses page 5 from the map and creates only page 8.
            String channelId = channel.getId()+"";
            Fragment fragment = null;
            //复用已创建的Fragment
            if (map.containsKey(channelId)) {
                fragmentList.add(map.get(channelId));
            } else {
                fragment = NewsArticleView.newInstance(channelId);
                fragmentList.add(fragment);
            }
            titleList.add(channel.getName());

            if (fragment != null)
                map.put(channelId, fragment);
        }

    }

    /**
     * Refreshes the visible page; it requires every page to be a BaseListFragment, since the
     * current fragment is cast to that type.
     */
    public void onDoubleClick() {
        if (titleList == null || titleList.size() <= 0) return;
        if (fragmentList == null || fragmentList.size() <= 0) return;
        int position = viewPager.getCurrentItem();
        BaseListFragment fragment = (BaseListFragment) fragmentList.get(position);
        fragment.onRefresh();
    }

    @Override
    public void onDestroy() {
        RxBus.getInstance().unregister(TAG, observable);

        if (instance != null) {
            instance = null;
        }
        // Releases the integer bus subscription made in operateRxBus.
        RxBus.getInstance().unregister(Integer.class, mObservable);
        super.onDestroy();
    }



    /**
     * 获取客户端配置并更新新闻频道
     */
    public void getPsStateAndUpdateNewsChannel(){

        if (!NetworkUtil.isConnected(getActivity())) {
            doShowNetError(getString(R.string.not_network));
            return;
        }

        // The channel value comes from the Umeng analytics configuration of the running app.
        String channel= AnalyticsConfig.getChannel(getActivity());
        Gson gson = new Gson();
        // LinkedHashMap keeps the keys in insertion order, so the JSON is serialized as os,
        // version, channel.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("os", "2");
        map.put("version", 7);
        map.put("channel", channel);
        String json = gson.toJson(map);
        //以json格式请求
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        RetrofitFactory.getInstance()
                .getIBasicPostService()
                .getClientConfig(Constants.TOKEN,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<ClientConfigBean>bindAutoDispose())
                .subscribe(new Consumer<ClientConfigBean>() {
                    @Override
                    public void accept(ClientConfigBean clientConfigBean) {
                        switch (clientConfigBean.getCode()) {
                            case 200:{
                                initData(clientConfigBean);
                                break;
                            }
                            // This reply code opens the login screen instead of building tabs.
                            case 402001:{
                                UIHelper.showLoginActivity(getActivity());
                                break;
                            }
                            default:{
                                doShowNetError(clientConfigBean.getDesc());
                                break;
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The raw exception message is passed on, so it is displayed as the busy
                        // text unless it matches the no-network string.
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    /**
     * 当没有数据的情况下显示自定义错误界面，如果有数据就隐藏错误提示
     *
     * @param errorHint
     */
    private void doShowNetError(String errorHint) {
        // The panel only appears when no tabs have been built; once tabs exist, failures just hide
        // a visible panel and leave the old tabs in place.
        if ((fragmentList == null || fragmentList.size() == 0)) {
            try {
                //inflate自定义的内容的布局
                iv_vsContent = vsHint.inflate();
                tvErrorHint = (TextView) iv_vsContent.findViewById(R.id.tvErrorHint);
                ivNetworkIcon = (ImageView) iv_vsContent.findViewById(R.id.ivNetworkIcon);
                btnRefresh = (Button) iv_vsContent.findViewById(R.id.btnRefresh);
                pbLoad = (ProgressBar) iv_vsContent.findViewById(R.id.pbLoad);
            } catch (Exception e) {
                //如果发生异常，说明viewStub已被inflate过，直接设为可见
                vsHint.setVisibility(View.VISIBLE);
            } finally {
                if (tvErrorHint != null) {
                    pbLoad.setVisibility(View.GONE);
                    btnRefresh.setVisibility(View.VISIBLE);
                    // Any message other than the no-network text is replaced by a fixed busy
                    // message, with the network icon hidden.
                    if (!getString(R.string.not_network).equals(errorHint)) {
                        errorHint = "服务繁忙";
                        ivNetworkIcon.setVisibility(View.GONE);
                    } else {
                        ivNetworkIcon.setVisibility(View.VISIBLE);
                    }

                    tvErrorHint.setText(errorHint);
                }
                // Tapping refresh shows the progress bar, hides the button and reruns the whole
                // config request.
                btnRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.e("btnRefresh： ", "点击了");
                        pbLoad.setVisibility(View.VISIBLE);
                        btnRefresh.setVisibility(View.GONE);
                        getPsStateAndUpdateNewsChannel();
                    }
                });
            }
        } else {
            //隐藏错误提示
            if (vsHint.getVisibility() == View.VISIBLE) {
                vsHint.setVisibility(View.INVISIBLE);
            }
        }
    }

    Observable<Integer> mObservable;
    public void operateRxBus() {
        // Any Integer posted on the bus reaches this subscriber, which is auto-disposed at
        // ON_DESTROY.
        mObservable = RxBus.getInstance().register(Integer.class);
        mObservable
                .as(this.<Integer>bindAutoDispose())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        switch (integer) {
                            //更新新闻频道
                            case 99: {
                                getPsStateAndUpdateNewsChannel();
                                break;
                            }
                        }
                    }
                });
    }
    /**
     * Converter for the as() operator that ties a stream's disposal to this fragment's ON_DESTROY
     * event.
     */
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)) ;
    }
}
