/*
 * Shows a prize and a receiver address taken from the launching intent, asks the mail presenter
 * for the user's stamp count, and sends a mail request only when that count is above zero. The
 * presenter replies through onSetData: one flag stores stampCount and hides or disables the stamp
 * area, and another shows a toast, closes the screen and posts an RxBus event. With no stamps, a
 * hint dialog opens a full-screen share popup whose buttons all go to popListener. Tapping the
 * address opens AddressManagerActivity, and onActivityResult swaps in the address the user picks.
 * If bindViews has not created mPresenter, processLogic skips the stamp request.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.base.view.PopupWindow.CommonPopupWindow;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressListBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.ExChangeRecord2Bean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.module.mail.IMailModule;
import com.galdelia.mypc.zhuawawa.module.mail.MailPresenter;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.AddressManagerActivity;
import com.galdelia.mypc.zhuawawa.ui.dialog.HintInfoDialog;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.LinkedHashMap;

public class ApplyMailActivity extends SwipeBackActivity implements CommonPopupWindow.ViewInterface, IMailModule.View {

    /**
     * Intent extra keys; ADDRESS_BEAN is read from both the launching intent and the address
     * picker's result intent.
     */
    public static final String ADDRESS_BEAN = "address_bean";
    public static final String TREASURE_BEAN = "treasure_bean";

    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.ivTreasure)
    ImageView ivTreasure;
    @BindView(R.id.tvTreasureName)
    TextView tvTreasureName;
    @BindView(R.id.tvReceiverName)
    TextView tvReceiverName;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.btnApplyMail)
    Button btnApplyMail;
    @BindView(R.id.tvGetStamp)
    TextView tvGetStamp;
    @BindView(R.id.ivStamp)
    ImageView ivStamp;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.llWithoutMail)
    LinearLayout llWithoutMail;
    IMailModule.Presenter mPresenter;
    /**
     * Both beans are set in processLogic; addressBean is replaced when a new address comes back,
     * so a later apply request uses the latest choice.
     */
    ExChangeRecord2Bean.DataBean.ListBean prizeBean;
    AddressListBean.DataBean addressBean;
    private CommonPopupWindow popupWindow;
    private static final int REQUEST_GET_RECEIVER_ADDRESS = 10001;
    /**
     * Starts at 0, so the apply button shows the no-stamp dialog until the presenter reports a
     * positive count.
     */
    int stampCount = 0;

    /**
     * Serves the popup's four share buttons and its root; every share call passes the same link
     * and images and differs only in the share target.
     */
    protected View.OnClickListener popListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Set before the switch, so it changes even when the click only dismisses the popup.
            Constants.WXFLAG = 4;
            switch (v.getId()) {

                case R.id.tvWeChat:
                    //分享微信
                    MainUtil.shareToInviteFriends(ApplyMailActivity.this,
                            "http://a.app.qq.com/o/simple.jsp?pkgname=com.demayx.wa",
                            R.mipmap.invite_img,
                            R.drawable.splash_banner,
                            SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.tvQQSpace:
                    //分享QQ空间
                    MainUtil.shareToInviteFriends(ApplyMailActivity.this,
                            "http://a.app.qq.com/o/simple.jsp?pkgname=com.demayx.wa",
                            R.mipmap.invite_img,
                            R.drawable.splash_banner,
                            SHARE_MEDIA.QZONE);
                    break;
                case R.id.tvQQ:
                    //分享QQ好友
                    MainUtil.shareToInviteFriends(ApplyMailActivity.this,
                            "http://a.app.qq.com/o/simple.jsp?pkgname=com.demayx.wa",
                            R.mipmap.invite_img,
                            R.drawable.splash_banner,
                            SHARE_MEDIA.QQ);
                    break;
                case R.id.tvFriendCircle:
                    //分享微信朋友圈
                    MainUtil.shareToInviteFriends(ApplyMailActivity.this,
                            "http://a.app.qq.com/o/simple.jsp?pkgname=com.demayx.wa",
                            R.mipmap.invite_img,
                            R.drawable.splash_banner,
                            SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                // Tapping the popup's full-screen root closes it; popupWindow is set by then
                // because this listener is only attached inside the popup that showUpPop builds.
                case R.id.llRoot:
                    popupWindow.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_apply_mail);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
        textHeadTitle.setText("申请邮寄");
        // The field is still null at this point, so setPresenter creates the MailPresenter.
        setPresenter(mPresenter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // If the intent has no extras, getExtras() returns null and this line throws; a missing
        // bean makes the getter calls below throw NullPointerException.
        addressBean = (AddressListBean.DataBean) getIntent().getExtras().getSerializable(ADDRESS_BEAN);
        prizeBean = (ExChangeRecord2Bean.DataBean.ListBean) getIntent().getExtras().getSerializable(TREASURE_BEAN);
        tvTreasureName.setText(prizeBean.getTitle() + "  " + prizeBean.getDescX());
        ImageLoaderUtils.displayImageCorner(prizeBean.getImg_url(), ivTreasure);
        tvReceiverName.setText(String.format(getString(R.string.receiver), addressBean.getName()));
        tvPhoneNum.setText(String.format(getString(R.string.phone_num), addressBean.getTel()));
        // Area and detail are joined with no separator, so area "X" and detail "Y" display as
        // "XY".
        tvAddress.setText(addressBean.getArea() + addressBean.getDetail());
        if (mPresenter != null) mPresenter.doGetStampCount();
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

    @OnClick({R.id.btnApplyMail, R.id.tvGetStamp, R.id.tvAddress, R.id.backline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                //返回
                finish();
                break;
            case R.id.tvGetStamp:
                showGetStampHintDialog("", "获取邮票的方法");
                break;
            case R.id.btnApplyMail:
                //申请邮寄
                if (stampCount > 0) {
                    Gson gson = new Gson();
                    // LinkedHashMap keeps insertion order, so the JSON body always lists eid
                    // before addr_id.
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("eid", prizeBean.getId());
                    params.put("addr_id", addressBean.getAddr_id());
                    if (mPresenter != null) mPresenter.doApplyMail(gson.toJson(params));
                } else {
                    showGetStampHintDialog("获取邮票的方法", "你还没有邮票，不能包邮");
                }
                break;
            case R.id.tvAddress:
                //选择地址
                Intent intent = new Intent(this, AddressManagerActivity.class);
                intent.putExtra("watch_address_mode", 1);
                // The request code lets onActivityResult tell this result apart from any other.
                startActivityForResult(intent, REQUEST_GET_RECEIVER_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 收件人地址
        if (resultCode == RESULT_OK && requestCode == REQUEST_GET_RECEIVER_ADDRESS) {
            // The chosen address goes into both the local and the field, so the next apply request
            // sends its addr_id.
            AddressListBean.DataBean bean = addressBean = (AddressListBean.DataBean) data.getExtras().getSerializable(ADDRESS_BEAN);
            // These labels are literal strings, while processLogic builds the same texts from
            // R.string formats.
            tvPhoneNum.setText("手机号码：" + bean.getTel());
            tvReceiverName.setText("收货人：" + bean.getName());
            tvAddress.setText(bean.getArea() + bean.getDetail());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showGetStampHintDialog(String title,String content) {
        // The listener ignores confirm, so either dialog button opens the share popup.
        HintInfoDialog hintInfoDialog = new HintInfoDialog(this, title, new HintInfoDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                showUpPop();
            }
        });
        // The content argument is passed to setTitle, and the title argument goes to the
        // constructor.
        hintInfoDialog.setTitle(content);
        hintInfoDialog.setResId(R.mipmap.dialog_no_stamp);
        hintInfoDialog.setRightBtn("立即获取");
        hintInfoDialog.setContentTextColor(R.color.color_996858);
        hintInfoDialog.show();
    }

    public void showUpPop() {
        // Prevents a second popup from stacking while one is visible; a popup that has been
        // dismissed is rebuilt from scratch.
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_share_to_dig)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Receives the popup's inflated layout; only the share layout gets its click listeners.
        if (layoutResId == R.layout.popup_share_to_dig) {
            // This local hides the activity's llRoot field and refers to the popup's own root.
            LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.llRoot);
            TextView tvDigShareHint = (TextView) view.findViewById(R.id.tvDigShareHint);
            tvDigShareHint.setText("邀请好友抽邮票");
            TextView tvWeChat = (TextView) view.findViewById(R.id.tvWeChat);
            final TextView tvFriendsCircle = (TextView) view.findViewById(R.id.tvFriendCircle);
            final TextView tvQQSpace = (TextView) view.findViewById(R.id.tvQQSpace);
            final TextView tvQQ = (TextView) view.findViewById(R.id.tvQQ);
            tvQQSpace.setOnClickListener(popListener);
            tvQQ.setOnClickListener(popListener);
            tvWeChat.setOnClickListener(popListener);
            tvFriendsCircle.setOnClickListener(popListener);
            llRoot.setOnClickListener(popListener);
        }
    }

    @Override
    public void onSetData(int flag, String data) {
        switch (flag) {
            // 申请邮寄结果
            case 71:
                showToast("您的宝贝申请成功，请耐心等候");
                finish();
                // finish() only schedules the close, so the event is still posted after it.
                RxBus.getInstance().post(Integer.valueOf(103), new OperateBean(1, null));
                break;

            // 邮票数量
            case 84:
                // Integer.valueOf throws NumberFormatException if data is not a whole number; for
                // example, "3" gives 3 and hides the no-stamp area.
                stampCount = Integer.valueOf(data);
                if (stampCount > 0) {
                    llWithoutMail.setVisibility(View.GONE);
                } else {
                    ivStamp.setImageResource(R.mipmap.stamp_disenable);
                    showGetStampHintDialog("获取邮票的方法", "你还没有邮票，不能包邮");
                }
                break;
        }
    }

    @Override
    public void setPresenter(IMailModule.Presenter presenter) {
        // A non-null argument is ignored, and a MailPresenter is created only when the argument is
        // null.
        if (presenter == null) mPresenter = new MailPresenter(this);
    }
}
