/*
 * Shows the screen where a user spends a lottery ticket. The intent supplies the current level,
 * the win rate and whether a ticket is held, and the header card is restyled when none is held.
 * The presenter is asked for the prize list, which comes back through onSetData and is diffed into
 * the RecyclerView. The operate button either starts a draw through the presenter or opens one of
 * three full-screen popups. getChildView fills each popup as it is built, and popListener handles
 * its taps, often dismissing one popup and opening another. A draw result also comes back through
 * onSetData, is kept in dataBean and shown in the prize popup, whose button reads it again when
 * tapped.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.base.utils.DiffCallback;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.base.view.PopupWindow.CommonPopupWindow;
import com.galdelia.mypc.zhuawawa.bean.treasure.LotteryBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.lottery.ILotteryodule;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.lottery.LotteryPresenter;
import com.galdelia.mypc.zhuawawa.ui.adapter.Register;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;
import com.galdelia.mypc.zhuawawa.views.ui.timelineview.Utils;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Serves as the ViewInterface of its own popups, so every popup built by showUpPop is filled by
 * getChildView, and as the view the presenter reports results to through onSetData.
 */
public class LotteryActivity extends SwipeBackActivity implements CommonPopupWindow.ViewInterface, ILotteryodule.View {
    /**
     * Intent extra keys read in bindViews: the win rate as an int, the level as a String and the
     * ticket flag as a boolean.
     */
    public static final String RATE = "rate";
    public static final String LEVEL = "level";
    public static final String HAVE_LOTTERY = "have_lottery";
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.rvLottery)
    RecyclerView rvLottery;
    /**
     * Bound to R.id.llRoot and used in this class only as the anchor view for showing popups.
     */
    @BindView(R.id.llRoot)
    LinearLayout CrRoot;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLotteryLevel)
    TextView tvLotteryLevel;
    @BindView(R.id.tvProbability)
    TextView tvProbability;
    @BindView(R.id.clGetLottery)
    ConstraintLayout clGetLottery;
    @BindView(R.id.tvLotteryPrize)
    TextView tvLotteryPrize;
    @BindView(R.id.ivLotteryOperate)
    ImageView ivLotteryOperate;
    /**
     * Created by setPresenter when bindViews runs; onLoadData and both draw paths call through it.
     */
    ILotteryodule.Presenter mPresenter;
    protected MultiTypeAdapter adapter;
    /**
     * The list the adapter is built around; onSetData refills this same object after each diff.
     */
    protected Items oldItems = new Items();
    private CommonPopupWindow popupWindow;
    /**
     * rate is the percent shown as the odds, level is a number kept as text and parsed when the
     * use popup is built, and haveLottery decides what the operate button does.
     */
    int rate;
    String level;
    boolean haveLottery;
    /**
     * The latest draw result, set only in onSetData; the prize popup and its button read it.
     */
    LotteryBean.DataBean dataBean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lottery);
    }

    @Override
    protected void bindViews() {
        // Views must be bound before anything below touches them, and the presenter must exist
        // before onLoadData is called at the end.
        ButterKnife.bind(this);
        // mPresenter is still null at this point, so setPresenter creates the LotteryPresenter.
        setPresenter(mPresenter);
        textHeadTitle.setText("使用抽奖券");
        // This replaces the debounced listener the binding put on backline; both listeners end in
        // finish().
        backline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // If an extra is missing, rate falls back to 0, level to null and haveLottery to false.
        rate = getIntent().getIntExtra(RATE, 0);
        level = getIntent().getStringExtra(LEVEL);
        haveLottery = getIntent().getBooleanExtra(HAVE_LOTTERY, false);
        // Without a ticket the card switches to the no-ticket background, white prize text, a
        // disabled stamp icon and the get-ticket button image.
        if (!haveLottery) {
            clGetLottery.setBackgroundResource(R.mipmap.lottery_no_ticket_bg);
            tvLotteryPrize.setTextColor(getResources().getColor(R.color.white));
            Drawable drawable = getResources().getDrawable(R.mipmap.stamp_disenable);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is
            // sized to a 40 dp square converted to pixels.
            int dpToPx = Utils.dpToPx(40, this);
            drawable.setBounds(0, 0, dpToPx, dpToPx);
            tvLotteryPrize.setCompoundDrawables(null, drawable, null, null);
            ivLotteryOperate.setImageResource(R.mipmap.get_lottery);
        }
        tvLotteryLevel.setText(level);
        // The % sign is appended before formatting, so a rate of 30 fills the string's placeholder
        // with "30%".
        tvProbability.setText(String.format(getString(R.string.prize_probability), rate + "%"));
        onLoadData();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter is built on oldItems, which onSetData later refills.
        adapter = new MultiTypeAdapter(oldItems);
        Register.registerLotteryListItem(adapter);
        rvLottery.setAdapter(adapter);

    }

    /**
     * Does nothing while another popup is showing, which is why popListener dismisses before
     * switching popups. The popup fills the screen, anchored at the bottom of CrRoot, and gets
     * this activity as its view interface so getChildView can fill the inflated layout.
     */
    public void showUpPop(int v) {
        if (popupWindow != null && popupWindow.isShowing())
            return;
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(v)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(CrRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Called with each popup's inflated view and layout id; every clickable part is wired to
     * popListener, which switches on the view id.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        TextView tvProbability;
        ImageView ivClose;
        TextView tvUseImmediately;
        switch (layoutResId) {
            case R.layout.pop_get_prize:
                ivClose = (ImageView) view.findViewById(R.id.ivClose);
                TextView tvHint = (TextView) view.findViewById(R.id.tvHint);
                TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
                tvUseImmediately = (TextView) view.findViewById(R.id.tvUseImmediately);
                tvHint.setTextColor(getResources().getColor(R.color.black));
                String content = "";
                Drawable drawableRight;
                // A won stamp leaves the text empty and shows only the stamp icon. Otherwise the
                // hint and button text change, and the coin count is appended to the fixed prefix
                // beside a coin icon.
                if (dataBean.getStamp() > 0) {
                    drawableRight = BaseApplication.getInstance().getResources().getDrawable(R.mipmap.pop_get_stamp);
                } else {
                    tvUseImmediately.setText("去拿奖券");
                    tvHint.setText("很遗憾,没抽中邮票");
                    drawableRight = BaseApplication.getInstance().getResources().getDrawable(R.mipmap.pop_get_coin);
                    content = "送你 " + dataBean.getCoin();
                }
                // The bounds use the drawable's own minimum size, because setCompoundDrawables
                // needs bounds to be set.
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                tvContent.setCompoundDrawables(null, null, drawableRight, null);
                tvContent.setText(content);
                ivClose.setOnClickListener(popListener);
                tvUseImmediately.setOnClickListener(popListener);
                break;
            case R.layout.popup_share_to_dig:
                TextView tvContent1;
                TextView tvWeChat;
                TextView tvFriendCircle;
                TextView tvQQ;
                TextView tvQQSpace;
                // The share popup's root is wired as well, so a tap outside its buttons closes it.
                LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.llRoot);
                tvContent1 = view.findViewById(R.id.tvDigShareHint);
                tvContent1.setText("邀请好友获得抽奖券");
                tvWeChat = view.findViewById(R.id.tvWeChat);
                tvFriendCircle = view.findViewById(R.id.tvFriendCircle);
                tvQQ = view.findViewById(R.id.tvQQ);
                tvQQSpace = view.findViewById(R.id.tvQQSpace);
                tvQQ.setOnClickListener(popListener);
                tvWeChat.setOnClickListener(popListener);
                tvQQSpace.setOnClickListener(popListener);
                tvFriendCircle.setOnClickListener(popListener);
                llRoot.setOnClickListener(popListener);
                break;
            case R.layout.pop_use_lottery:
                tvUseImmediately = (TextView) view.findViewById(R.id.tvGetLottery);
                TextView tvUpdateLottery = (TextView) view.findViewById(R.id.tvUpdateLottery);
                ImageView ivClose2 = (ImageView) view.findViewById(R.id.ivClose);
                TextView tvCurLotteryLevel = (TextView) view.findViewById(R.id.tvCurLotteryLevel);
                TextView tvCurOdds = (TextView) view.findViewById(R.id.tvCurOdds);
                TextView tvNextLevel = (TextView) view.findViewById(R.id.tvNextLevel);
                TextView tvNextOdds = (TextView) view.findViewById(R.id.tvNextOdds);
                tvProbability = (TextView) view.findViewById(R.id.tvProbability);
                tvCurLotteryLevel.setText(level);
                tvCurOdds.setText(String.format(getString(R.string.prize_probability), rate + "%"));
                // The next level is the current one plus one. With level "1" the popup shows level
                // 2, the odds from Constants.LEVEL_TWO and a gain of LEVEL_TWO minus LEVEL_ONE.
                int digLevel = Integer.valueOf(level);
                int vl = ++digLevel;
                tvNextLevel.setText(String.valueOf(vl));
                switch (vl) {
                    case 2:
                        tvNextOdds.setText(String.format(getString(R.string.prize_probability), Constants.LEVEL_TWO + "%"));
                        tvProbability.setText(String.valueOf(Constants.LEVEL_TWO - Constants.LEVEL_ONE));
                        break;
                    case 3:
                        tvNextOdds.setText(String.format(getString(R.string.prize_probability), Constants.LEVEL_THREE + "%"));
                        tvProbability.setText(String.valueOf(Constants.LEVEL_THREE - Constants.LEVEL_TWO));
                        break;
                    // Any other next level shows the current rate and leaves the gain text as the
                    // layout has it. Level "3" never reaches this popup, because onViewClicked
                    // draws at once at that level.
                    default:
                        tvNextOdds.setText(String.format(getString(R.string.prize_probability), rate + "%"));
                        break;
                }
                ivClose2.setOnClickListener(popListener);
                tvUseImmediately.setOnClickListener(popListener);
                tvUpdateLottery.setOnClickListener(popListener);
                break;
        }
    }

    @OnClick({R.id.ivLotteryOperate, R.id.backline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.ivLotteryOperate:
                // With a ticket at level "3" the draw starts at once, and at any other level the
                // use popup opens first. Without a ticket the share popup opens.
                if (haveLottery) {
                    if (level.equals("3")) {
                        if (mPresenter != null)
                            mPresenter.doStartLottery();
                    } else {
                        showUpPop(R.layout.pop_use_lottery);
                    }
                } else
                    showUpPop(R.layout.popup_share_to_dig);
                break;
        }
    }

    protected View.OnClickListener popListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Set on every popup tap before the id switch, including close taps.
            Constants.WXFLAG = 4;
            switch (view.getId()) {
                // Each share button sends the same invite link and images; only the share target
                // differs.
                case R.id.tvWeChat:
                    MainUtil.shareToInviteFriends(LotteryActivity.this, "http://a.app.qq.com/o/simple.jsp?pkgname=com.demayx.wa", R.mipmap.invite_img, R.drawable.splash_banner, SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.tvFriendCircle:
                    MainUtil.shareToInviteFriends(LotteryActivity.this, "http://a.app.qq.com/o/simple.jsp?pkgname=com.demayx.wa", R.mipmap.invite_img, R.drawable.splash_banner, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.tvQQ:
                    MainUtil.shareToInviteFriends(LotteryActivity.this, "http://a.app.qq.com/o/simple.jsp?pkgname=com.demayx.wa", R.mipmap.invite_img, R.drawable.splash_banner, SHARE_MEDIA.QQ);
                    break;
                case R.id.tvQQSpace:
                    MainUtil.shareToInviteFriends(LotteryActivity.this, "http://a.app.qq.com/o/simple.jsp?pkgname=com.demayx.wa", R.mipmap.invite_img, R.drawable.splash_banner, SHARE_MEDIA.QZONE);
                    break;
                case R.id.tvUseImmediately: {
                    // After a stamp win the user goes to the dig-treasure screen and this one
                    // closes. Otherwise the prize popup is swapped for the share popup, dismissed
                    // first because showUpPop ignores calls while a popup is showing.
                    if (dataBean.getStamp() > 0) {
                        UIHelper.showDigTreasureActivity(LotteryActivity.this);
                        popupWindow.dismiss();
                        finish();
                    } else {
                        popupWindow.dismiss();
                        showUpPop(R.layout.popup_share_to_dig);
                    }
                    break;
                }
                case R.id.tvUpdateLottery:
                    popupWindow.dismiss();
                    showUpPop(R.layout.popup_share_to_dig);
                    break;
                case R.id.tvGetLottery:
                    popupWindow.dismiss();
                    // The draw result comes back through onSetData, which opens the prize popup.
                    popupWindow = null;
                    if (mPresenter != null)
                        mPresenter.doStartLottery();
                    break;
                case R.id.llRoot:
                    popupWindow.dismiss();
                    break;
                // The prize popup and the use popup share this close id.
                case R.id.ivClose:
                    popupWindow.dismiss();
                    break;
            }
        }
    };
    boolean getPrize = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadData() {
        // Relies on mPresenter already being set, which is why bindViews calls this last.
        mPresenter.doGetLotteryList();
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onSetData(int flag, List<?> mlist, String msg) {
        switch (flag) {
            // lottery list loaded
            case 73:
                // DiffCallback.create is given the old list, the new list and the adapter before
                // oldItems changes, so it still sees the previous contents. The list is then
                // cleared and refilled in place, not reassigned, so the same object stays the base
                // for the next diff.
                Items newTmp = new Items(mlist);
                DiffCallback.create(oldItems, newTmp, adapter);
                oldItems.clear();
                oldItems.addAll(newTmp);
                break;
            // lottery drawn, show the result
            case 72:
                // An empty result shows no popup and keeps any earlier dataBean.
                if (mlist.size() == 0)
                    return;
                dataBean = (LotteryBean.DataBean) mlist.get(0);
                showUpPop(R.layout.pop_get_prize);
                break;
        }
    }

    @Override
    public void onShowNetError(String msg) {

    }

    @Override
    public void setPresenter(ILotteryodule.Presenter presenter) {
        // Only a null argument leads to a new LotteryPresenter built with this view.
        if (presenter == null) {
            mPresenter = new LotteryPresenter(this);
        }
    }

}
