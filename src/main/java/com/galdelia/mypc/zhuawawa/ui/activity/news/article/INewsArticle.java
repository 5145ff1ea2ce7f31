package com.galdelia.mypc.zhuawawa.ui.activity.news.article;

import com.galdelia.mypc.zhuawawa.base.base.IBaseListView;
import com.galdelia.mypc.zhuawawa.base.base.IBasePresenter;
import com.galdelia.mypc.zhuawawa.bean.other.Newslist;

import java.util.List;

/**
 * Contract for one news channel's list: the presenter pages v2 post/list (or ps/post/list) and hands
 * the whole accumulated list to the view.
 */
public interface INewsArticle {

    interface View extends IBaseListView<Presenter> {
    }

    interface Presenter extends IBasePresenter {

        /**
         * strings[0] is the JSON request body.
         */
        void doLoadData(String... strings);

        /**
         * Next page of the channel whose id is given.
         */
        void doLoadMoreData(String channelId);

        void doSetAdapter(List<Newslist.DataBean.ListBean> list);

        void doShowNoMore();
    }
}
