/*
 * Declares the lottery screen contract: the presenter starts a draw or fetches draw records and
 * pushes each result back to the view's onSetData, tagged by an integer data type.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket.lottery;

import com.galdelia.mypc.zhuawawa.base.base.IBasePresenter;
import com.galdelia.mypc.zhuawawa.base.base.IBaseView;

import java.util.List;

public interface ILotteryodule {

	interface Presenter extends IBasePresenter {
		void doStartLottery(String... args);

		void doGetLotteryList(String... args);

		void doSetData(int dataType, List<?> list, String desc);
	}

	interface View extends IBaseView<Presenter> {
		void onSetData(int dataType, List<?> list, String desc);

		void onLoadData();
	}
}
