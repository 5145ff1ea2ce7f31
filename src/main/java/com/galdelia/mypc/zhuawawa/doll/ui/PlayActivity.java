/*
 * Runs one claw-machine play screen: it shows two camera streams of the machine through the Zego
 * live-room SDK, drives a queue-and-boarding flow from custom room commands, and sends movement
 * and grab commands to the machine over MQTT. Room commands are parsed into Gson maps and routed
 * by command number to handlers. Those handlers check the sequence number, session and player
 * against the CMDCenter singleton and move its BoardState (Applying, WaitingBoard, ConfirmBoard,
 * Boarding, WaitingGameResult, Ended). Server requests go through DollPresenter, and its answers
 * come back through onSetData and onHintInfo, where the video-room info answer opens the MQTT
 * connection. MQTT messages bring game results, audience changes and lucky values, and
 * mSwitchCameraTimes is shared state: its parity picks both the shown stream and how the direction
 * buttons map to machine commands.
 */
package com.galdelia.mypc.zhuawawa.doll.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.AnimationUtil;
import com.galdelia.mypc.zhuawawa.base.utils.FormatUtil;
import com.galdelia.mypc.zhuawawa.base.utils.KeyUtil;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.base.utils.MediaUtil;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.base.utils.RxUtil;
import com.galdelia.mypc.zhuawawa.base.utils.ScreenUtil;
import com.galdelia.mypc.zhuawawa.base.utils.SystemUtil;
import com.galdelia.mypc.zhuawawa.base.view.PopupWindow.CommonPopupWindow;
import com.galdelia.mypc.zhuawawa.base.view.VerticalSeekBar;
import com.galdelia.mypc.zhuawawa.base.view.easybarrage.Barrage;
import com.galdelia.mypc.zhuawawa.base.view.easybarrage.BarrageView;
import com.galdelia.mypc.zhuawawa.doll.R;
import com.galdelia.mypc.zhuawawa.doll.VipFragment;
import com.galdelia.mypc.zhuawawa.doll.bean.AudienceBean;
import com.galdelia.mypc.zhuawawa.doll.bean.AwardDetailInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.ChestInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.DeviceInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.DollDeviceListBean;
import com.galdelia.mypc.zhuawawa.doll.bean.DollServerInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.GameResultBean;
import com.galdelia.mypc.zhuawawa.doll.bean.OpenChestInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.Room;
import com.galdelia.mypc.zhuawawa.doll.bean.VideoRoomInfoBean;
import com.galdelia.mypc.zhuawawa.doll.bean.VipAwardBean;
import com.galdelia.mypc.zhuawawa.doll.bean.VipLevelBean;
import com.galdelia.mypc.zhuawawa.doll.bean.WeChatPayBean;
import com.galdelia.mypc.zhuawawa.doll.bean.ZegoStream;
import com.galdelia.mypc.zhuawawa.doll.common.BoardState;
import com.galdelia.mypc.zhuawawa.doll.common.Constants;
import com.galdelia.mypc.zhuawawa.doll.module.doll.DollPresenter;
import com.galdelia.mypc.zhuawawa.doll.module.doll.IDollModule;
import com.galdelia.mypc.zhuawawa.doll.provider.AudienceAdapter;
import com.galdelia.mypc.zhuawawa.doll.provider.DeviceAdapter;
import com.galdelia.mypc.zhuawawa.doll.ui.dialog.DollInfoDialog;
import com.galdelia.mypc.zhuawawa.doll.ui.dialog.GameDialog;
import com.galdelia.mypc.zhuawawa.doll.ui.dialog.VipDialog;
import com.galdelia.mypc.zhuawawa.doll.ui.dialog.VipInfoDialog;
import com.galdelia.mypc.zhuawawa.doll.ui.fragment.BottomDialogFragment;
import com.galdelia.mypc.zhuawawa.doll.util.Countdown;
import com.galdelia.mypc.zhuawawa.doll.util.PreferenceUtil;
import com.galdelia.mypc.zhuawawa.doll.util.SoundPoolUtil;
import com.galdelia.mypc.zhuawawa.doll.zego.CMDCenter;
import com.galdelia.mypc.zhuawawa.doll.zego.ZegoApiManager;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoStreamQuality;
import com.zego.zegoliveroom.entity.ZegoUser;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Acts as the presenter's view (onSetData, onHintInfo), as the click and touch listener for every
 * control, and as the builder callback that fills the room popup's content.
 */
public class PlayActivity extends AppCompatActivity implements IDollModule.View, View.OnClickListener, View.OnTouchListener, CommonPopupWindow.ViewInterface {
    /**
     * Raw background-music descriptor, opened once in onCreate and handed to MediaUtil each time
     * the app returns to the foreground in onResume.
     */
    AssetFileDescriptor file;
    CircleImageView ivAvatar;
    TextView tvRoomPeopleCount;
    TextView tvUserCoin;
    TextView tvUserDiamond;
    RecyclerView rvAudienceList;
    BarrageView barrageView;
    TextView tvEValue;
    VerticalSeekBar eVSeekBar;
    ImageView ivUserCoin;
    ImageView ivUserDiamond;
    ImageView ivChest;
    TextView tvChestOpenTime;
    LinearLayout llChest;
    ImageView ivClose;
    private TextView mTvBoardingCountDown;
    private ImageView mTvStreamSate;
    private TextView mTvQuality;
    private ImageView mIvQuality;
    private TextView mTvRoomUserCount;
    private LinearLayout llCatchDollStart;
    private ConstraintLayout mRlytControlPannel;
    private TextView mTvApply;
    /**
     * Holds exactly two streams once initStreamList has run: index 0 draws into textureview1 and
     * index 1 into textureview2. The parity of mSwitchCameraTimes indexes this list to find the
     * visible stream.
     */
    private List<ZegoStream> mListStream = new ArrayList<>();
    private Room mRoom;
    /**
     * Taken from the application-wide ZegoApiManager when the field is initialised, so the same
     * room object is used for login, the player callbacks and logout.
     */
    private ZegoLiveRoom mZegoLiveRoom = ZegoApiManager.getInstance(BaseApplication.getInstance()).getZegoLiveRoom();
    /**
     * Starts true so that the first onResume after onCreate also starts both streams and the
     * music. onStop sets it back to true only when the whole app has left the foreground.
     */
    private boolean mIsAppInBackground = true;
    /**
     * Set in handleGameResult after a result arrives in WaitingGameResult, so the next game-ready
     * command takes the automatic continue path with a countdown instead of the confirm dialog.
     * reInitGame and handleGameReady clear it.
     */
    private boolean mContinueToPlay = false;
    /**
     * Queue length from the last game-info map. reInitGame and showGameInfo use it to choose
     * between the plain start label (0) and the apply label that shows the count.
     */
    private int mUsersInQueue = 0;
    /**
     * Coin count shown on screen. Server answers, the chest animation's per-step increments and
     * VIP awards all write it, and showResultHint passes it into the dialog for type 2.
     */
    private int userCoinCount = 0;
    LinearLayout llBoard;
    LinearLayout llVip;
    LinearLayout llDollDetail;
    LinearLayout llRoom;
    RelativeLayout llRoot;
    /**
     * Totals from the last chest-open answer. The animation end callback copies them to the
     * screen, so whatever the step increments added, the final text shows the server's total.
     */
    int totalCoin = 0;
    int totalDiamond = 0;
    /**
     * The client is built with this URI, but initMqttServerInfo passes server URIs from the
     * video-room info in its connect options, and Paho connects to those.
     */
    final String serverUri = "tcp://iot.eclipse.org:1883";
    /**
     * onCreate appends the current time in milliseconds, so each screen instance connects with a
     * different client id.
     */
    String clientId = "ExampleAndroidClient";
    String subscriptionTopic = "exampleAndroidTopic";
    /**
     * Replaced by the topic from the start-catch answer in startToCatchDoll. publishMessage sends
     * every control command to whatever this holds at that moment.
     */
    String publishControlTopic = "publishControlTopic";
    /**
     * Replaced with the device topic from the room info once the connection succeeds. onDestroy
     * unsubscribes it while still connected.
     */
    String curDeviceTopic = "curDeviceTopic";
    /**
     * Replaced with the all-server topic from the room info once the connection succeeds, and
     * unsubscribed in onDestroy like the device topic.
     */
    String boardCastTopic = "boardCastTopic";
    MqttAndroidClient mqttAndroidClient;
    VideoRoomInfoBean.DataBean mVideoRoomInfoBean;
    AwardDetailInfoBean.DataBean awardDetailInfoBean;
    VipLevelBean vipLevelBean;
    /**
     * Card image chosen in showVipDialog for the VIP level the user picks. showVipInfoDialog later
     * shows it when award data is present. It stays 0 until a level is picked.
     */
    int curVipResId = 0;
    VipAwardBean.DataBean awardDataBean;
    DollPresenter mDollPresenter;
    /**
     * mCountDownTimer is shared by the confirm countdown, the continue countdown and the boarding
     * countdown. Each handler cancels the old timer before it starts a new one.
     * mCountDownTimerGameR is the wait for a game result after the automatic grab.
     */
    private CountDownTimer mCountDownTimer, mCountDownTimerGameR;
    private List<DollDeviceListBean.DataBean.ListBean> mDeviceList = new ArrayList<>();
    AudienceAdapter mAudienceAdapter;
    private List<Barrage> barrages = new ArrayList<>();
    /**
     * Backing list of the audience adapter. It is changed in place by initAudienceList and by MQTT
     * user_state messages, and each change is followed by notifyDataSetChanged.
     */
    List<VideoRoomInfoBean.DataBean.ViewerBean.ListBean> avatarList = new ArrayList<>();
    private TextView tvCoin;
    private TextView tvStartCatchDoll;

    /**
     * Subscription on RxBus code 117. onDestroy unregisters it with the same code.
     */
    Observable<OperateBean> mObservable;

    /**
     * Listens on bus code 117 until ON_DESTROY. An OperateBean whose method is 0 opens the VIP
     * info dialog with type 1, and confirming that dialog requests the VIP award.
     */
    public void operateRxBus() {
        mObservable = RxBus.getInstance().register(117);
        mObservable.as(this.<OperateBean>bindAutoDispose())
                .subscribe(new Consumer<OperateBean>() {
                    @Override
                    public void accept(OperateBean operateBean) throws Exception {
                        if (operateBean.getOperate_method() == 0) {
                            showVipInfoDialog("恭喜开通体验会员成功", 1);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opened before any view work because onResume plays it as soon as the activity becomes
        // visible.
        file = getResources().openRawResourceFd(R.raw.bgmusic);
        Intent intent = getIntent();
        if (intent != null) {
            // The room is read from the "room" extra that actionStart stores. Every later step
            // (title, streams, requests, MQTT) dereferences it.
            mRoom = (Room) intent.getSerializableExtra("room");
            // Seeded from the cached user info. initViews overwrites it with Constants.TOTAL_COIN
            // shortly after.
            userCoinCount = Constants.USERINFO_BEAN.getUser_assets().getCoin();
            setTitle(mRoom.roomName);
            setContentView(R.layout.activity_play);

            // Registered before the views exist. Its only action opens a dialog, which can happen
            // only after the bus posts.
            operateRxBus();

            // Must run before initViews, which reads the state drawable of stream 0, and before
            // startPlay, whose callbacks index both streams.
            initStreamList();
            initViews();
            // Runs after initViews because the login and player callbacks write to the quality,
            // state and switch-camera views.
            startPlay();

            clientId = clientId + System.currentTimeMillis();

            // The client is only created and given its callback here. The connection is opened
            // later by initMqttServerInfo, once the video-room info has arrived.
            mqttAndroidClient = new MqttAndroidClient(getApplicationContext(), serverUri, clientId);
            mqttAndroidClient.setCallback(mMqttCallbackExtended);
        } else {
            Toast.makeText(this, "房间信息初始化错误, 请重新开始", Toast.LENGTH_LONG).show();
            finish();
        }

        StatusBarUtil.setColor(this, getResources().getColor(R.color.catch_doll_bg), 100);

        // Created after startPlay. The room callbacks that use the dialog and the countdown helper
        // fire asynchronously, after this point.
        gameDialog = new GameDialog(this);
        mCountdown = new Countdown();

        // 低延时模式
        ZegoLiveRoom.setConfig("prefer_play_ultra_source=1");

        // mDollPresenter is still null here, so setPresenter creates the DollPresenter. This has
        // to happen before onLoadData, which calls the presenter straight away.
        setPresenter(mDollPresenter);
        onLoadData();

        // Shows the closed-chest image until the chest-status answer sets the real state.
        changeChestStatus(treasure_status);
    }

    /**
     * CLOSE (0) is closed, HALF_OPEN (1) is ready to claim with the claim label, and OPEN (2) is
     * open. Any other value leaves the image unchanged.
     */
    private void changeChestStatus(int treasure_status) {
        switch (treasure_status) {
            case Constants.TreasureStatus.CLOSE:
                ivChest.setImageResource(R.mipmap.chest_close);
                break;
            case Constants.TreasureStatus.HALF_OPEN:
                ivChest.setImageResource(R.mipmap.chest_half_open);
                // Only the ready-to-claim state writes a label. In the other states
                // tvChestOpenTime keeps what the countdown last wrote.
                tvChestOpenTime.setText("立即领取");
                break;
            case Constants.TreasureStatus.OPEN:
                ivChest.setImageResource(R.mipmap.chest_open);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The streams and music are restarted only after a real trip to the background, which
        // onStop detects. Returning from another screen of the same app does not restart them.
        if (mIsAppInBackground) {
            mIsAppInBackground = false;
            Log.i("PlayActivity", "App comes to foreground");

            // Both streams are started whatever the parity. Which one is visible is decided by
            // show and hide in the player callbacks and in switchCameraAngle.
            switch (mSwitchCameraTimes % 2) {
                case 1:
                    mListStream.get(0).playStream();
                    mListStream.get(1).playStream();
                    break;
                default:
                    mListStream.get(0).playStream();
                    mListStream.get(1).playStream();
            }
            MediaUtil.getInstance().play(file);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The music stops on every stop, but the streams stop only when SystemUtil reports that
        // the whole app is in the background. A screen of the same app on top therefore leaves the
        // video running.
        MediaUtil.getInstance().stop();

        if (!SystemUtil.isAppForeground(BaseApplication.getInstance())) {
            mIsAppInBackground = true;
            Log.i("PlayActivity", "App goes to background");

            for (ZegoStream stream : mListStream) {
                stream.stopPlayStream();
            }
        }
    }

    /**
     * Index 0 gets the video1 state images and textureview1, and any other index gets the video2
     * images and textureview2. The TypedArray goes to ZegoStream, which supplies the drawable
     * returned by getStateDrawable for each stream state.
     */
    private ZegoStream constructStream(int index, String streamID) {
        TypedArray stateInfoDrawable;
        int screenWidth = ScreenUtil.getScreenWidth(this);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(screenWidth, screenHeight);
        TextureView textureView;
        switch (index) {
            case 0:
                stateInfoDrawable = getResources().obtainTypedArray(R.array.video1_state);
                textureView = (TextureView) findViewById(R.id.textureview1);
                break;
            default:
                stateInfoDrawable = getResources().obtainTypedArray(R.array.video2_state);
                textureView = (TextureView) findViewById(R.id.textureview2);
        }

        return new ZegoStream(streamID, textureView, stateInfoDrawable);
    }

    /**
     * Always yields two streams. For example, a room with one stream id "a" gives [a on view 1,
     * null on view 2], three ids keep only the first two, and no ids give two streams with null
     * ids.
     */
    private void initStreamList() {
        if (mRoom.streamList.size() >= 2) {
            for (int i = 0; i < 2; i++) {
                mListStream.add(constructStream(i, mRoom.streamList.get(i)));
            }
        } else {
            for (int i = 0; i < mRoom.streamList.size(); i++) {
                mListStream.add(constructStream(i, mRoom.streamList.get(i)));
            }
            for (int i = mListStream.size(); i < 2; i++) {
                mListStream.add(constructStream(i, null));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        rvAudienceList = (RecyclerView) findViewById(R.id.rvAudienceList);
        tvEValue = (TextView) findViewById(R.id.tvEValue);
        tvRoomPeopleCount = (TextView) findViewById(R.id.tvRoomPeopleCount);
        eVSeekBar = (VerticalSeekBar) findViewById(R.id.eVSeekBar);

        mTvBoardingCountDown = (TextView) findViewById(R.id.tv_boarding_countdown);
        mTvStreamSate = (ImageView) findViewById(R.id.tv_stream_state);
        // Relies on initStreamList having filled the list. The overlay starts with stream 0's
        // state image because stream 0 is visible while mSwitchCameraTimes is 0.
        mTvStreamSate.setImageDrawable(mListStream.get(0).getStateDrawable());
        mRlytControlPannel = (ConstraintLayout) findViewById(R.id.rlyt_control_pannel);
        tvStartCatchDoll = (TextView) findViewById(R.id.tvStartCatchDoll);
        mIBtnApply = (ImageButton) findViewById(R.id.ibtn_apply);
        llCatchDollStart = (LinearLayout) findViewById(R.id.llCatchDollStart);
        mIBtnGO = (ImageButton) findViewById(R.id.ibtn_go);
        mIbtnSwitchCamera = (ImageButton) findViewById(R.id.switchCamera);
        mIBtnLeft = (ImageButton) findViewById(R.id.ibtn_left);
        mIBtnForward = (ImageButton) findViewById(R.id.ibtn_forward);
        mIBtnBackward = (ImageButton) findViewById(R.id.ibtn_backward);
        mIBtnRight = (ImageButton) findViewById(R.id.ibtn_right);
        ivChest = (ImageView) findViewById(R.id.ivChest);
        tvChestOpenTime = (TextView) findViewById(R.id.tvChestOpenTime);
        llRoot = (RelativeLayout) findViewById(R.id.llRoot);
        llRoom = (LinearLayout) findViewById(R.id.llRoom);
        llBoard = (LinearLayout) findViewById(R.id.llBoard);
        llDollDetail = (LinearLayout) findViewById(R.id.llDollDetail);
        llVip = (LinearLayout) findViewById(R.id.llVip);
        llChest = (LinearLayout) findViewById(R.id.llChest);
        ivClose = (ImageView) findViewById(R.id.ivClose);


        mIvQuality = (ImageView) findViewById(R.id.iv_quality);
        mTvQuality = (TextView) findViewById(R.id.tv_quality);
        mTvRoomUserCount = (TextView) findViewById(R.id.tv_room_user_count);

        ivAvatar = (CircleImageView) findViewById(R.id.ivAvatar);
        Glide.with(this).load(Constants.USERINFO_BEAN.getUser().getAvatar()).into(ivAvatar);


        tvUserCoin = (TextView) findViewById(R.id.tvUserCoin);
        // Replaces the value read in onCreate with the shared total, which REQUEST_CHEST_OPEN also
        // updates.
        userCoinCount = Constants.TOTAL_COIN;
        tvUserCoin.setText(userCoinCount + "");

        tvUserDiamond = (TextView) findViewById(R.id.tvUserDiamond);
        totalDiamond = Constants.TOTAL_DIAMOND;
        tvUserDiamond.setText(totalDiamond + "");

        ivUserCoin = (ImageView) findViewById(R.id.ivUserCoin);
        ivUserDiamond = (ImageView) findViewById(R.id.ivUserDiamond);


        //观众列表
        rvAudienceList.setHasFixedSize(true);
        rvAudienceList.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAudienceList.setLayoutManager(linearLayoutManager);
        // The adapter wraps avatarList itself, so adding to or removing from that list followed by
        // notifyDataSetChanged is enough to refresh the row.
        mAudienceAdapter = new AudienceAdapter(avatarList);
        rvAudienceList.setAdapter(mAudienceAdapter);


        // 弹幕
        barrageView = (BarrageView) findViewById(R.id.barrageView);
        // The barrage view receives this list. New messages are pushed through
        // barrageView.addBarrage.
        barrageView.setBarrages(barrages);

        // 体验值
        initSeekBarValue(mRoom.luckyValue);

        //金币消耗
        tvCoin = (TextView) findViewById(R.id.tvCoin);
        tvCoin.setText(mRoom.expendCoin + "");

        //开始抓娃娃
        tvStartCatchDoll.setEnabled(false);
        // Disabled just above. The start button becomes usable once the video-room info answer
        // arrives in onSetData, and again after results and hints.
        tvStartCatchDoll.setOnClickListener(this);

        //切换视角
        mIbtnSwitchCamera.setEnabled(false);
        // Disabled just above. startPlay enables switching only after a successful room login.
        mIbtnSwitchCamera.setOnClickListener(this);

        ivClose.setOnClickListener(this);
        llChest.setOnClickListener(this);
        // The five machine buttons use touch rather than click, because they need separate press
        // and release events.
        mIBtnGO.setOnTouchListener(this);
        mIBtnLeft.setOnTouchListener(this);
        mIBtnForward.setOnTouchListener(this);
        mIBtnBackward.setOnTouchListener(this);
        mIBtnRight.setOnTouchListener(this);
        llVip.setOnClickListener(this);
        llBoard.setOnClickListener(this);
        llDollDetail.setOnClickListener(this);
        llRoom.setOnClickListener(this);

        animationUtil = new AnimationUtil();
        // onAnimationRepeat adds each step's coins to the shown count, and onAnimationEnd then
        // sets the count to the server's total. For example, with 100 shown, two steps of 5 and a
        // total of 110, the text goes 105, 110, then 110.
        animationUtil.setCallBack(new AnimationUtil.CallBack() {
            @Override
            public void onAnimationEnd() {
                // The chest image changes only when the animation ends, using the state that
                // REQUEST_CHEST_OPEN stored before starting it.
                changeChestStatus(treasure_status);

                userCoinCount = totalCoin;
                tvUserCoin.setText(totalCoin + "");
                tvUserDiamond.setText(totalDiamond+"");
            }

            @Override
            public void onAnimationRepeat(int coin) {
                userCoinCount = userCoinCount + coin;
                tvUserCoin.setText(userCoinCount + "");
            }
        });

        // The panel stays hidden until startGame shows it. Its buttons stay disabled until the
        // MQTT connection is up.
        showControlPanel(false);
    }

    /**
     * Values above 75 switch the meter to the five-colour scheme, and 75 or below use the
     * two-colour scheme. For example, 80 takes the first branch and 75 the second. The bar and its
     * number are always updated together.
     */
    private void initSeekBarValue(int progress) {
        if (progress > 75) {
            eVSeekBar.setColor(
                    Color.parseColor("#FE9A37"),
                    Color.parseColor("#FF5059"),
                    Color.parseColor("#FF5059"),
                    Color.parseColor("#FF5059"),
                    Color.parseColor("#FF5059")
            );
        } else {
            eVSeekBar.setVertical_color(Color.parseColor("#ACA096"), Color.parseColor("#FF5059"));
        }

        eVSeekBar.setProgress(progress);
        tvEValue.setText(progress + "");
    }

    private void startPlay() {
        // 以观众身份登录房间
        mZegoLiveRoom.loginRoom(mRoom.videoRoomID, 2, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[onLoginCompletion], videoRoomID: " + mRoom.videoRoomID
                        + ", errorCode: " + errorCode + ", streamCount: " + zegoStreamInfos.length);
                // On success the first stream that has both a user id and a user name starting
                // with "WWJS" is registered as the machine's user. onRecvCustomCommand later
                // accepts commands only from that user.
                if (errorCode == 0) {
                    for (ZegoStreamInfo streamInfo : zegoStreamInfos) {
                        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[onLoginCompletion], streamInfo: " + streamInfo.toString());

                        if (!TextUtils.isEmpty(streamInfo.userID) && !TextUtils.isEmpty(streamInfo.userName) //代表当前的流属于抓娃娃机的
                                && streamInfo.userName.startsWith("WWJS")) {
                            ZegoUser player = new ZegoUser();
                            player.userID = streamInfo.userID;
                            player.userName = streamInfo.userName;
                            CMDCenter.getInstance(BaseApplication.getInstance()).setUserInfoOfWaWaJi(player);
                            break;
                        }
                    }
                } else {
                    // After a failed login the method returns before switching cameras is enabled
                    // and before game info is queried.
                    return;
                }

                // A missing machine user is only logged. The flow goes on, but isCommandFromAnchor
                // then decides what the lack of a registered user means for incoming commands.
                if (null == CMDCenter.getInstance(BaseApplication.getInstance()).getUserInfoOfWaWaJi()) {
                    CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[onLoginCompletion] error, No UserInfo Of WaWaJi");
                }

                mIbtnSwitchCamera.setEnabled(true);

                // The answer to this query arrives as command 275. It sets the boarding time and
                // draws the first queue label.
                CMDCenter.getInstance(BaseApplication.getInstance()).queryGameInfo();

            }
        });

        mZegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {

            @Override
            public void onPlayStateUpdate(int errorCode, String streamID) {
                // An even count shows stream 0 and an odd count shows stream 1, so after three
                // switches the visible stream is index 1.
                int currentShowIndex = mSwitchCameraTimes % 2;


                // Only failures are handled here. A failed stream is marked PlayFail, and the
                // overlay shows its state image only when it is the visible stream. Success is
                // detected in onVideoSizeChangedTo instead.
                if (0 != errorCode) {
                    for (ZegoStream zegoStream : mListStream) {
                        if (zegoStream.getStreamID().equals(streamID)) {
                            zegoStream.setStreamSate(ZegoStream.StreamState.PlayFail);
                            break;
                        }
                    }

                    ZegoStream currentStream = mListStream.get(currentShowIndex);
                    if (currentStream.getStreamID().equals(streamID)) {
                        mTvStreamSate.setImageDrawable(currentStream.getStateDrawable());
                        mTvStreamSate.setVisibility(View.VISIBLE);
                    }
                }

                CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[onPlayStateUpdate]" +
                        ", streamID: " + streamID +
                        " ,errorCode: " + errorCode +
                        ", currentShowIndex: " + currentShowIndex);
            }

            @Override
            public void onPlayQualityUpdate(String streamID, ZegoStreamQuality zegoStreamQuality) {
                // Only the visible stream's quality is shown. Quality values 0 to 3 each set their
                // own label, icon and colour. Any other value leaves the previous text but still
                // makes the views visible.
                ZegoStream currentStream = mListStream.get(mSwitchCameraTimes % 2);
                if (currentStream.getStreamID().equals(streamID)) {
                    switch (zegoStreamQuality.quality) {
                        case 0:
                            mTvQuality.setText("网络优秀");
                            mIvQuality.setImageResource(R.mipmap.excellent);
                            mTvQuality.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                            break;
                        case 1:
                            mTvQuality.setText("网络流畅");
                            mIvQuality.setImageResource(R.mipmap.good);
                            mTvQuality.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
                            break;
                        case 2:
                            mTvQuality.setText("网络缓慢");
                            mIvQuality.setImageResource(R.mipmap.average);
                            mTvQuality.setTextColor(getResources().getColor(R.color.bg_yellow_p));
                            break;
                        case 3:
                            mTvQuality.setText("网络拥堵");
                            mIvQuality.setImageResource(R.mipmap.pool);
                            mTvQuality.setTextColor(getResources().getColor(R.color.text_red));
                            break;
                        default:
                            break;
                    }
                    mIvQuality.setVisibility(View.VISIBLE);
                    mTvQuality.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int width, int height) {
                // The first video size counts as proof that the stream plays. The stream is marked
                // PlaySuccess, so switchCameraAngle can show it directly later.
                for (ZegoStream zegoStream : mListStream) {
                    if (zegoStream.getStreamID().equals(streamID)) {
                        zegoStream.setStreamSate(ZegoStream.StreamState.PlaySuccess);
                        break;
                    }
                }

                int currentShowIndex = mSwitchCameraTimes % 2;
                ZegoStream currentStream = mListStream.get(currentShowIndex);

                // When the stream that just started is the visible one, the failure overlay is
                // hidden and its texture is shown.
                if (currentStream.getStreamID().equals(streamID)) {
                    mTvStreamSate.setVisibility(View.GONE);
                    currentStream.show();
                }

                CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[onVideoSizeChanged]" +
                        ", streamID: " + streamID +
                        ", currentShowIndex: " + currentShowIndex);
            }

            @Override
            public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

            }

            @Override
            public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

            }
        });

        mZegoLiveRoom.setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int i, String s) {

            }

            @Override
            public void onDisconnect(int errorCode, String roomID) {
                // Losing the room connection disables all movement buttons and the start button.
                // onReconnect turns both back on.
                enableControl(false);
                tvStartCatchDoll.setEnabled(false);
                CMDCenter.getInstance(BaseApplication.getInstance()).printLog("Error, : onDisconnect RoomId" + roomID);
                Toast.makeText(PlayActivity.this, getString(R.string.disconnect), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onReconnect(int errorCode, String roomID) {
                enableControl(true);
                tvStartCatchDoll.setEnabled(true);
                CMDCenter.getInstance(BaseApplication.getInstance()).printLog("Error, : onReconnect RoomId" + roomID);
                Toast.makeText(PlayActivity.this, getString(R.string.reconnect), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onTempBroken(int errorCode, String roomID) {
                enableControl(false);
                tvStartCatchDoll.setEnabled(false);
                CMDCenter.getInstance(BaseApplication.getInstance()).printLog("Error, : onTempBroken RoomId" + roomID);
                Toast.makeText(PlayActivity.this, getString(R.string.temp_broken), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onStreamUpdated(int i, ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onRecvCustomCommand(String fromUserID, String fromUserName, String content, String roomID) {
                // Commands are accepted only from the machine user registered at login, only for
                // this room's video id, and only with non-empty content. Anything else is dropped
                // before parsing.
                if (CMDCenter.getInstance(BaseApplication.getInstance()).isCommandFromAnchor(fromUserID) == false) {
                    return;
                }

                if (!mRoom.videoRoomID.equals(roomID) || TextUtils.isEmpty(content)) {
                    return;
                }

                handleRecvCustomCMD(content);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A command that cannot be sent is logged and shown as a toast, and the game is reset with the
     * session id cleared, which puts the start label back.
     */
    private void sendCMDFail(String cmdName) {
        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("send cmd error: " + cmdName);
        Toast.makeText(this, getString(R.string.send_cmd_error), Toast.LENGTH_SHORT).show();
        reInitGame(true);
    }

    /**
     * Shows the control panel with its buttons still disabled. The MQTT connect success, or
     * startToCatchDoll when already connected, enables them.
     */
    private void startGame() {
        llCatchDollStart.setVisibility(View.INVISIBLE);
        showControlPanel(true);
        enableControl(false);
    }

    /**
     * With clearSessionID false, CMDCenter keeps the session so the result can still be confirmed.
     * handleGameResult uses that form. With 0 queued users the whole start label is bold.
     * Otherwise the first line is the bold apply text and the second shows the queue count.
     */
    private void reInitGame(boolean clearSessionID) {
        mContinueToPlay = false;
        if (clearSessionID) {
            CMDCenter.getInstance(BaseApplication.getInstance()).reinitGame();
        } else {
            CMDCenter.getInstance(BaseApplication.getInstance()).reinitGameNoSessionId();
        }

        showControlPanel(false);
        if (mUsersInQueue == 0) { //根据排队人数判断
            String text = getString(R.string.start_game);
            showApplyBtn(true, R.mipmap.start, text, getString(R.string.start_game).length());
        } else {
            String text = getString(R.string.apply_grub) + "\n" + getString(R.string.current_queue_count, mUsersInQueue + "");
            showApplyBtn(true, R.mipmap.book, text, getString(R.string.apply_grub).length());
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the panel's space in the layout while it is hidden.
     */
    private void showControlPanel(boolean isShow) {
        if (isShow) {
            mRlytControlPannel.setVisibility(View.VISIBLE);
        } else {
            mRlytControlPannel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The MQTT topics are unsubscribed and disconnected only while a connection is open. A client
     * that is not connected is closed instead, and the client's resources are released either way.
     */
    @Override
    protected void onDestroy() {
        CMDCenter.getInstance(BaseApplication.getInstance()).cancel();
        RxBus.getInstance().unregister(117, mObservable);
        // The client is nulled only on the connected path after disconnecting. The other path
        // still closes the client object it holds.
        if (mqttAndroidClient.isConnected()) {
            try {
                mqttAndroidClient.unsubscribe(curDeviceTopic);
                mqttAndroidClient.unsubscribe(boardCastTopic);
                mqttAndroidClient.disconnect();
                mqttAndroidClient.unregisterResources();
                mqttAndroidClient = null;
            } catch (MqttException e) {
                e.printStackTrace();
            }

        } else {
            mqttAndroidClient.unregisterResources();
            mqttAndroidClient.close();
        }
        super.onDestroy();

    }


    /**
     * Clearing the countdown text here means that every disable or enable also wipes the boarding
     * seconds.
     */
    private void enableControl(boolean isEnable) {
        mIBtnLeft.setEnabled(isEnable);
        mIBtnForward.setEnabled(isEnable);
        mIBtnRight.setEnabled(isEnable);
        mIBtnBackward.setEnabled(isEnable);
        mIBtnGO.setEnabled(isEnable);
        mTvBoardingCountDown.setText("");
    }

    /**
     * A text no longer than boldCount is set plainly. A longer one is split after boldCount + 1
     * characters, so the newline after the bold first line stays in the first style. For example,
     * "ABCD\nqueue: 3" with boldCount 4 styles "ABCD\n" with tv_style1 and the rest with
     * tv_style2. The start area is always made visible.
     */
    private void showApplyBtn(boolean isEnable, int iconResId, String applyText, int boldCount) {
        if (applyText.length() <= boldCount) {
            tvStartCatchDoll.setText(applyText);
        } else {
            showApplyText(applyText, boldCount + 1);
        }
        tvStartCatchDoll.setEnabled(isEnable);
        llCatchDollStart.setVisibility(View.VISIBLE);
    }

    /**
     * Applies two TextAppearanceSpans that together cover the whole text. boldCount must not
     * exceed the text length, which showApplyBtn ensures by calling this only for longer texts.
     */
    private void showApplyText(String applyText, int boldCount) {
        SpannableString sp = new SpannableString(applyText);
        sp.setSpan(new TextAppearanceSpan(this, R.style.tv_style1), 0, boldCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(this, R.style.tv_style2), boldCount, applyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvStartCatchDoll.setText(sp, TextView.BufferType.SPANNABLE);
    }

    /**
     * Returns null for empty input and, after logging, for JSON that Gson cannot parse. Gson reads
     * numbers in this untyped map as Double and nested objects as LinkedTreeMap, which is why
     * callers cast through Double and LinkedTreeMap.
     */
    private Map<String, Object> getMapFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        Gson gson = new Gson();
        Map<String, Object> map = null;
        try {
            //noinspection unchecked
            map = gson.fromJson(json, new HashMap<String, Object>().getClass());
        } catch (Exception err) {
            err.printStackTrace();
        }

        return map;
    }

    /**
     * Replies to a command this client sent must carry the sequence number CMDCenter issued last.
     * Any other number is logged and rejected.
     */
    private boolean checkSeq(int rspSeq) {
        if (rspSeq != CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentSeq()) {
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("Error, seq mismatch, rspSeq: " + rspSeq + ", currentSeq: " + CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentSeq());

            return false;
        }

        return true;
    }

    /**
     * An empty session id, or one different from CMDCenter's current session, is logged and
     * rejected.
     */
    private boolean checkSessionID(String sessionID) {
        if (TextUtils.isEmpty(sessionID) || (false == sessionID.equals(CMDCenter.getInstance(BaseApplication.getInstance()).getSessionID()))) {
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("Error, sessionID not equal, my sessionID: " + CMDCenter.getInstance(BaseApplication.getInstance()).getSessionID() + ", sessionID: " + sessionID);
            return false;
        }

        return true;
    }

    /**
     * The player's "id" must equal the user id stored in PreferenceUtil. A missing player or a
     * different id is logged and rejected, which filters out messages meant for other users in the
     * same room.
     */
    private boolean checkIsMyMsg(LinkedTreeMap<String, String> player) {
        if (null == player) {
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("Error, player is null");
            return false;
        }

        if (!PreferenceUtil.getInstance(BaseApplication.getInstance()).getUserID().equals(player.get("id"))) {
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("Error, msg is not mine, my UserID: " + PreferenceUtil.getInstance(BaseApplication.getInstance()).getUserID() + ", player UserID: " + player.get("id"));
            return false;
        }

        return true;
    }

    /**
     * Answer to this user's queue request. It is accepted only with a matching sequence number,
     * this user as player, and the Applying state. A result of 0 with a session id stores the
     * session, moves to WaitingBoard and shows the cancel label with the queue position. Any other
     * result resets the game.
     */
    private void handleApplyResult(int seq, Map<String, Object> paramMap) {
        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleApplyResult] enter");
        if (!checkSeq(seq)) {
            return;
        }

        LinkedTreeMap<String, String> player = (LinkedTreeMap<String, String>) paramMap.get("player");
        if (!checkIsMyMsg(player)) {
            return;
        }

        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleApplyResult], currentSate: " + CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate());
        if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() != BoardState.Applying) {
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleApplyResult] error, state mismatch");
            return;
        }

        int applyResult = ((Double) paramMap.get("result")).intValue();
        if (applyResult == 0) {
            String sessionID = (String) paramMap.get("session_id");
            // A successful result without a session id returns here and leaves the state at
            // Applying.
            if (TextUtils.isEmpty(sessionID)) {
                CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleApplyResult] error, sessionID is null");
                return;
            }

            CMDCenter.getInstance(BaseApplication.getInstance()).setSessionID(sessionID);

            CMDCenter.getInstance(BaseApplication.getInstance()).setCurrentBoardSate(BoardState.WaitingBoard);

            int index = ((Double) paramMap.get("index")).intValue(); //排队等候顺位
            // In continue mode the label is left alone, because the continue countdown in
            // handleGameReady handles the next step.
            if (!mContinueToPlay) {
                String text = getString(R.string.cancel_apply) + "\n" + getString(R.string.my_position, index + "");
                showApplyBtn(true, R.mipmap.cancel, text, getString(R.string.cancel_apply).length());
            }
        } else {
            Toast.makeText(this, getString(R.string.apply_faile), Toast.LENGTH_SHORT).show();
            reInitGame(true);
        }
    }

    /**
     * Answer to a cancel request. It needs a matching sequence number and session and the
     * WaitingBoard state. It then resets the game with the session cleared, so the start or apply
     * label returns.
     */
    private void handleReplyCancelApply(int seq, String sessionID, Map<String, Object> paramMap) {
        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleReplyCancelApply] enter");
        if (!checkSeq(seq)) {
            return;
        }

        if (!checkSessionID(sessionID)) {
            return;
        }

        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleReplyCancelApply], currentSate: " + CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate());
        if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() != BoardState.WaitingBoard) {
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleReplyCancelApply] error, state mismatch");
            return;
        }

        Toast.makeText(this, getString(R.string.cancel_apply_success), Toast.LENGTH_SHORT).show();
        reInitGame(true);
    }

    /**
     * Pushed when it is this user's turn, so there is no sequence check, only the session and
     * player checks. The user then gets 10 seconds, with ticks every 500 ms, to confirm boarding.
     * On timeout, declining is sent through confirmBoard(false) and the game resets.
     */
    private void handleGameReady(int seq, String sessionID, final Map<String, Object> paramMap) {
        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleGameReady] enter");
        if (!checkSessionID(sessionID)) {
            return;
        }

        LinkedTreeMap<String, String> player = (LinkedTreeMap<String, String>) paramMap.get("player");
        if (!checkIsMyMsg(player)) {
            return;
        }

        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleGameReady], currentSate: " + CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate());
        // A ready message that arrives while still in Applying is accepted by first moving the
        // state to WaitingBoard.
        if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() == BoardState.Applying) {
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleGameReady], fix state");
            CMDCenter.getInstance(BaseApplication.getInstance()).setCurrentBoardSate(BoardState.WaitingBoard);
        }

        if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() != BoardState.WaitingBoard) {
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleGameReady] error, state mismatch");
            return;
        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // The ready message is acknowledged with its own sequence number before any countdown
        // starts.
        CMDCenter.getInstance(BaseApplication.getInstance()).replyRecvGameReady(seq);

        // In continue mode no dialog opens. The already-shown result dialog switches its button on
        // and shows the remaining seconds. For example, 9500 ms left shows 10 and 500 ms left
        // shows 1.
        if (mContinueToPlay) {
            mContinueToPlay = false;
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleGameReady], continue to play");
            gameDialog.setButtonState(true);
            mCountDownTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() == BoardState.WaitingBoard) {
                        gameDialog.countdown(getString(R.string.continue_to_play, (millisUntilFinished / 1000 + 1) + ""));
                    }
                }

                @Override
                public void onFinish() {
                    if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() == BoardState.WaitingBoard) {
                        CMDCenter.getInstance(BaseApplication.getInstance()).confirmBoard(false, null, System.currentTimeMillis(), new CMDCenter.OnCommandSendCallback() {
                            @Override
                            public void onSendFail() {
                                sendCMDFail("ConfirmBoard(false)");
                            }
                        });
                        reInitGame(true);
                    }
                }
            };
            mCountDownTimer.start();
        } else {
            // A second ready message while the confirm dialog is open does nothing, so the dialog
            // is never stacked.
            if (mDialogConfirmGameReady != null && mDialogConfirmGameReady.isShowing()) {
                CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleGameReady], confirm dialog is showing");
                return;
            }
            // Continue dismisses the dialog, stops the countdown, disables the start button and
            // calls getEntrptedConfigSimulation for this room. Give up declines boarding and
            // resets at once.
            GameDialog.DialogClick dialogClick = new GameDialog.DialogClick() {
                @Override
                public void onContinueToPlay(View v, AlertDialog dialog) {
                    dialog.dismiss();
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }

                    tvStartCatchDoll.setEnabled(false);
                    CMDCenter.getInstance(BaseApplication.getInstance()).getEntrptedConfigSimulation(mRoom.videoRoomID);
                }

                @Override
                public void onGiveUpPlaying(View v, AlertDialog dialog) {
                    dialog.dismiss();
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    CMDCenter.getInstance(BaseApplication.getInstance()).confirmBoard(false, null, System.currentTimeMillis(), new CMDCenter.OnCommandSendCallback() {
                        @Override
                        public void onSendFail() {
                            sendCMDFail("ConfirmBoard(false)");
                        }
                    });
                    reInitGame(true);
                }
            };
            mDialogConfirmGameReady = gameDialog.showIsStartGame(dialogClick);

            // Same 10-second countdown as continue mode. Here the timeout also dismisses the
            // confirm dialog, which showIsStartGame returned.
            mCountDownTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() == BoardState.WaitingBoard) {
                        gameDialog.countdown(getString(R.string.start_game_cponfirm, (millisUntilFinished / 1000 + 1) + ""));
                    }
                }

                @Override
                public void onFinish() {
                    if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() == BoardState.WaitingBoard) {
                        CMDCenter.getInstance(BaseApplication.getInstance()).confirmBoard(false, null, System.currentTimeMillis(), new CMDCenter.OnCommandSendCallback() {
                            @Override
                            public void onSendFail() {
                                sendCMDFail("ConfirmBoard(false)");
                            }
                        });
                        mDialogConfirmGameReady.dismiss();
                        reInitGame(true);
                    }
                }
            };
            mCountDownTimer.start();
        }

    }

    /**
     * Answer to the boarding confirmation. It needs a matching sequence number and session and the
     * ConfirmBoard state. A non-zero result only shows a toast and keeps the state. Result 0
     * starts the boarding countdown when CMDCenter records that the user accepted.
     */
    private void handleConfirmBoardReply(int seq, String sessionID, Map<String, Object> paramMap) {
        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleConfirmBoardReply] enter");
        if (!checkSeq(seq)) {
            return;
        }

        if (!checkSessionID(sessionID)) {
            return;
        }

        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleConfirmBoardReply], currentSate: " + CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate());
        if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() != BoardState.ConfirmBoard) {
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleConfirmBoardReply] error, state mismatch");
            return;
        }

        int result = ((Double) paramMap.get("result")).intValue();
        if (result != 0) {
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleConfirmBoardReply] error, confirm board fail");
            Toast.makeText(PlayActivity.this, "上机校验失败", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        if (CMDCenter.getInstance(BaseApplication.getInstance()).isConfirmBoard()) {
            CMDCenter.getInstance(BaseApplication.getInstance()).setCurrentBoardSate(BoardState.Boarding);
            startGame();
            // The length comes from getUserBoardingTime, which handleResponseGameInfo sets to
            // 30000 ms. The first tick at about 29500 ms shows "30s".
            mCountDownTimer = new CountDownTimer(CMDCenter.getInstance(BaseApplication.getInstance()).getUserBoardingTime(), 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() == BoardState.Boarding) {
                        mTvBoardingCountDown.setVisibility(View.VISIBLE);
                        mTvBoardingCountDown.setText((millisUntilFinished / 1000 + 1) + "s");
                    }
                }

                @Override
                public void onFinish() {
                    // When the boarding time runs out while still Boarding, the panel is hidden
                    // and a grab is sent automatically. A 17-second wait for the result then
                    // starts, and if it expires the game resets and a reminder shows.
                    if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() == BoardState.Boarding) {
                        showControlPanel(false);
                        CMDCenter.getInstance(BaseApplication.getInstance()).grub();
                        //开始游戏后，若超时娃娃机仍没有返回游戏结果，则提示用户
                        mCountDownTimerGameR = mCountdown.countdown(new Countdown.CountdownListener() {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                reInitGame(true);
                                gameDialog.ShowRemind("获取游戏结果超时!", "温馨提示");

                            }
                        }, 17000L);
                    }
                }
            };
            mCountDownTimer.start();
        }
    }

    /**
     * Pushed when a round ends, checked by session and player only. In WaitingGameResult the game
     * is reset with the session kept, continue mode is switched on, the result is acknowledged and
     * a new apply(true) is sent. That makes the next ready message take the continue path. In any
     * other state the result is only acknowledged again.
     */
    private void handleGameResult(int seq, String sessionID, final Map<String, Object> paramMap) {
        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleGameResult] enter");
        if (!checkSessionID(sessionID)) {
            return;
        }

        LinkedTreeMap<String, String> player = (LinkedTreeMap<String, String>) paramMap.get("player");
        if (!checkIsMyMsg(player)) {
            return;
        }

        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleGameResult], currentSate: " + CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate());
        if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() == BoardState.WaitingGameResult) {
            // This order is required: reInitGame clears mContinueToPlay, so the flag must be set
            // after it.
            reInitGame(false);
            mContinueToPlay = true;
            CMDCenter.getInstance(BaseApplication.getInstance()).confirmGameResult(seq, true);
            CMDCenter.getInstance(BaseApplication.getInstance()).apply(true, new CMDCenter.OnCommandSendCallback() {
                @Override
                public void onSendFail() {
                    sendCMDFail("Apply");
                }
            });
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleGameResult], remain handleGameResult from Server");
        } else {
            CMDCenter.getInstance(BaseApplication.getInstance()).confirmGameResult(seq, true);
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleGameResult], confirmGameResult repeat");
        }

        if (mDialogGameResult != null && mDialogGameResult.isShowing()) {
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleGameResult], confirm dialog is visible");
            return;
        }

        // Both the boarding countdown and the result timeout are stopped before the result dialog
        // appears, so neither can reset the game afterwards.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        if (mCountDownTimerGameR != null) {
            mCountDownTimerGameR.cancel();
        }
        // In this command a result of 0 is a miss (hint type CATCH_DOLL_FAIL), and any other
        // value is a catch (hint type CATCH_DOLL_SUCCESS).
        int gameResult = ((Double) paramMap.get("result")).intValue();

        if (gameResult == 0) {
            showResultHint("加油哈~差一点就抓中了", Constants.DialogType.CATCH_DOLL_FAIL);
        } else {
            showResultHint("棒棒哒~抓中一只轻松熊", Constants.DialogType.CATCH_DOLL_SUCCESS);
        }
        // The button starts disabled without a countdown. A later ready message in continue mode
        // turns it back on.
        gameDialog.setButtonState(false);
        gameDialog.countdown(getString(R.string.continue_to_play_without_countdown));

    }

    /**
     * Enables the start button and shows a DollInfoDialog whose buttons depend on the type. For
     * types 0 and 1, confirm requests a new round for this device. Cancel shares the award for
     * type 0 when award detail is loaded, and opens the invite route for type 2.
     */
    private void showResultHint(String msg, final int dialogType) {
        tvStartCatchDoll.setEnabled(true);

        DollInfoDialog dollInfoDialog = new DollInfoDialog(this, msg, dialogType, new DollInfoDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    switch (dialogType) {
                        case 0:
                        case 1:
                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                            }

                            tvStartCatchDoll.setEnabled(false);
                            Gson gson = new Gson();
                            Map<String, Object> map = new LinkedHashMap<>();
                            // The map is new, so clearing it has no effect before the single
                            // device_id entry.
                            map.clear();
                            map.put("device_id", mRoom.deviceId);
                            mDollPresenter.doStartCatchDoll(gson.toJson(map));
                            break;
                    }
                } else {
                    switch (dialogType) {
                        case 0:
                        case 1:
                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                            }
                            if (dialogType == 0 && awardDetailInfoBean != null) {
                                MainUtil.shareToFriendsDig(PlayActivity.this, String.format(getString(R.string.honor_speak), awardDetailInfoBean.getTitle()), "http://a.app.qq.com/o/simple.jsp?pkgname=com.demayx.wa",
                                        awardDetailInfoBean.getImg_url(), "快来跟我一起抓娃娃吧，更多好玩的等着你喔...", SHARE_MEDIA.WEIXIN);
                            }
                            break;
                        case 2:
                            UIRouter.getInstance().openUri(PlayActivity.this, "WaLe://app/my/invite", null);
                            break;
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });

        // Types 0 and 1 show the room icon with two buttons. Type 2 shows the current coin count
        // and a fixed 100 diamonds. Types 3 and 4 use local images. Any other type gets a single
        // acknowledge button with the room icon.
        switch (dialogType) {
            case 0:
                dollInfoDialog.setLeftBtn("炫耀一下");
                dollInfoDialog.setRightBtn("继续抓");
                dollInfoDialog.setNetImgUrl(mRoom.roomIcon);
                break;
            case 1:
                dollInfoDialog.setLeftBtn("无心再战");
                dollInfoDialog.setRightBtn("继续抓");
                dollInfoDialog.setNetImgUrl(mRoom.roomIcon);
                break;
            case 2:
                dollInfoDialog.setLeftBtn("邀请好友");
                dollInfoDialog.setRightBtn("放弃");
                dollInfoDialog.setCoin(userCoinCount);
                dollInfoDialog.setDiamond(100);
                break;
            case 3:
                dollInfoDialog.setResId(R.mipmap.overlord_success);
                dollInfoDialog.setRightBtn("下局开始游戏");

                break;
            case 4:
                dollInfoDialog.setResId(R.mipmap.overlord_fail);
                dollInfoDialog.setRightBtn("我知道了");

                break;
            default:
                dollInfoDialog.setRightBtn("我知道了");
                dollInfoDialog.setNetImgUrl(mRoom.roomIcon);
                break;

        }

        dollInfoDialog.show();

    }

    /**
     * Shows the room's total users, then works out the queue length and this user's zero-based
     * position. For example, a queue of [u1, me, u3] gives 3 queued and position 1. If the user is
     * not queued the position stays 0, and if the "queue" key is missing the previous length is
     * kept.
     */
    private void showGameInfo(Map<String, Object> paramMap) {
        int total = ((Double) paramMap.get("total")).intValue();
        mTvRoomUserCount.setText(getString(R.string.room_user_count, total + ""));

        int queueIndex = 0;
        ArrayList<Map<String, Object>> listObj = (ArrayList<Map<String, Object>>) paramMap.get("queue"); //获取抓娃娃的排队信息
        if (null != listObj) {
            mUsersInQueue = listObj.size(); //排队的人数
            for (int i = 0, count = listObj.size(); i < count; i++) {
                Map<String, Object> queue_map = listObj.get(i);
                if (PreferenceUtil.getInstance(BaseApplication.getInstance()).getUserID().equals(queue_map.get("id"))) {
                    queueIndex = i;
                    break;
                }
            }
        }

        // Ended and Applying show the start or apply label, disabled while an apply is pending.
        // WaitingBoard and ConfirmBoard show the cancel label, disabled during ConfirmBoard.
        // Boarding and WaitingGameResult leave the label unchanged.
        if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() == BoardState.Ended ||
                CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() == BoardState.Applying) {
            boolean isEnable = CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() != BoardState.Applying;

            if (mUsersInQueue == 0) {
                String text = getString(R.string.start_game);
                // boldCount equals the text length here, so showApplyBtn sets it as plain text.
                showApplyBtn(isEnable, R.mipmap.start, text, text.length());
            } else {
                String text = getString(R.string.apply_grub) + "\n" + getString(R.string.current_queue_count, mUsersInQueue + "");
                showApplyBtn(isEnable, R.mipmap.book, text, getString(R.string.apply_grub).length());
            }

        }//排队或等待上机中
        else if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() == BoardState.WaitingBoard ||
                CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() == BoardState.ConfirmBoard) {
            // 排队中可以取消
            boolean isEnable = CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() != BoardState.ConfirmBoard;
            String text = getString(R.string.cancel_apply) + "\n" + getString(R.string.my_position, queueIndex + "");
            showApplyBtn(isEnable, R.mipmap.cancel, text, getString(R.string.cancel_apply).length());
        }
    }

    /**
     * Command 257 is a queue broadcast, so it runs with no sequence, session or player check.
     */
    private void handleGameInfoUpdate(Map<String, Object> paramMap) {
        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleGameInfoUpdate] enter");
        showGameInfo(paramMap);
    }

    /**
     * Reply to queryGameInfo. It is accepted only with a matching sequence number, stores a
     * boarding time of 30000 ms in CMDCenter, and then draws the queue label.
     */
    private void handleResponseGameInfo(int seq, Map<String, Object> paramMap) {
        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleResponseGameInfo] enter");
        if (!checkSeq(seq)) {
            return;
        }
        int time = ((Double) paramMap.get("game_time")).intValue();
        // handleConfirmBoardReply reads this value as the length of the boarding countdown.
        CMDCenter.getInstance(BaseApplication.getInstance()).setUserBoardingTime(30 * 1000);

        showGameInfo(paramMap);
    }

    /**
     * Parses a room command into cmd, seq, an optional session_id and a required data map, then
     * dispatches on cmd. A command whose JSON does not parse, or whose data map is missing, is
     * logged and dropped. Unknown command numbers are ignored.
     */
    private void handleRecvCustomCMD(String data) {
        CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleRecvCustomCMD], msg: " + data);
        Map<String, Object> paramMap = getMapFromJson(data);

        if (null == paramMap) {
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleRecvCustomCMD] error, map is null");
            return;
        }

        int cmd = ((Double) paramMap.get("cmd")).intValue();
        int seq = ((Double) paramMap.get("seq")).intValue();
        String sessionID = (String) paramMap.get("session_id"); //每次开始游戏后都会获取这个会话信息

        Map<String, Object> dataMap = (Map<String, Object>) paramMap.get("data");
        if (null == dataMap) {
            CMDCenter.getInstance(BaseApplication.getInstance()).printLog("[handleRecvCustomCMD] error, data is null");
            return;
        }

        // 272, 273, 274 and 275 are replies and are checked by sequence number. 258 and 260 are
        // pushed to this user and checked by session and player. 257 is broadcast with no checks.
        switch (cmd) {
            case 272:// 响应排队申请
                handleApplyResult(seq, dataMap); //排队信息
                break;

            case 273: //抓娃娃确认按钮结果返回
                handleConfirmBoardReply(seq, sessionID, dataMap);
                break;

            case 274:// 响应取消排队申请
                handleReplyCancelApply(seq, sessionID, dataMap);
                break;

            case 260: //返回抓娃娃结果
                handleGameResult(seq, sessionID, dataMap);
                break;

            case 257: //返回排队信息
                handleGameInfoUpdate(dataMap);
                break;

            case 275:
                handleResponseGameInfo(seq, dataMap);
                break;

            case 258:
                handleGameReady(seq, sessionID, dataMap);
                break;
        }
    }

    /**
     * Stops both streams, leaves the video room, resets CMDCenter and cancels the pending
     * countdowns.
     */
    private void doLogout() {

        // Switches off the ultra-low-latency play setting that onCreate turned on, before the
        // streams stop.
        ZegoLiveRoom.setConfig("prefer_play_ultra_source=0");

        for (ZegoStream stream : mListStream) {
            stream.stopPlayStream();
        }


        // CMDCenter is reset after leaving the room, and the timers are cancelled last, so no
        // countdown can send a board command once the session is gone.
        mZegoLiveRoom.logoutRoom();
        CMDCenter.getInstance(BaseApplication.getInstance()).reset();

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        if (mCountDownTimerGameR != null) {
            mCountDownTimerGameR.cancel();
        }

    }

    /**
     * In any state other than Ended the user must confirm first; either way the screen logs out
     * and finishes here.
     */
    private void logout() {
        if (CMDCenter.getInstance(BaseApplication.getInstance()).getCurrentBoardSate() != BoardState.Ended) {
            AlertDialog dialog = new AlertDialog.Builder(PlayActivity.this)
                    .setMessage("正在游戏中，确定要离开吗？")
                    .setTitle("提示")
                    .setPositiveButton("离开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            doLogout();
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
        } else {
            doLogout();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and goes through logout. While a game is in progress that
        // asks for confirmation first, and the default back handling does not run for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            logout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the room under the "room" extra that onCreate reads. FLAG_ACTIVITY_NEW_TASK lets
     * callers that are not an Activity start this screen.
     */
    public static void actionStart(Context context, Room room) {
        Intent intent = new Intent(context, PlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("room", room);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onLoadData() {
        Gson gson = new Gson();
        Map<String, Object> map = new LinkedHashMap<>();

        //进入娃娃机
        map.clear();
        map.put("device_id", mRoom.deviceId);
        mDollPresenter.doEnterCatchDoll(gson.toJson(map));

        //同机房娃娃机列表
        map.clear();
        map.put("room_id", mRoom.roomID);
        map.put("limit", 20);
        map.put("offset", 0);
        mDollPresenter.doRequestDollDeviceList(gson.toJson(map));

        //奖品详情
        map.clear();
        map.put("aid", mRoom.awardID);
        mDollPresenter.doGetAwardDetail(gson.toJson(map));

        //宝箱状态
        long timestamp = System.currentTimeMillis() / 1000;
        int uid = Constants.USERINFO_BEAN.getUser().getUid();
        map.clear();
        map.put("timestamp", timestamp);
        map.put("sign", KeyUtil.getDollChestSign(timestamp, uid));
        mDollPresenter.doGetChestStatus(gson.toJson(map));

        //VIP等级列表
        mDollPresenter.doGetVipList();

    }

    /**
     * Routes each presenter answer by its request type. Every case except the device list reads
     * the answer's first element, so the presenter must deliver at least one item for those types.
     * Unknown types are ignored.
     */
    @Override
    public void onSetData(int type, List<?> data, String hint) {
        switch (type) {
            case Constants.RequestApiNum.REQUEST_ROOM_DEVICE_LIST:
                // Appends to mDeviceList. The room popup's grid builds its adapter from this list
                // each time it opens.
                mDeviceList.addAll((Collection<? extends DollDeviceListBean.DataBean.ListBean>) data);
                break;
            case Constants.RequestApiNum.REQUEST_START_CATCH_DOLL:
                DollServerInfoBean.DataBean info = (DollServerInfoBean.DataBean) data.get(0);
                userCoinCount = info.getUser().getCoin();
                tvUserCoin.setText(userCoinCount + "");
                tvUserDiamond.setText(info.getUser().getDiamond() + "");
                eVSeekBar.setProgress(info.getLucky_value());
                tvEValue.setText(info.getLucky_value() + "");

                // A successful start means the user is on the machine. The state becomes Boarding
                // before the MQTT control path is prepared.
                CMDCenter.getInstance(this).setCurrentBoardSate(BoardState.Boarding);

                startToCatchDoll(info);
                break;
            // 奖品详情
            case Constants.RequestApiNum.REQUEST_AWARD_DETAIL:
                awardDetailInfoBean = (AwardDetailInfoBean.DataBean) data.get(0);
                break;
            case Constants.RequestApiNum.REQUEST_CHEST_STATUS:
                ChestInfoBean.DataBean timerChest = (ChestInfoBean.DataBean) data.get(0);
                treasure_status = timerChest.getState();
                changeChestStatus(treasure_status);
                // A chest that is still closed starts a countdown to its next status check. Other
                // states leave the label as changeChestStatus set it.
                countDownToCoin(timerChest.getCount_down(), tvChestOpenTime, 0);
                break;
            case Constants.RequestApiNum.REQUEST_CHEST_OPEN:
                OpenChestInfoBean.DataBean openChest = (OpenChestInfoBean.DataBean) data.get(0);
                // The chest totals go into both the fields and the shared Constants values, so
                // initViews of a later play screen shows them. The animation flies coins from the
                // chest to the coin icon and counts up by add_coin.
                totalCoin = Constants.TOTAL_COIN = openChest.getCoin();
                totalDiamond = Constants.TOTAL_DIAMOND = openChest.getDiamond();
                animationUtil.playAnimation(PlayActivity.this, R.mipmap.coin, ivChest, ivUserCoin, openChest.getAdd_coin());

                // The new chest state is stored now but drawn only by the animation's end
                // callback. countDownToCoin sees the new state at once, so it starts a countdown
                // only if the chest closed again.
                treasure_status = openChest.getState();
                countDownToCoin(openChest.getCount_down(), tvChestOpenTime, 1);

                break;
            case Constants.RequestApiNum.REQUEST_VIDEO_ROOM_INFO:
                // Room info is what enables starting a game. It also opens the MQTT connection and
                // fills the audience row.
                tvStartCatchDoll.setEnabled(true);
                mVideoRoomInfoBean = (VideoRoomInfoBean.DataBean) data.get(0);
                initMqttServerInfo(mVideoRoomInfoBean);

                initAudienceList(mVideoRoomInfoBean.getViewer());
                break;


            // 814 stores the VIP levels that showVipDialog displays when coins run out.
            case 814:
                vipLevelBean = (VipLevelBean) data.get(0);
                break;
            case 815:
                // 815 carries prepay parameters that are copied into a WeChat PayReq for the app
                // id from VipFragment and sent through the WeChat open SDK.
                WeChatPayBean.DataBean bean = (WeChatPayBean.DataBean) data.get(0);
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, VipFragment.WXAPP_ID);

                PayReq request = new PayReq();
                request.appId = VipFragment.WXAPP_ID;
                request.partnerId = bean.getPartnerid();
                request.prepayId = bean.getPrepayid();
                request.packageValue = bean.getPackageX();
                request.nonceStr = bean.getNoncestr();
                request.timeStamp = bean.getTimestamp();
                request.sign = bean.getSign();
                msgApi.sendReq(request);
                break;

            case 816:
                // 816 is the VIP award. It opens the award dialog with type 2, which adds the
                // award to the shown balances.
                awardDataBean = (VipAwardBean.DataBean) data.get(0);
                if (awardDataBean != null) {
                    showVipInfoDialog("领取钻石和金币", 2);
                }
                break;
        }
    }

    private GameDialog gameDialog;
    Countdown mCountdown;
    /**
     * mDialogConfirmGameReady keeps the confirm dialog so that repeated ready messages do not open
     * another, and so the timeout can dismiss it.
     */
    private AlertDialog mDialogConfirmGameReady, mDialogGameResult;


    AnimationUtil animationUtil;
    /**
     * The chest is treated as closed until the chest-status answer arrives. The chest click acts
     * only in HALF_OPEN.
     */
    private int treasure_status = Constants.TreasureStatus.CLOSE;

    /**
     * Adds every viewer except the current user and shows the count, or a no-viewers text when
     * nobody else is there.
     */
    private void initAudienceList(VideoRoomInfoBean.DataBean.ViewerBean viewer) {
        for (VideoRoomInfoBean.DataBean.ViewerBean.ListBean bean : viewer.getList()) {
            if (Constants.USERINFO_BEAN.getUser().getUid() == bean.getUid())
                continue;
            avatarList.add(bean);
        }
        if (avatarList.size() > 0) {
            tvRoomPeopleCount.setText(String.format(getString(R.string.people_watch), avatarList.size()));
        } else {
            tvRoomPeopleCount.setText("无人观战");
        }
        mAudienceAdapter.notifyDataSetChanged();
    }

    /**
     * Runs only for a positive time on a closed chest. Each tick shows the remaining time through
     * FormatUtil. When it completes, chest status is requested again, and that answer can start
     * the next countdown. Errors are swallowed, and the subscription ends at ON_DESTROY.
     */
    private void countDownToCoin(int time, final TextView tvTimeDisplay, final int flag) {
        if (time > 0 && treasure_status == Constants.TreasureStatus.CLOSE) {
            RxUtil.countdown(time).as(this.<Integer>bindAutoDispose())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer currentTime) throws Exception {
                            tvTimeDisplay.setText(FormatUtil.formatTime(currentTime));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            Gson gson = new Gson();
                            Map<String, Object> chestMap = new LinkedHashMap<>();
                            long timestamp = System.currentTimeMillis() / 1000;
                            int uid = Constants.USERINFO_BEAN.getUser().getUid();
                            chestMap.put("timestamp", timestamp);
                            chestMap.put("sign", KeyUtil.getDollChestSign(timestamp, uid));
                            mDollPresenter.doGetChestStatus(gson.toJson(chestMap));
                        }
                    });

        }
    }


    /**
     * Switches publishing to the topic from the start answer and shows the panel. If MQTT is not
     * connected yet, connecting enables the buttons on success. Otherwise they are enabled at
     * once.
     */
    private void startToCatchDoll(DollServerInfoBean.DataBean info) {

        publishControlTopic = info.getTopic();
        startGame();
        if (!mqttAndroidClient.isConnected()) {
            initMqttServerInfo(mVideoRoomInfoBean);
        } else {
            enableControl(true);
        }
    }


    /**
     * Connects with automatic reconnect, a clean session and protocol level 4 (MQTT 3.1.1), using
     * the server, user name and password from the room info. Failure is ignored, so the control
     * buttons then stay disabled.
     */
    private void initMqttServerInfo(final VideoRoomInfoBean.DataBean dataBean) {

        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        mqttConnectOptions.setAutomaticReconnect(true);
        mqttConnectOptions.setCleanSession(true);
        mqttConnectOptions.setMqttVersion(4); // 设置版本为4

        mqttConnectOptions.setServerURIs(new String[]{dataBean.getServer_url()});

        mqttConnectOptions.setUserName(dataBean.getUser_name());
        mqttConnectOptions.setPassword(dataBean.getPassword().toCharArray());

        try {
            mqttAndroidClient.connect(mqttConnectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    enableControl(true);
                    // While disconnected, up to 100 outgoing messages are buffered in memory only.
                    // The oldest messages are not dropped to make room.
                    DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
                    disconnectedBufferOptions.setBufferEnabled(true);
                    disconnectedBufferOptions.setBufferSize(100); // 设置缓存大小
                    disconnectedBufferOptions.setPersistBuffer(false);
                    disconnectedBufferOptions.setDeleteOldestMessages(false);
                    mqttAndroidClient.setBufferOpts(disconnectedBufferOptions);

                    //订阅系统广播
                    boardCastTopic = dataBean.getAll_server_topic();
                    // Both subscriptions are made only after the connect succeeds. With a clean
                    // session they have to be made again on every successful connect through this
                    // method.
                    subscribeToTopic(boardCastTopic);

                    //订阅当前娃娃机主题
                    curDeviceTopic = dataBean.getTopic();
                    subscribeToTopic(curDeviceTopic);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    MqttCallbackExtended mMqttCallbackExtended = new MqttCallbackExtended() {
        // Handles messages on both subscribed topics. The payload must be a JSON object with
        // string "method" and "desc" fields. Three methods are handled: game_result, user_state
        // and device_info. Other methods are ignored.
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            Log.e("MQTT:  ", serverURI + ":" + "连接成功");
        }

        @Override
        public void connectionLost(Throwable cause) {
            Log.e("MQTT:  ", "MQTT:连接失败");
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            Log.e("MQTT:  ", topic + ":" + new String(message.getPayload()));


            String messageStr = new String(message.getPayload());
            JsonObject jsonObject = new JsonParser().parse(messageStr).getAsJsonObject();
            String method = jsonObject.get("method").getAsString();
            String desc = jsonObject.get("desc").getAsString();

            Gson gson = new Gson();

            if ("game_result".equals(method)) {
                GameResultBean gameResultBean = gson.fromJson(messageStr, GameResultBean.class);

                // The state and the start panel are reset only for a result on this room's machine.
                if (gameResultBean.getData().getDevice_id() == mRoom.deviceId) {
                    CMDCenter.getInstance(PlayActivity.this).setCurrentBoardSate(BoardState.Ended);
                    showControlPanel(false);
                    tvStartCatchDoll.setEnabled(true);
                    enableControl(false);
                    llCatchDollStart.setVisibility(View.VISIBLE);
                }

                // The result text is built from the server's format string, filled with the VIP
                // label and player name.
                String hint = formatGameMsgHint(gameResultBean.getData().getVip_level(), gameResultBean.getData().getText_format(), gameResultBean.getData().getName(), "");

                // For this user's own result, 1 plays sound 2 and shows the success dialog, and 2
                // shows the fail dialog. Other players' results become a barrage line, with the
                // same sound when they caught something.
                if (gameResultBean.getData().getUid() == Constants.USERINFO_BEAN.getUser().getUid()) {
                    if (gameResultBean.getData().getResult() == 1) {
                        SoundPoolUtil.play(2);
                        showResultHint(hint, Constants.DialogType.CATCH_DOLL_SUCCESS);
                    }
                    if (gameResultBean.getData().getResult() == 2) {
                        showResultHint(hint, Constants.DialogType.CATCH_DOLL_FAIL);
                    }
                } else {
                    if (gameResultBean.getData().getResult() == 1)
                        SoundPoolUtil.play(2);
                    Barrage barrage1 = new Barrage(hint);
                    barrage1.setColor(R.color.barrage_text);
                    barrageView.addBarrage(barrage1);
                }

            }

            if ("user_state".equals(method)) {

                AudienceBean audienceBean = gson.fromJson(messageStr, AudienceBean.class);
                AudienceBean.DataBean data = audienceBean.getData();

                String hint = formatGameMsgHint(audienceBean.getData().getVip_level(), audienceBean.getData().getText_format(), audienceBean.getData().getName(), "");

                // State 1 adds the viewer to the front of the row and shows a barrage only for VIP
                // levels above 0. State 2 removes the first viewer with the same uid. The count
                // label is redrawn in both cases.
                if (data.getState() == 1) {
                    //1进入房间
                    VideoRoomInfoBean.DataBean.ViewerBean.ListBean listBean = new VideoRoomInfoBean.DataBean.ViewerBean.ListBean();
                    listBean.setAvatar(data.getAvatar());
                    listBean.setNick_name(data.getName());
                    listBean.setUid(data.getUid());

                    avatarList.add(0, listBean);

                    if (data.getVip_level() > 0) {
                        Barrage barrage = new Barrage(hint);
                        barrage.setColor(R.color.barrage_text);
                        barrageView.addBarrage(barrage);
                    }
                } else if (data.getState() == 2) {
                    //2离开房间
                    int uid = data.getUid();
                    for (VideoRoomInfoBean.DataBean.ViewerBean.ListBean bean : avatarList) {
                        if (uid == bean.getUid()) {
                            avatarList.remove(bean);
                            break;
                        }
                    }
                }

                if (avatarList.size() > 0) {
                    tvRoomPeopleCount.setText(String.format(getString(R.string.people_watch), avatarList.size()));
                } else {
                    tvRoomPeopleCount.setText("无人观战");
                }

                mAudienceAdapter.notifyDataSetChanged();
            }

            if ("device_info".equals(method)) {
                DeviceInfoBean deviceInfoBean = gson.fromJson(messageStr, DeviceInfoBean.class);

                // Each device_info message redraws the lucky meter, including its colour scheme.
                initSeekBarValue(deviceInfoBean.getData().getLucky_value());
            }

        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    };

    /**
     * Replaces {{vip_level}}, {{name}} and {{award_name}} in the server format. Levels 1 to 4 map
     * to card names and any other level to "". For example, level 2, name "Bo" and gift "" turn
     * "{{vip_level}} {{name}} got {{award_name}}" into the level-2 card name followed by " Bo got
     * ". The callers always pass "" as the gift.
     */
    private String formatGameMsgHint(int vip_level, String format, String nick_name, String gift_name) {
        String vipName = "";
        switch (vip_level) {
            case 1:
                vipName = "体验卡会员";
                break;
            case 2:
                vipName = "黄金卡会员";
                break;
            case 3:
                vipName = "铂金卡会员";
                break;
            case 4:
                vipName = "黑卡会员";
                break;
        }
        return format.replace("{{vip_level}}", vipName).replace("{{name}}", nick_name)
                .replace("{{award_name}}", gift_name);
    }

    /**
     * BALANCE_NOT_ENOUGH (403024) opens the VIP purchase dialog. Every other code shows the hint
     * in the plain dialog (GAME_INFO_HINT). The start button is enabled again in all cases,
     * because onClick disables it before each request.
     */
    @Override
    public void onHintInfo(final int hintType, String hint) {
        // Both listed codes and the default branch call the presenter's hint; only the balance
        // code switches to the VIP dialog, which is built with the level list stored from answer
        // 814.
        switch (hintType) {
            case Constants.ReponseCode.BALANCE_NOT_ENOUGH:
                showVipDialog(vipLevelBean, "哎呀，金币不足啦");
                break;
            case Constants.ReponseCode.SERVER_REQUEST_ERROR:
                showResultHint(hint, Constants.DialogType.GAME_INFO_HINT);
                break;
            default:
                showResultHint(hint, Constants.DialogType.GAME_INFO_HINT);
                break;

        }
        tvStartCatchDoll.setEnabled(true);

    }

    @Override
    public void onShowNoMore() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onShowNetError(String error) {

    }

    @Override
    public void onHideLoading() {

    }

    /**
     * Creates the presenter only when the argument is null. onCreate passes the still-null field,
     * so this is where mDollPresenter is first set.
     */
    @Override
    public void setPresenter(IDollModule.Presenter presenter) {
        if (presenter == null) {
            mDollPresenter = new DollPresenter(this);
        }

    }

    /**
     * Disposes the wrapped streams at ON_DESTROY. operateRxBus and countDownToCoin rely on this so
     * that neither outlives the screen.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * The start button disables itself before requesting a round for this device. The start
     * answer, or onHintInfo when it fails, brings it back. The VIP area selects VIP tab 3,
     * notifies the bus on code 114 and leaves through logout. Ids not listed here show a
     * coming-soon toast.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvStartCatchDoll) {
            // 请求开始抓娃娃
            tvStartCatchDoll.setEnabled(false);
            Gson fm = new Gson();
            Map<String, Object> mmp = new LinkedHashMap<>();
            mmp.clear();
            mmp.put("device_id", mRoom.deviceId);
            mDollPresenter.doStartCatchDoll(fm.toJson(mmp));


        } else if (v.getId() == R.id.switchCamera) {
            switchCameraAngle();
        } else if (v.getId() == R.id.llVip) {
            VipFragment.VIP_POSITION = 3;
            RxBus.getInstance().post(114, new OperateBean(2, null));
            logout();
        } else if (v.getId() == R.id.llRoom) {
            showUpPop(R.layout.pop_doll_room);
        } else if (v.getId() == R.id.llDollDetail) {
            if (awardDetailInfoBean != null) {
                // The detail sheet opens only once the award detail has loaded, because it needs
                // the detail URL.
                BottomDialogFragment.showDialog(this, mRoom.awardID, awardDetailInfoBean.getDetail_url());
            }
        } else if (v.getId() == R.id.ivClose) {
            logout();
        } else if (v.getId() == R.id.llChest) {
            // The chest can be opened only while its state is HALF_OPEN.
            if (treasure_status == Constants.TreasureStatus.HALF_OPEN) {

                SoundPoolUtil.play(3);

                Gson gson = new Gson();
                Map<String, Object> chestMap = new LinkedHashMap<>();
                long timestamp = System.currentTimeMillis() / 1000;
                chestMap.clear();
                chestMap.put("timestamp", timestamp);
                chestMap.put("sign", KeyUtil.getDollChestSign(timestamp, Constants.USERINFO_BEAN.getUser().getUid()));
                mDollPresenter.doOpenChest(gson.toJson(chestMap));
            }
        } else {
            Toast.makeText(this, "敬请期待", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Confirm requests payment parameters for the chosen level, whose answer 815 starts the
     * payment, and remembers that level's card image. onFinish records the chosen VIP tab,
     * notifies the bus on code 114 and leaves the screen through logout.
     */
    private void showVipDialog(VipLevelBean vipLevelBean, String title) {
        VipDialog vipDialog = new VipDialog(PlayActivity.this, title, vipLevelBean, 0, new VipDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, int vip_level, boolean confirm) {
                if (confirm) {
                    Gson chestGson = new Gson();
                    Map<String, Object> chestMap = new LinkedHashMap<>();
                    chestMap.clear();
                    chestMap.put("level", vip_level);
                    mDollPresenter.doGetVipChargeParams(chestGson.toJson(chestMap));

                    switch (vip_level) {
                        case 1:
                            curVipResId = R.mipmap.experience_card;
                            break;
                        case 2:
                            curVipResId = R.mipmap.gold_card;
                            break;
                        case 3:
                            curVipResId = R.mipmap.platimum_card;
                            break;
                        case 4:
                            curVipResId = R.mipmap.black_card;
                            break;
                    }

                }
            }

            @Override
            public void onFinish(int position) {
                VipFragment.VIP_POSITION = position;
                RxBus.getInstance().post(114, new OperateBean(2, null));
                logout();
            }

            @Override
            public void onCancel() {
            }
        });
        vipDialog.show();
    }

    /**
     * Confirming chains the award steps: type 1 requests the award (answer 816), type 2 opens type
     * 3 when coin_times is above 0, and type 3 opens type 4 when stamp is above 0. Without award
     * data the dialog shows fixed counts.
     */
    private void showVipInfoDialog(String title, final int operateType) {
        final VipInfoDialog dialog = new VipInfoDialog(this, title, operateType, new VipInfoDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {

                if (confirm) {
                    if (operateType == 1) {
                        //领取会员奖励
                        mDollPresenter.doGetVipAward();
                    } else if (operateType == 2) {
                        if (awardDataBean.getCoin_times() > 0) {
                            showVipInfoDialog("领取加倍宝箱", 3);
                        }
                    } else if (operateType == 3) {
                        if (awardDataBean.getStamp() > 0) {
                            showVipInfoDialog("领取包邮券", 4);
                        }
                    }
                }


            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }
        });

        // With an award present, the award's coins and diamonds are added to the shown totals once,
        // when the award arrives (type 2).
        if (awardDataBean != null) {
            dialog.setResId(curVipResId);

            if (operateType == 2) {
                userCoinCount = userCoinCount + awardDataBean.getCoin();
                totalDiamond = totalDiamond + awardDataBean.getDiamond();
                tvUserCoin.setText(userCoinCount + "");
                tvUserDiamond.setText(totalDiamond + "");
            }

            dialog.setCoinCount(awardDataBean.getCoin());
            dialog.setCoinTimes(awardDataBean.getCoin_times());
            dialog.setDiamondCount(awardDataBean.getDiamond());
            dialog.setDiamondTimes(awardDataBean.getDiamond_times());
            dialog.setStampCount(awardDataBean.getStamp());
        } else {
            dialog.setCoinCount(20000);
            dialog.setCoinTimes(100);
            dialog.setDiamondCount(3222);
            dialog.setDiamondTimes(200);
            dialog.setStampCount(100);
        }
        dialog.show();

    }

    /**
     * Its parity selects the visible stream and the direction mapping. Each camera switch
     * increments it.
     */
    private int mSwitchCameraTimes = 0;

    /**
     * An odd count hides stream 0 and shows stream 1, and an even count does the reverse. If the
     * target stream has not played successfully yet, the state overlay with that stream's image is
     * shown instead.
     */
    private void switchCameraAngle() {
        mSwitchCameraTimes++;

        mTvStreamSate.setVisibility(View.GONE);

        switch (mSwitchCameraTimes % 2) {
            case 1:
                mListStream.get(0).hide();
                if (mListStream.get(1).isPlaySuccess()) {
                    mListStream.get(1).show();
                } else {
                    mTvStreamSate.setImageDrawable(mListStream.get(1).getStateDrawable());
                    mTvStreamSate.setVisibility(View.VISIBLE);
                }
                break;
            default:
                mListStream.get(1).hide();
                if (mListStream.get(0).isPlaySuccess()) {
                    mListStream.get(0).show();
                } else {
                    mTvStreamSate.setImageDrawable(mListStream.get(0).getStateDrawable());
                    mTvStreamSate.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Subscribes at QoS 0. The result is only logged, and an exception while subscribing is
     * printed.
     */
    public void subscribeToTopic(final String subscriptionTopic) {
        try {
            mqttAndroidClient.subscribe(subscriptionTopic, 0, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {

                    Log.e("MQTT:  ", subscriptionTopic + "订阅成功");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

                    Log.e("MQTT:  ", subscriptionTopic + "订阅失败");

                }
            });

        } catch (MqttException ex) {
            System.err.println("Exception whilst subscribing");
            ex.printStackTrace();
        }


    }

    /**
     * Sends the payload to the current control topic. Only the topic is logged, because the
     * payload contains the user token. Publish exceptions are printed and not rethrown, so a
     * failed command gives the user no feedback.
     */
    public void publishMessage(String payload) {

        try {
            // 控制指令里带有用户 token，日志中不输出内容
            Log.e("MQTT:  ", "publish to " + publishControlTopic);
            MqttMessage message = new MqttMessage();
            message.setPayload(payload.getBytes());
            mqttAndroidClient.publish(publishControlTopic, message);
            mqttAndroidClient.isConnected();
        } catch (MqttException e) {
            System.err.println("Error Publishing: " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Builds a control body in insertion order, for example {"method":"control","token":<user
     * token>,"operation":"g"}. The LinkedHashMap keeps the key order as written.
     */
    private String generateCmd(String method) {
        Gson gson = new Gson();
        Map<String, Object> mmp = new LinkedHashMap<>();
        mmp.clear();
        mmp.put("method", "control");
        mmp.put("token", Constants.TOKEN);
        mmp.put("operation", method);
        return gson.toJson(mmp);
    }

    /**
     * Dispatches by button id. The handlers themselves check the touch action. Returning false
     * leaves the event to the button's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.ibtn_backward) {
            moveForward(event);
        }
        if (v.getId() == R.id.ibtn_forward) {
            moveBackward(event);
        }
        if (v.getId() == R.id.ibtn_left) {
            moveLeft(event);
        }
        if (v.getId() == R.id.ibtn_right) {
            moveRight(event);
        }
        if (v.getId() == R.id.ibtn_go) {
            startGrab(event);
        }


        return false;
    }

    /**
     * A single press lock shared by all five buttons. A second button's press is ignored while one
     * is held, and any button's release clears the lock.
     */
    private boolean PRESSFLAG = false;

    /**
     * The grab is sent once on press. Release only restores the button's size, with no release
     * command.
     */
    private void startGrab(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !PRESSFLAG) {
            setBtnScale(mIBtnGO, 0.85f, true);
            publishMessage(generateCmd("g"));
            PRESSFLAG = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            PRESSFLAG = false;
            setBtnScale(mIBtnGO, 1.0f, false);
        }
    }

    // 切换视角后方向指令随之变换
    private void moveRight(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !PRESSFLAG) {
            setBtnScale(mIBtnRight, 0.85f, true);
            PRESSFLAG = true;
            switch (mSwitchCameraTimes % 2) {
                case 1:
                    publishMessage(generateCmd("u"));
                    break;
                default:
                    publishMessage(generateCmd("r"));
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            setBtnScale(mIBtnRight, 1.0f, false);
            PRESSFLAG = false;
            switch (mSwitchCameraTimes % 2) {
                case 1:
                    publishMessage(generateCmd("ur"));
                    break;
                default:
                    publishMessage(generateCmd("rr"));
            }
        }
    }

    /**
     * Press sends "l" in the even view and "d" in the odd view. Release sends "lr" or "dr".
     */
    private void moveLeft(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !PRESSFLAG) {
            setBtnScale(mIBtnLeft, 0.85f, true);
            PRESSFLAG = true;
            switch (mSwitchCameraTimes % 2) {
                case 1:
                    publishMessage(generateCmd("d"));
                    break;
                default:
                    publishMessage(generateCmd("l"));
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            setBtnScale(mIBtnLeft, 1.0f, false);
            PRESSFLAG = false;

            switch (mSwitchCameraTimes % 2) {
                case 1:
                    publishMessage(generateCmd("dr"));
                    break;
                default:
                    publishMessage(generateCmd("lr"));
            }
        }
    }

    /**
     * Press sends "u" in the even view and "l" in the odd view. Release sends "ur" or "lr". This
     * handler scales mIBtnBackward, the button that onTouch routes to it.
     */
    private void moveForward(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !PRESSFLAG) {
            setBtnScale(mIBtnBackward, 0.85f, true);
            PRESSFLAG = true;
            switch (mSwitchCameraTimes % 2) {
                case 1:
                    publishMessage(generateCmd("l"));
                    break;
                default:
                    publishMessage(generateCmd("u"));
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            setBtnScale(mIBtnBackward, 1.0f, false);
            PRESSFLAG = false;
            switch (mSwitchCameraTimes % 2) {
                case 1:
                    publishMessage(generateCmd("lr"));
                    break;
                default:
                    publishMessage(generateCmd("ur"));
            }
        }
    }

    /**
     * A press shrinks the button to 85% and plays sound 1. A release restores full size without
     * sound.
     */
    private void setBtnScale(ImageButton imageButton, float scale, boolean isMusic) {
        if (isMusic)
            SoundPoolUtil.play(1);
        imageButton.setScaleX(scale);
        imageButton.setScaleY(scale);

    }

    /**
     * Press sends "d" in the even view and "r" in the odd view. Release sends "dr" or "rr". This
     * handler scales mIBtnForward, the button that onTouch routes to it.
     */
    private void moveBackward(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !PRESSFLAG) {
            setBtnScale(mIBtnForward, 0.85f, true);
            PRESSFLAG = true;
            switch (mSwitchCameraTimes % 2) {
                case 1:
                    publishMessage(generateCmd("r"));
                    break;
                default:
                    publishMessage(generateCmd("d"));
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            setBtnScale(mIBtnForward, 1.0f, false);
            PRESSFLAG = false;
            switch (mSwitchCameraTimes % 2) {
                case 1:
                    publishMessage(generateCmd("rr"));
                    break;
                default:
                    publishMessage(generateCmd("dr"));
            }

        }
    }

    /**
     * Kept so showUpPop can tell whether a popup is already open, and so mOnClickListener can
     * dismiss it.
     */
    private CommonPopupWindow popupWindow;

    /**
     * Does nothing while a popup is showing. Otherwise it builds a full-screen popup from the
     * layout, with this activity filling the content through getChildView and outside taps
     * dismissing it, and shows it at the bottom of llRoot.
     */
    public void showUpPop(int resId) {
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(resId)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                //设置ViewClickListener
                .setViewOnclickListener(this)
                //设置触摸外部是否可以取消
                .setOutsideTouchable(true)
                .create();
        popupWindow.setAnimationStyle(R.style.showPopupAnimation);
        popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Called with each popup's inflated layout. Every layout passed here must contain llClose. The
     * room layout also gets the room name and a two-column grid of the devices loaded in
     * onLoadData.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        LinearLayout llClose = (LinearLayout) view.findViewById(R.id.llClose);

        if (layoutResId == R.layout.pop_doll_room) {
            TextView tvRoomName = (TextView) view.findViewById(R.id.tvRoomName);
            tvRoomName.setText(mRoom.roomName);
            RecyclerView rvDeviceList = (RecyclerView) view.findViewById(R.id.rvDeviceList);
            DeviceAdapter deviceAdapter = new DeviceAdapter(mDeviceList);
            rvDeviceList.setLayoutManager(new GridLayoutManager(PlayActivity.this, 2));
            rvDeviceList.setAdapter(deviceAdapter);

            tvRoomName.setOnClickListener(mOnClickListener);
        }
        llClose.setOnClickListener(mOnClickListener);
    }

    /**
     * Dismisses the current popup when the room name, title, close area or finish icon is tapped.
     * It assumes popupWindow has been created.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvRoomName || v.getId() == R.id.tvTitle || v.getId() == R.id.llClose
                    || v.getId() == R.id.ivFinish) {
                popupWindow.dismiss();
            }
        }
    };

    /**
     * Bound in initViews. The five control buttons also receive touch listeners there, and
     * enableControl toggles them.
     */
    private ImageButton mIbtnSwitchCamera;
    private ImageButton mIBtnApply;

    private ImageButton mIBtnGO;
    private ImageButton mIBtnLeft;
    private ImageButton mIBtnForward;
    private ImageButton mIBtnBackward;
    private ImageButton mIBtnRight;
}
