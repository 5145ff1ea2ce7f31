/*
 * Lazily loaded home fragment of the doll component. It shows a banner and a two-column grid of
 * rooms, and it reports pull-to-refresh state through the presenter's loading callbacks. Every
 * presenter result arrives in onSetData and is switched on its operate code. Entering a room is a
 * chain: an ENTER_ROOM event on the "doll" RxBus tag saves the room's name, icon, coin cost and
 * award id, then requests that room's devices. A single-device result leads to a device-info
 * request, and device info is merged with the saved fields into a Room that opens PlayActivity.
 * uId is filled from user info, and a periodic chest heartbeat sends nothing until uId is
 * positive.
 */
package com.galdelia.mypc.zhuawawa.doll;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.galdelia.mypc.zhuawawa.base.base.LazyLoadFragment;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.DiffCallback;
import com.galdelia.mypc.zhuawawa.base.utils.KeyUtil;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.base.utils.RxUtil;
import com.galdelia.mypc.zhuawawa.base.view.BannerLayout;
import com.galdelia.mypc.zhuawawa.base.view.GlideImageLoader;
import com.galdelia.mypc.zhuawawa.componentservice.IAppServiceProvider;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.BannerBean;
import com.galdelia.mypc.zhuawawa.doll.bean.DollDeviceInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.DollDeviceListBean;
import com.galdelia.mypc.zhuawawa.doll.bean.Room;
import com.galdelia.mypc.zhuawawa.doll.bean.RoomListBean;
import com.galdelia.mypc.zhuawawa.doll.common.Constants;
import com.galdelia.mypc.zhuawawa.doll.module.doll.DollPresenter;
import com.galdelia.mypc.zhuawawa.doll.module.doll.IDollModule;
import com.galdelia.mypc.zhuawawa.doll.ui.PlayActivity;
import com.galdelia.mypc.zhuawawa.doll.ui.dialog.VipInfoDialog;
import com.galdelia.mypc.zhuawawa.doll.util.Register;
import com.galdelia.mypc.zhuawawa.doll.util.SoundPoolUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DollmainFragment extends LazyLoadFragment<IDollModule.Presenter>
        implements IDollModule.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    BannerLayout mBannerLayout;
    SwipeRefreshLayout mSwipeRefreshLayout;
    protected Items oldItems = new Items();
    protected MultiTypeAdapter adapter;
    RecyclerView rvDollList;

    private List<RoomListBean.DataBean.ListBean> mRoomList = new ArrayList<>();

    /**
     * Set in initView and reused by onHiddenChanged, so onHiddenChanged relies on initView having
     * run first.
     */
    IAppServiceProvider appServiceProvider;

    //点击房间列表进入某个房间时需要的数据
    String roomName = "";
    String roomIcon = "";
    int expendCoin;
    int awardId;
    /**
     * Stays 0 until a REQUEST_USER_INFO result arrives; the heartbeat skips every tick while it is
     * not positive.
     */
    int uId = 0;

    TextView tvTreasure;
    TextView tvBackpack;
    TextView tvDomineering;
    TextView tvHeroic;
    TextView tvVip;
    TextView tvVipPass;


    /**
     * 注册主页点击RXBUS
     */
    Observable<OperateBean> mObservable;

    /**
     * Subscribes to events posted under the "doll" tag. Only ENTER_ROOM is acted on, and other
     * operate ids are ignored.
     */
    public void operateRxBus() {
        mObservable = RxBus.getInstance().register("doll");
        mObservable
                .as(this.<OperateBean>bindAutoDispose())
                .subscribe(new Consumer<OperateBean>() {
                    @Override
                    public void accept(OperateBean bean) throws Exception {
                        if (bean.getOperate_method() == Constants.OperateId.ENTER_ROOM) {
                            // Assumes every ENTER_ROOM event carries a room list item; any other
                            // bean type makes this cast throw inside the subscriber.
                            RoomListBean.DataBean.ListBean roomBean = (RoomListBean.DataBean.ListBean) bean.getBean();
                            // These four fields are only read later, when the device-info result
                            // builds the Room. A second ENTER_ROOM before that result arrives
                            // overwrites them, so the Room takes the newer room's values.
                            expendCoin = roomBean.getCoin();
                            roomIcon = roomBean.getAward_img();
                            roomName = roomBean.getName();
                            awardId = roomBean.getAward_id();
                            Gson gson = new Gson();
                            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                            params.clear();
                            // Gson writes a LinkedHashMap's keys in insertion order, so this
                            // yields room_id, limit 20, offset 0 in that order.
                            params.put("room_id", roomBean.getId());
                            params.put("limit", 20);
                            params.put("offset", 0);
                            presenter.doRequestDollDeviceOne(gson.toJson(params));
                        }
                    }
                });
    }

    @Override
    public void fetchData() {
        onLoadData();
    }

    @Override
    protected int attachLayoutId() {
        // Uses the same layout as DollMainActivity, so the view ids looked up below come from that
        // shared layout.
        return R.layout.activity_doll_main;
    }

    @Override
    protected void initView(View root) {
        operateRxBus();
        mBannerLayout = root.findViewById(R.id.banner);
        mSwipeRefreshLayout = root.findViewById(R.id.sRefreshDig);
        tvTreasure = root.findViewById(R.id.tvTreasure);
        tvBackpack = root.findViewById(R.id.tvBackpack);
        tvDomineering = root.findViewById(R.id.tvDomineering);
        tvHeroic = root.findViewById(R.id.tvHeroic);
        tvVip = root.findViewById(R.id.tvVip);
        tvVipPass = root.findViewById(R.id.tvVipPass);
        tvVipPass.setOnClickListener(this);
        tvTreasure.setOnClickListener(this);
        tvBackpack.setOnClickListener(this);
        tvDomineering.setOnClickListener(this);
        tvHeroic.setOnClickListener(this);
        tvVip.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        StatusBarUtil.setColor(getActivity(), 0xf3f5f9, 10);

        rvDollList = root.findViewById(R.id.rvDollList);
        adapter = new MultiTypeAdapter(oldItems);
        Register.registerDollListItem(adapter);
        rvDollList.setAdapter(adapter);
        rvDollList.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Looked up by the interface's simple name, the same key convention DollAppLike uses to
        // register IDollServiceProvider.
        appServiceProvider = (IAppServiceProvider) Router.getInstance().getService(IAppServiceProvider.class.getSimpleName());
        // The token is copied into the shared Constants field before the first user-info request
        // is issued. That request's result is also what sets uId for the heartbeat.
        Constants.TOKEN = appServiceProvider.getToken();
        presenter.doGetUserInfo(appServiceProvider);

        /**
         * 初始化心跳
         */
        Gson gson = new Gson();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // A one-element array gives the anonymous Consumer a mutable slot, because captured locals
        // must be effectively final. gson and params are likewise captured once and reused on
        // every tick, and params is cleared each time.
        long[] time = {0};
        RxUtil.interval(10)
                .as(this.<Long>bindAutoDispose())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The timestamp is in seconds. For example, 12345678 ms becomes 12345, and
                        // the same value is passed to the sign, so timestamp and sign always
                        // match.
                        if (uId > 0) {
                            time[0] = System.currentTimeMillis() / 1000;
                            params.clear();
                            params.put("timestamp", time[0]);
                            params.put("sign", KeyUtil.getDollChestSign(time[0], uId));
                            presenter.doSendChestHeartBeat(gson.toJson(params));
                        }
                    }
                });
    }

    /**
     * The banner URLs keep the order of beans. Each call replaces the image loader, the URL list
     * and the click listener.
     */
    private void initBanner(List<BannerBean.DataBean> beans) {
        mBannerLayout.setImageLoader(new GlideImageLoader(R.mipmap.plackhoder));
        List<String> list = new ArrayList<>();
        for (BannerBean.DataBean bean : beans) {
            list.add(bean.getImg_url());
        }
        mBannerLayout.setViewUrls(list);
        mBannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @Override
    protected void initData() throws NullPointerException {
        onLoadData();
    }

    @Override
    public void onShowLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onShowNetError(String msg) {

    }

    @Override
    public void onShowNoMore() {

    }

    @Override
    public void onHideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onHintInfo(int operate, String msg) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs when a fragment transaction hides or shows this fragment, not on first
        // creation. As a result, the balance is refetched each time the fragment becomes visible
        // again.
        if (!hidden) {
            //刷新余额
            presenter.doGetUserInfo(appServiceProvider);
        }

    }

    @Override
    public void setPresenter(IDollModule.Presenter presenter) {
        if (presenter == null)
            this.presenter = new DollPresenter(this);
    }

    @Override
    public void onLoadData() {
        Gson gson = new Gson();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.clear();
        // Every load, refresh and lazy fetch included, asks for the first 50 rooms from offset 0,
        // so the grid is replaced rather than paged.
        params.put("limit", 50);
        params.put("offset", 0);
        presenter.doRequestRoomList(gson.toJson(params));

        // Issued together with the room-list request, so one refresh reloads both.
        presenter.doDollPollingLinks();
    }

    @Override
    public void onSetData(int operate, List<?> list, String msg) {
        switch (operate) {
            case Constants.RequestApiNum.REQUEST_ROOM_LIST://抓娃娃房间列表
                Items items = new Items(list);
                // The diff must be computed while oldItems still holds the previous rows. oldItems
                // is then refilled in place, because the adapter was built over this same list.
                DiffCallback.create(oldItems, items, adapter);
                oldItems.clear();
                oldItems.addAll(items);
                break;
            case Constants.RequestApiNum.REQUEST_ROOM_DEVICE_LIST://娃娃机设备列表
                if (list.size() > 1) {

                } else if (list.size() == 1) {
                    // Only a room with a single device goes on to a device-info request, which
                    // uses that device's id.
                    Gson gson = new Gson();
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.clear();
                    params.put("device_id", ((DollDeviceListBean.DataBean.ListBean) list.get(0)).getId());
                    presenter.doRequestDollDeviceInfo(gson.toJson(params));
                }
                break;
            case Constants.RequestApiNum.REQUEST_DOLL_DEVICE_INFO://娃娃机信息
                // The result is read as one DollDeviceInfoBean in the first slot. Its server-side
                // fields are copied first, and the list-item fields saved by the last ENTER_ROOM
                // event are then added.
                DollDeviceInfoBean dollDevice = (DollDeviceInfoBean) list.get(0);
                Room room = new Room();
                room.roomID = dollDevice.getData().getRoom_id();
                room.deviceId = dollDevice.getData().getDevice_id();
                room.luckyValue = dollDevice.getData().getLucky_value();
                room.gameState = dollDevice.getData().getGame_state();
                room.occupyCount = dollDevice.getData().getOccupy_count();
                room.occupyDiamond = dollDevice.getData().getOccupy_diamond();
                room.playerUid = dollDevice.getData().getPlayer_uid();
                room.state = dollDevice.getData().getState();
                room.viewerCount = dollDevice.getData().getViewer_count();
                room.streamState = dollDevice.getData().getStream_state();
                room.expendCoin = expendCoin;
                room.roomIcon = roomIcon;
                room.roomName = roomName;
                room.awardID = awardId;
                List<DollDeviceInfoBean.DataBean.LvChannelListBean.ListStreamBean> streamList = dollDevice.getData().getLv_channel_list().getList_stream();
                // Every stream's master number is appended, but videoRoomID is overwritten on each
                // pass, so the last stream's channel wins. For example, streams (m1, c1) and (m2,
                // c2) give streamList [m1, m2] and videoRoomID c2. An empty stream list leaves
                // both unset.
                for (DollDeviceInfoBean.DataBean.LvChannelListBean.ListStreamBean bean : streamList) {
                    room.streamList.add(bean.getMaster_no());
                    room.videoRoomID = bean.getChannel_no();
                }
                // PlayActivity starts only here, after device info arrives, and never directly
                // from the list tap.
                PlayActivity.actionStart(getActivity(), room);
                break;
            case Constants.RequestApiNum.REQUEST_USER_INFO://用户信息
                UserInfoBean.DataBean userInfoBean = (UserInfoBean.DataBean) list.get(0);
                // Setting uId here enables the heartbeat. Coin, diamond and the whole bean go into
                // static Constants fields that outlive this fragment.
                uId = userInfoBean.getUser().getUid();
                Constants.TOTAL_COIN = userInfoBean.getUser_assets().getCoin();
                Constants.TOTAL_DIAMOND = userInfoBean.getUser_assets().getDiamond();
                Constants.USERINFO_BEAN = userInfoBean;
                break;
            case Constants.RequestApiNum.REQUEST_BANNER_LIST:////BANNER列表
                // An empty banner list leaves the previous banner in place. The cast is unchecked
                // and relies on REQUEST_BANNER_LIST carrying banner beans.
                if (list.size() > 0)
                    initBanner((List<BannerBean.DataBean>) list);
                break;
        }
    }


    /**
     * vip详情
     */
    private void showVipInfoDialog(String title, int color) {
        // Builds a VipInfoDialog with the given title and color. Its close callbacks do nothing,
        // and the card image and counts below are fixed values.
        VipInfoDialog mVipInfoDialog = new VipInfoDialog(getActivity(),
                title,
                color, new VipInfoDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }
        });
        mVipInfoDialog.setResId(R.mipmap.black_card);
        mVipInfoDialog.setCoinCount(20000);
        mVipInfoDialog.setCoinTimes(100);
        mVipInfoDialog.setDiamondCount(3222);
        mVipInfoDialog.setDiamondTimes(200);
        mVipInfoDialog.setStampCount(100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // SoundPoolUtil is initialized on every resume and released only in onDestroy.
        SoundPoolUtil.init(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SoundPoolUtil.release();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the same load as initData and fetchData. The spinner is then
        // driven by onShowLoading and onHideLoading.
        onLoadData();
    }

    @Override
    public void onClick(View v) {
        // The treasure tap opens a route through UIRouter. Both VIP views post an OperateBean on
        // RxBus instead of opening a screen here, and the remaining views show a short toast.
        if (v.getId() == R.id.tvTreasure) {//藏宝库
            UIRouter.getInstance().openUri(getActivity(), "WaLe://app/treasure/my_treasure", null);
        } else if (v.getId() == R.id.tvVip || v.getId() == R.id.tvVipPass) {//vip 开通
            RxBus.getInstance().post(114, new OperateBean(2, null));
        } else {
            Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
        }
    }
}
