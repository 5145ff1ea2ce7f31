/*
 * Shows the user's profile page. On view creation, on a call to updateUserInfo(), and whenever the
 * fragment becomes visible again, it fetches user info with the stored token. On success it fills
 * in the name, id, avatar, invite count and coin balance and builds the share link that the WEIXIN
 * and WEIXIN_CIRCLE buttons use. One click handler routes taps to activities through UIHelper, to
 * a dialog, or to a share action. Responses arrive on the main thread and are disposed at
 * ON_DESTROY through AutoDispose, while the ButterKnife bindings are released in onDestroyView.
 */
package com.galdelia.mypc.zhuawawa.ui.fragment;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.common.ClientConfig;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialogwan;
import com.galdelia.mypc.zhuawawa.utils.GlideCircleTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MineFragment extends Fragment {
	@BindView(R.id.head_icon)
	ImageView headIcon;
	@BindView(R.id.myhead)
	ImageView myhead;
	@BindView(R.id.gold)
	TextView gold;
	@BindView(R.id.uid)
	TextView uid;
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.question)
	TextView question;


	@BindView(R.id.myabsente)
	LinearLayout myabsente;
	@BindView(R.id.setting)
	LinearLayout setting;
	@BindView(R.id.backline)
	LinearLayout backline;
	@BindView(R.id.edit_info)
	TextView editInfo;

	@BindView(R.id.weixin)
	ImageView weixin;
	@BindView(R.id.friends)
	ImageView friends;
	@BindView(R.id.weibo)
	ImageView weibo;
	@BindView(R.id.qq)
	ImageView qq;

	@BindView(R.id.invite)
	LinearLayout invite;
	@BindView(R.id.feedback)
	LinearLayout giveout;
	@BindView(R.id.xinrenhb)
	LinearLayout tixian;

	@BindView(R.id.introduce)
	TextView introduce;

	@BindView(R.id.valid)
	TextView valid;

	@BindView(R.id.zhuanqian_course)
	LinearLayout tixianrecord;
	/**
	 * Set from the latest successful user-info response; null until one arrives.
	 */
	String invitecode = null;

	@BindView(R.id.layout_header)
	RelativeLayout layoutHeader;
	@BindView(R.id.mymoney)
	LinearLayout receive;
	@BindView(R.id.question_1)
	TextView question1;

	@BindView(R.id.balance)
	TextView balance;

	@BindView(R.id.xian)
	TextView xian;
	@BindView(R.id.textHeadTitle)
	TextView textHeadTitle;

	/**
	 * web stays null until user info loads, and until then both share buttons do nothing.
	 */
	private UMImage imagelocal;
	private UMWeb web;
	/**
	 * share_media targets WEIXIN and share_media_1 targets WEIXIN_CIRCLE; both are resolved once
	 * in onCreateView.
	 */
	private SHARE_MEDIA share_media;
	private SHARE_MEDIA share_media_1;
	private Unbinder unbinder;

	private UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
		}

		@Override
		public void onResult(SHARE_MEDIA share_media) {

		}

		@Override
		public void onError(SHARE_MEDIA share_media, Throwable throwable) {

		}

		@Override
		public void onCancel(SHARE_MEDIA share_media) {

		}
	};

	/**
	 * Binds views before any use, prepares the share platforms and icon image, then starts the
	 * user-info request. The response can arrive after this method returns, which is why the
	 * subscriber checks that views are still bound.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mine, container, false);
		// The Unbinder is kept so onDestroyView can clear the bound fields; the name != null check
		// in doGetUserInfo relies on that clearing.
		unbinder = ButterKnife.bind(this, view);
		share_media = SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform;
		share_media_1 = SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform;
		imagelocal = new UMImage(getActivity(), R.drawable.icon);
		imagelocal.setThumb(new UMImage(getActivity(), R.drawable.icon));
		doGetUserInfo(ClientConfig.getString(ClientConfig.USER_TOKEN));
		return view;
	}

	/**
	 * 更新用户信息
	 */
	public void updateUserInfo() {
		// Re-reads the token on each call, so a token saved since the last load is used.
		doGetUserInfo(ClientConfig.getString(ClientConfig.USER_TOKEN));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Fragments switched with show and hide do not get onCreateView again, so the profile
		// reloads each time this one becomes visible; hiding triggers nothing.
		if (!hidden) {
			doGetUserInfo(ClientConfig.getString(ClientConfig.USER_TOKEN));
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check and reset make a repeated onDestroyView harmless, since unbinding twice
		// throws.
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	/**
	 * Every id listed must exist in fragment_mine, because ButterKnife treats each as required;
	 * zhaomu, zixun, mywabao and myhome have no field and are bound only for clicks.
	 */
	@OnClick({R.id.setting, R.id.edit_info, R.id.weixin, R.id.friends, R.id.zhuanqian_course,R.id.question_1, R.id.invite, R.id.feedback,
			R.id.xinrenhb, R.id.introduce, R.id.zhaomu,R.id.mymoney,R.id.myabsente,R.id.zixun,R.id.mywabao,R.id.myhome})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.zhuanqian_course:
				UIHelper.showQueusActivity(getActivity(), "赚钱攻略");
				break;
			case R.id.invite:
			// invite and zhaomu fall through to the same destination.
			case R.id.zhaomu:
				UIHelper.showInviteActivity(getActivity());
				break;
			case R.id.edit_info:
				UIHelper.showEditinfoActivity(getActivity());
				break;

			case R.id.weixin:
				// web is built only after a successful user-info load, so a tap before that is
				// ignored.
				if(web==null){
					return;
				}
				// The static flag is set to 4 before each share; both share buttons write the same
				// value.
				Constants.WXFLAG = 4;
				// Shares the current web link to the platform resolved in onCreateView.
				new ShareAction(getActivity()).withMedia(web).setPlatform(share_media) .setCallback(shareListener)
						.share();
				break;
			case R.id.friends:
				if(web==null){
					return;
				}
				Constants.WXFLAG = 4;
				new ShareAction(getActivity()).withMedia(web).setPlatform(share_media_1) .setCallback(shareListener)
						.share();
				break;

			case R.id.xinrenhb:
				UIHelper.showMainActivity(getActivity(), "Hongbao");
				break;
			case R.id.feedback:
				UIHelper.showTousuActivity(getActivity());
				break;

			case R.id.introduce:
				// A new dialog is created on every tap.
				Dialogwan d = new Dialogwan(getActivity());
				d.showDialog();
				break;
			case R.id.mywabao://我的娃宝
				UIHelper.showMytreasureActivity(getActivity());
				break;
			case R.id.mymoney:
				UIHelper.showMymoneyActivity(getActivity());
				break;
			case R.id.myabsente:
				UIHelper.showMyminerActivity(getActivity());
				break;
			case R.id.zixun:
				//资讯入口
				UIHelper.showQunnewsActivity(getActivity());
				break;
			case R.id.setting:
				UIHelper.showSettingActivity(getActivity());
				break;
			case R.id.question_1:
				UIHelper.showQuestionActivity(getActivity());
				break;
			case R.id.myhome://显示个人详情
				UIHelper.showMyhomeActivity(getActivity());
				break;
		}

	}

	/**
	 * Fills the views from a successful response and rebuilds the share link so its title carries
	 * the current invite code.
	 */
	private void updateUserInfo(final UserInfoBean userBean) {
		name.setText(userBean.getData().getUser().getNick_name());
		uid.setText("ID: " + userBean.getData().getUser().getUid());
		// Glide loads the avatar URL into myhead, center-cropped and then shaped by
		// GlideCircleTransform.
		Glide.with(getActivity()).load(userBean.getData().getUser().getAvatar()).centerCrop().transform(new CenterCrop(getActivity()), new GlideCircleTransform(getActivity())).into(myhead);
		// Concatenation makes the value a String, so setText(CharSequence) is used whatever type
		// the getter returns.
		valid.setText("" + userBean.getData().getInvite_record().getValid());
		gold.setText("" + userBean.getData().getUser_assets().getCoin());
		invitecode = userBean.getData().getUser().getInvite_code();
		// A new UMWeb replaces the previous one on every refresh, so later shares carry the latest
		// invite code.
		web=new UMWeb("http://invite.share.example");//用户邀请地址
		web.setTitle("点开领红包，提现秒到账，我的邀请码："+userBean.getData().getUser().getInvite_code());
		web.setThumb(new UMImage(getActivity(), R.drawable.icon));//缩略图
		web.setDescription("看阅读赚红包，每日狂赚1-88元的APP");

	}

	private void doShowNetError(String str) {
	}

	/**
	 * Only token[0] is used; a call with no argument throws ArrayIndexOutOfBoundsException.
	 */
	public void doGetUserInfo(final String... token) {
		// The request runs on the io scheduler and delivers on the main thread so views can be
		// touched; AutoDispose disposes it at ON_DESTROY, dropping any later response.
		RetrofitFactory.getInstance().getIUserService().getUserInfo(token[0])
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.<UserInfoBean>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe(new Consumer<UserInfoBean>() {
					@Override
					public void accept(UserInfoBean userInfoBean) {
						// Views are updated only for code 200 while name is still bound. After
						// onDestroyView the unbinder has nulled name, so a late response takes the
						// error path instead of touching cleared views.
						if (userInfoBean.getCode() == 200 && name != null) {
							updateUserInfo(userInfoBean);
						} else {
							doShowNetError(userInfoBean.getDesc());
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) {
						// Transport failures take the same reporting path as non-200 codes.
						doShowNetError(throwable.getMessage());
					}
				});
	}
}
