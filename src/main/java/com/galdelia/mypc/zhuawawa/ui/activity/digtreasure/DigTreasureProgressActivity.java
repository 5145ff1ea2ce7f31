/*
 * An Android screen that shows progress on one "dig treasure" prize and lets the user share it so
 * friends can help dig. It reads the prize id from the launching Intent and sends it to a
 * DigTreasurePresenter as JSON. The presenter answers through onSetData: action 65 fills the
 * vertical banner, action 67 supplies the prize details, and action 68 supplies the help records.
 * The prize and record rows go into one shared list that backs the progress RecyclerView. An
 * Integer event of 101 on the RxBus opens a share popup whose text and links are built from the
 * prize returned by action 67.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.DiffCallback;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.base.view.PopupWindow.CommonPopupWindow;
import com.galdelia.mypc.zhuawawa.bean.other.DigNewsBean;
import com.galdelia.mypc.zhuawawa.bean.other.DigRecordBean;
import com.galdelia.mypc.zhuawawa.bean.other.ProductListBean;
import com.galdelia.mypc.zhuawawa.bean.other.ScrollNotesBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.PrizeDetailBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.module.digtreasure.DigTreasurePresenter;
import com.galdelia.mypc.zhuawawa.module.digtreasure.IDigTreasureModule;
import com.galdelia.mypc.zhuawawa.ui.adapter.DigTreasureAdapter;
import com.galdelia.mypc.zhuawawa.ui.adapter.Register;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;
import com.galdelia.mypc.zhuawawa.views.ui.verticalbanner.VerticalBannerView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The base class's hooks set the layout, bind views and start loading, and the presenter calls
 * back into the IDigTreasureModule.View methods below.
 */
public class DigTreasureProgressActivity extends SwipeBackActivity implements CommonPopupWindow.ViewInterface, IDigTreasureModule.View {
    /**
     * Intent extra key for the prize id; if the extra is absent, bindViews leaves aid at -1.
     */
    public static final String TREASURE_ID = "treasure_id";

    @BindView(R.id.backline)
    LinearLayout backLine;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;

    @BindView(R.id.rvDigProgress)
    RecyclerView rvDigProgress;
    @BindView(R.id.vbDigTreasureNote)
    VerticalBannerView vbDigTreasureNote;
    @BindView(R.id.rvDigProgressNews)
    RecyclerView rvDigProgressNews;
    @BindView(R.id.tvNoRecordHint)
    TextView tvNoRecordHint;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Created only when action 65 brings a non-empty list; it feeds the vertical banner.
     */
    DigTreasureAdapter mDigTreasureAdapter;

    List<ScrollNotesBean> notes = new ArrayList<>();
    List<ProductListBean> products = new ArrayList<>();
    List<DigRecordBean> records = new ArrayList<>();
    List<DigNewsBean> mDigNewsBeans = new ArrayList<>();

    private CommonPopupWindow popupWindow;
    protected MultiTypeAdapter adapter;
    protected MultiTypeAdapter adapterNews;

    /**
     * Backing list of the progress adapter; actions 67 and 68 append to it, so it grows as prize
     * rows plus a header string, followed by the record rows.
     */
    protected Items oldItems = new Items();
    protected Items oldNewsItems = new Items();

    private DigTreasurePresenter mDigTreasurePresenter;

    Observable<Integer> mObservable;


    /**
     * Set from the first element of an action 67 response; the popup text and all share links read
     * it, so it must be set before the popup is built or a share is clicked.
     */
    PrizeDetailBean.DataBean prizeBean;

    int aid = -1;

    /**
     * Fills the note, record, news and product lists with fixed entries when the activity object
     * is constructed, before any view exists.
     */
    public DigTreasureProgressActivity() {
        notes.add(new ScrollNotesBean(null, "恭喜 大玉米 免费拿到 【九阳多功能迷你榨汁机】"));
        notes.add(new ScrollNotesBean(null, "恭喜 zed 免费拿到 【九阳多功能迷你榨汁机】"));
        notes.add(new ScrollNotesBean(null, "恭喜 coco 免费拿到 【九阳多功能迷你榨汁机】"));
        notes.add(new ScrollNotesBean(null, "恭喜 ekko 免费拿到 【九阳多功能迷你榨汁机】"));
        notes.add(new ScrollNotesBean(null, "恭喜 Tovan 免费拿到 【九阳多功能迷你榨汁机】"));
        notes.add(new ScrollNotesBean(null, "恭喜 肩吾 免费拿到 【九阳多功能迷你榨汁机】"));
        notes.add(new ScrollNotesBean(null, "恭喜 大宝 免费拿到 【九阳多功能迷你榨汁机】"));


        records.add(new DigRecordBean(null, "小小", "10分钟前帮你挖到了50金币"));
        records.add(new DigRecordBean(null, "笑笑", "10分钟前帮你挖到了10金币"));
        records.add(new DigRecordBean(null, "晓晓", "10分钟前帮你挖到了20金币"));

        mDigNewsBeans.add(new DigNewsBean(null, "两脚兽闪开~我们滚滚也想玩转“世界杯"));
        mDigNewsBeans.add(new DigNewsBean(null, "为世界杯喝彩 成都熊猫开启双胞胎新年"));
        mDigNewsBeans.add(new DigNewsBean(null, "《熊猫千千万问》第五讲 刚出生的大熊猫有多重？"));

        products.add(new ProductListBean("RIEZU2018新款夏季圆领半袖男装潮流个性纯棉男士短袖t恤 打底衫", null, 50, "500", "2.8万人已免费拿", 0));
    }

    /**
     * Listens on the RxBus for Integer events and shows the share popup only for the value 101;
     * the subscription is tied to the activity's lifetime through bindAutoDispose.
     */
    public void operateRxBus() {
        mObservable = RxBus.getInstance().register(Integer.class);
        mObservable.as(bindAutoDispose()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer o) throws Exception {
                if (o == 101) {
                    showUpPop();
                }
            }
        });
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_dig_treasure_progress);
    }

    @Override
    protected void bindViews() {
        // ButterKnife looks the views up in the content view, so the layout from loadViewLayout
        // must already be set.
        ButterKnife.bind(this);
        operateRxBus();
        textHeadTitle.setText("挖宝进度");
        backLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An Intent without the extra gives -1, which is still sent to the server as the aid.
        aid = getIntent().getIntExtra(TREASURE_ID, -1);
        // mDigTreasurePresenter is still null here, so setPresenter takes its null branch and
        // creates the presenter.
        setPresenter(mDigTreasurePresenter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter wraps oldItems itself, so items later added to oldItems are what the list
        // shows.
        adapter = new MultiTypeAdapter(oldItems);
        Register.registerDigProductProgressItem(adapter);
        rvDigProgress.setAdapter(adapter);
        // The adapter must exist before loading starts, because responses handled in onSetData use
        // it.
        onLoadData();

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNetError(String msg) {

    }

    @Override
    public void doShowNoMore() {

    }

    /**
     * Called when the popup inflates its layout; only the share layout is wired, and every button
     * plus the root share one listener.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.popup_share_to_dig) {
            LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.llRoot);
            TextView tvDigShareHint = (TextView) view.findViewById(R.id.tvDigShareHint);
            TextView tvWeChat = (TextView) view.findViewById(R.id.tvWeChat);
            TextView tvFriendCircle = (TextView) view.findViewById(R.id.tvFriendCircle);
            TextView tvQQ = (TextView) view.findViewById(R.id.tvQQ);
            TextView tvQQSpace = (TextView) view.findViewById(R.id.tvQQSpace);
            // Shows how much has been dug so far, e.g. coin_cost 500 and left 120 put 380 into the
            // dig_coin format string.
            tvDigShareHint.setText(String.format(getString(R.string.dig_coin), prizeBean.getCoin_cost() - prizeBean.getLeft()));

            tvQQSpace.setOnClickListener(popListener);
            tvQQ.setOnClickListener(popListener);
            tvWeChat.setOnClickListener(popListener);
            tvFriendCircle.setOnClickListener(popListener);
            llRoot.setOnClickListener(popListener);

        }
    }

    public void showUpPop() {
        // Returns early if the popup is already showing, so repeated 101 events do not stack
        // windows.
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_share_to_dig)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        // Anchored to the page's root layout at the bottom; with MATCH_PARENT size it covers the
        // whole screen.
        popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
    }

    protected View.OnClickListener popListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String shareUrl;
            // The global flag is set to 3 before any share is started, even when the click only
            // closes the popup.
            Constants.WXFLAG = 3;

            // Puts the user's uaid into the URL template, e.g. uaid 42 turns "…?u={{u_aid}}" into
            // "…?u=42".
            shareUrl = prizeBean.getShare_url().replace("{{u_aid}}", prizeBean.getUaid() + "");
            switch (v.getId()) {

                case R.id.tvWeChat:
                    MainUtil.shareToFriendsDig(DigTreasureProgressActivity.this, String.format(getString(R.string.digging), prizeBean.getTitle()), shareUrl,
                            prizeBean.getImg_url(), getString(R.string.help_dig_desc), SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.tvFriendCircle:
                    MainUtil.shareToFriendsDig(DigTreasureProgressActivity.this, String.format(getString(R.string.digging), prizeBean.getTitle()), shareUrl,
                            prizeBean.getImg_url(), getString(R.string.help_dig_desc), SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.tvQQ:
                    MainUtil.shareToFriendsDig(DigTreasureProgressActivity.this, String.format(getString(R.string.digging), prizeBean.getTitle()), shareUrl,
                            prizeBean.getImg_url(), getString(R.string.help_dig_desc), SHARE_MEDIA.QQ);
                    break;
                case R.id.tvQQSpace:
                    MainUtil.shareToFriendsDig(DigTreasureProgressActivity.this, String.format(getString(R.string.digging), prizeBean.getTitle()), shareUrl,
                            prizeBean.getImg_url(), getString(R.string.help_dig_desc), SHARE_MEDIA.QZONE);
                    break;
                // Tapping the full-screen root outside the buttons closes the popup.
                case R.id.llRoot:
                    popupWindow.dismiss();
                    break;

            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is stopped only if action 65 started it, as tracked by noteStart.
        if (vbDigTreasureNote != null && noteStart) {
            vbDigTreasureNote.stop();
        }
        // Must use the same Integer.class key that operateRxBus registered with.
        RxBus.getInstance().unregister(Integer.class, mObservable);
    }

    @Override
    public void onSetData(int action, List<?> datas, String message) {
        switch (action) {
            // Action 65 holds the banner notes; an empty or null list hides the banner instead of
            // starting it.
            case 65:
                if (datas != null && datas.size() != 0) {
                    mDigTreasureAdapter = new DigTreasureAdapter((List) datas);
                    vbDigTreasureNote.setAdapter(mDigTreasureAdapter);
                    vbDigTreasureNote.clearAnimation();
                    vbDigTreasureNote.start();
                    noteStart = true;
                } else {
                    vbDigTreasureNote.setVisibility(View.GONE);
                }

                break;
            case 67:
                // Action 67 holds the prize details; element 0 becomes prizeBean, so an empty list
                // throws here.
                prizeBean = ((List<PrizeDetailBean.DataBean>) datas).get(0);
                Items newItems = new Items(datas);
                // A header string added after the prize rows, before any record rows from action
                // 68.
                newItems.add("帮挖记录");
                DiffCallback.create(oldItems, newItems, adapter);
                // oldItems is added to rather than replaced, so later actions append below the
                // rows already present.
                oldItems.addAll(newItems);
                break;
            case 68:
                // A null record list shows the "no record" hint and adds nothing; an empty
                // non-null list hides the hint and appends no rows.
                if (datas == null) {
                    tvNoRecordHint.setVisibility(View.VISIBLE);
                    break;
                } else {
                    tvNoRecordHint.setVisibility(View.GONE);
                }
                Items mRecords = new Items(datas);
                DiffCallback.create(oldItems, mRecords, adapter);
                oldItems.addAll(mRecords);
                break;
            default:

                break;
        }
    }

    @Override
    public void setPresenter(IDigTreasureModule.Presenter presenter) {
        // A presenter is created only when the argument is null; a non-null argument is not
        // stored.
        if (presenter == null) {
            mDigTreasurePresenter = new DigTreasurePresenter(this);
        }
    }

    /**
     * Set once the banner starts, so onDestroy knows whether it has to stop it.
     */
    boolean noteStart = false;

    @Override
    public void onLoadData() {

        Gson gson = new Gson();
        Map<String, Object> map = new LinkedHashMap<>();
        // The request body is a single-key JSON object, e.g. aid 7 gives {"aid":7}.
        map.put("aid", aid);
        if (mDigTreasurePresenter != null) {
            mDigTreasurePresenter.doGetHelpDigData(gson.toJson(map));

        }

    }
}
