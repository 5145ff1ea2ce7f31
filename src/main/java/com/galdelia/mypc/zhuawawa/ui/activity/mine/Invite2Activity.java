/*
 * Invite screen that shares one fixed download link through MainUtil.shareToInviteFriends to one
 * of four share targets, chosen by the tapped button, and closes when the back row is tapped. The
 * router can open it by its route path, and view binding happens in bindViews rather than in
 * loadViewLayout.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luojilab.router.facade.annotation.RouteNode;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

/**
 * 邀请好友
 */
@RouteNode(path = "/my/invite", desc = "我的宝贝页面")
public class Invite2Activity extends SwipeBackActivity {
    @BindView(R.id.tvWeChat)
    TextView tvWeChat;
    @BindView(R.id.tvFriendsCircle)
    TextView tvFriendsCircle;
    @BindView(R.id.tvQQ)
    TextView tvQQ;
    @BindView(R.id.tvQQSpace)
    TextView tvQQSpace;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_2invite);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {
        // Binding needs the layout set in loadViewLayout to exist already; the title is set right
        // after binding.
        ButterKnife.bind(this);
        textHeadTitle.setText("邀请好友");
    }

    @OnClick({R.id.tvWeChat, R.id.tvFriendsCircle, R.id.tvQQ, R.id.tvQQSpace,R.id.backline})
    public void onViewClicked(View view) {
        // Set before the switch, so any click, the back row included, leaves WXFLAG at 4.
        Constants.WXFLAG = 4;
        // All four share buttons send this same link.
        String url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.demayx.wa";
        switch (view.getId()) {
            case R.id.tvWeChat:
                // Each share case passes the same link and the same two image resources and
                // differs only in the SHARE_MEDIA target.
                MainUtil.shareToInviteFriends(this, url, R.mipmap.invite_img, R.drawable.splash_banner, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tvFriendsCircle:
                MainUtil.shareToInviteFriends(this, url, R.mipmap.invite_img, R.drawable.splash_banner, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tvQQ:
                MainUtil.shareToInviteFriends(this, url, R.mipmap.invite_img, R.drawable.splash_banner, SHARE_MEDIA.QQ);

                break;
            case R.id.tvQQSpace:
                MainUtil.shareToInviteFriends(this, url, R.mipmap.invite_img, R.drawable.splash_banner, SHARE_MEDIA.QZONE);

                break;
            case R.id.backline:
                finish();
                break;
        }
    }
}
