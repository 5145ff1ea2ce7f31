/*
 * Declares the task screen contract: the presenter loads sign-in, chest, task and lottery-count
 * data or performs sign-in and chest opening, then reports each result through the view's
 * onSetData with an integer type tag.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket.task;

import com.galdelia.mypc.zhuawawa.base.base.IBasePresenter;
import com.galdelia.mypc.zhuawawa.base.base.IBaseView;

import java.util.List;

public interface ITaskModule {
	interface Presenter extends IBasePresenter {
		void doGetSignInAndTreasureChestData(String... args);

		void doGetAllData(String... args);

		void doGetTaskData(String... args);

		void doGetUserInviteData(String... args);

		void doSignIn(String... args);

		void doOpenTreasureChest(String... args);

		void doSetData(int type, List<?> list, String desc);
	}

	interface View extends IBaseView<Presenter> {
		void onSetData(int type, List<?> list, String desc);

		void onLoadData();
	}
}
