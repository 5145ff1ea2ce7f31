/*
 * Drives the task screen. Each action calls the user or game service with the shared token on the
 * io scheduler, observes on the main thread and binds to the view's lifecycle. A successful
 * response (code 200) is wrapped in a one-element list, or passed as null for sign-in, and sent to
 * doSetData with an integer tag: 37 for HbConfigInfo, 38 for UserTaskBean, 85 for
 * LotteryCountBean, 39 for sign-in and 40 for ChestOpen. doSetData updates the view and then hides
 * loading. A non-200 code or a stream error goes to doShowNetError, which only hides loading.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket.task;

import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.bean.other.ChestOpen;
import com.galdelia.mypc.zhuawawa.bean.other.HbConfigInfo;
import com.galdelia.mypc.zhuawawa.bean.other.UserTaskBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.LotteryCountBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.http.service.IUserService;
import com.galdelia.mypc.zhuawawa.http.service.IWaLeService;
import com.galdelia.mypc.zhuawawa.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TaskPresenter implements ITaskModule.Presenter {

	private static final String TAG = "TaskPresenter";

	ITaskModule.View mView;

	public TaskPresenter(ITaskModule.View view) {
		this.mView = view;
	}

	@Override
	public void doSetData(int type, List<?> list, String desc) {
		mView.onSetData(type, list, desc);

		//状态更新，代表加载结束。
		mView.onHideLoading();
	}

	@Override
	public void doShowNetError(String msg) {
		// The message is not forwarded; any failure only ends the loading state so the view stops
		// waiting.
		mView.onHideLoading();
	}

	@Override
	public void doRefresh(String... args) {

	}

	@Override
	public void doGetAllData(String... args) {
		// Only this action shows loading itself; the offline path, errors and each successful
		// response with data later hide it.
		mView.onShowLoading();

		// When offline, no request is started, and doShowNetError(null) just hides the loading
		// indicator shown above.
		if (!NetworkUtil.isConnected(BaseApplication.getInstance())) {
			doShowNetError(null);
			return;
		}

		IUserService iUserService = RetrofitFactory.getInstance().getIUserService();
		IWaLeService iWaLeService = RetrofitFactory.getInstance().getIWaLeService();

		// merge subscribes to all three requests at once and emits each response as it arrives, in
		// no fixed order, so the consumer below runs once per response. An error from any source
		// ends the whole stream, and responses not yet delivered are dropped.
		Observable.merge(
				iUserService.getHBConfig(Constants.TOKEN),
				iUserService.getTasks(Constants.TOKEN),
				iWaLeService.getLotteryCount(Constants.TOKEN)
		)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(mView.bindAutoDispose())
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) {
						// Responses are told apart by their runtime type. Each branch checks for
						// code 200 and non-null data before forwarding, so a response with null
						// data neither updates the view nor hides loading.
						if (o instanceof HbConfigInfo) {
							HbConfigInfo hbConfigInfo = (HbConfigInfo) o;

							if (hbConfigInfo.getCode() != 200) {
								doShowNetError(hbConfigInfo.getDesc());
							} else {
								if (hbConfigInfo.getData() != null) {
									String desc = hbConfigInfo.getDesc();
									List<HbConfigInfo> list;
									list = new ArrayList<>();
									list.add((HbConfigInfo) o);
									// Every successful branch calls doSetData, so loading is
									// hidden as soon as the first response arrives. For example,
									// if the config arrives first, the task and count responses
									// still update the view afterwards.
									doSetData(37, list, desc);
								}
							}
						}

						if (o instanceof UserTaskBean) {
							UserTaskBean userTaskBean = (UserTaskBean) o;

							if (userTaskBean.getCode() != 200) {
								doShowNetError(userTaskBean.getDesc());
							} else {
								if (userTaskBean.getData() != null) {
									String desc = userTaskBean.getDesc();
									List<UserTaskBean> list;
									list = new ArrayList<>();
									list.add((UserTaskBean) o);
									doSetData(38, list, desc);
								}
							}
						}

						if (o instanceof LotteryCountBean) {
							LotteryCountBean lotteryBeanCount = (LotteryCountBean) o;

							if (lotteryBeanCount.getCode() != 200) {
								doShowNetError(lotteryBeanCount.getDesc());
							} else {
								if (lotteryBeanCount.getData() != null) {
									String desc = lotteryBeanCount.getDesc();
									List<LotteryCountBean> list;
									list = new ArrayList<>();
									list.add((LotteryCountBean) o);
									doSetData(85, list, desc);
								}
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						doShowNetError(throwable.getMessage());
					}
				});
	}


	/**
	 * 签到任务和开宝箱任务是合在一块的。因此将他们写在一块
	 *
	 * @param args
	 */
	@Override
	public void doGetSignInAndTreasureChestData(String... args) {
		// Uses the same request and handling as the HbConfigInfo branch of doGetAllData, including
		// tag 37, but skips the offline check and does not show loading.
		RetrofitFactory.getInstance()
				.getIUserService()
				.getHBConfig(Constants.TOKEN)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(mView.bindAutoDispose())
				.subscribe(new Consumer<HbConfigInfo>() {
					@Override
					public void accept(HbConfigInfo hbConfigInfo) throws Exception {
						if (hbConfigInfo.getCode() != 200) {
							doShowNetError(hbConfigInfo.getDesc());
						} else {
							if (hbConfigInfo.getData() != null) {
								String desc = hbConfigInfo.getDesc();
								List<HbConfigInfo> list;
								list = new ArrayList<>();
								list.add(hbConfigInfo);
								doSetData(37, list, desc);
							}

						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) {
						doShowNetError(throwable.getMessage());
					}
				});
	}

	@Override
	public void doGetTaskData(String... args) {

	}

	@Override
	public void doGetUserInviteData(String... args) {

	}

	@Override
	public void doSignIn(String... args) {
		RetrofitFactory.getInstance().getIUserService().signIn(Constants.TOKEN)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(mView.bindAutoDispose())
				.subscribe(new Consumer<JsonObject>() {
					@Override
					public void accept(JsonObject jsonObject) throws Exception {
						// The raw JsonObject is read by key. If the code or desc field is missing,
						// get returns null and this line throws, and RxJava routes the exception
						// to the error consumer below.
						int code = jsonObject.get("code").getAsInt();
						String desc = jsonObject.get("desc").getAsString();
						if (code != 200) {
							doShowNetError(desc);
						} else {
							// A successful sign-in carries no payload, so the view receives tag 39
							// with a null list and only the desc text.
							doSetData(39, null, desc);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) {
						doShowNetError(throwable.getMessage());
					}
				});
	}

	@Override
	public void doOpenTreasureChest(String... args) {
		RetrofitFactory.getInstance().getIUserService().openTreasureChest(Constants.TOKEN)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(mView.bindAutoDispose())
				.subscribe(new Consumer<ChestOpen>() {
					@Override
					public void accept(ChestOpen chestOpen) throws Exception {
						if (chestOpen.getCode() != 200) {
							doShowNetError(chestOpen.getDesc());
						} else {
							String desc = chestOpen.getDesc();
							// The whole chest response is wrapped, not just its data, and tagged
							// 40 for the view.
							List<ChestOpen> list = new ArrayList<>();
							list.add(chestOpen);
							doSetData(40, list, desc);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) {
						doShowNetError(throwable.getMessage());
					}
				});
	}
}
