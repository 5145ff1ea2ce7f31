/*
 * Runs the lottery screen's network calls. Each request sends the shared token, runs on the io
 * scheduler, delivers on the main thread and is tied to the view's lifecycle through
 * bindAutoDispose. A response with code 200 is wrapped as a list and passed to doSetData, which
 * updates the view and then hides loading. Any other code, or a stream error, goes to
 * doShowNetError, which only hides loading. The view must be given to the constructor before any
 * request is made.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket.lottery;

import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.bean.treasure.LotteryBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.LotteryRecordBean;
import com.galdelia.mypc.zhuawawa.common.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 抽奖的presenter
 */

public class LotteryPresenter implements ILotteryodule.Presenter {

	private static final String TAG = "LotteryPresenter";

	ILotteryodule.View mView;

	public LotteryPresenter(ILotteryodule.View view) {
		this.mView = view;
	}

	@Override
	public void doGetLotteryList(String... args) {
		RetrofitFactory.getInstance().getIWaLeService().getLotteryRecordList(Constants.TOKEN)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(mView.bindAutoDispose())
				.subscribe(new Consumer<LotteryRecordBean>() {
					@Override
					public void accept(LotteryRecordBean lotteryRecordBean) throws Exception {
						if (lotteryRecordBean.getCode() != 200) {
							doShowNetError(lotteryRecordBean.getDesc());
						} else {
							List<?> data = lotteryRecordBean.getData();
							// Tag 73 marks record-list data so the view's onSetData can tell it
							// apart from a draw result, which uses 72.
							doSetData(73, data, lotteryRecordBean.getDesc());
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
	public void doRefresh(String... args) {

	}

	@Override
	public void doStartLottery(String... args) {
		RetrofitFactory.getInstance()
				.getIWaLeService()
				.startLottery(Constants.TOKEN)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(mView.bindAutoDispose())
				.subscribe(new Consumer<LotteryBean>() {
					@Override
					public void accept(LotteryBean lotteryBean) throws Exception {
						if (lotteryBean.getCode() != 200) {
							doShowNetError(lotteryBean.getDesc());
						} else {
							String desc = lotteryBean.getDesc();
							// The single draw result is wrapped in a one-element list to fit the
							// shared onSetData signature, which takes a List.
							List<Object> data = new ArrayList<>();
							data.add(lotteryBean.getData());
							doSetData(72, data, desc);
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
	public void doSetData(int dataType, List<?> list, String desc) {
		// The view gets the data before loading is hidden, so it never shows a finished state with
		// stale content.
		mView.onSetData(dataType, list, desc);

		mView.onHideLoading();
	}

	@Override
	public void doShowNetError(String message) {
		// The message is not passed to the view; a failure only ends the loading state.
		mView.onHideLoading();
	}
}
