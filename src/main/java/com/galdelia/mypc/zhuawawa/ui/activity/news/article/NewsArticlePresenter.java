/*
 * Loads pages of news items for one channel and passes them to the view it was built with.
 * doRefresh and doLoadMoreData each build a JSON body holding offset, limit and channel, then call
 * doLoadData, which posts it on an IO thread and handles the reply on the main thread. A reply
 * with items goes through doSetAdapter, which appends them to dataList and advances loadedCount,
 * the offset that the next doLoadMoreData sends. doRefresh resets both and shows the loading
 * indicator; doSetAdapter, doShowNoMore and doShowNetError each hide it.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.news.article;

import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.bean.other.Newslist;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewsArticlePresenter implements INewsArticle.Presenter {
    private static final String TAG = "NewsArticlePresenter";
    private INewsArticle.View view;
    /**
     * Holds every item loaded since the last refresh; the view is handed this same list on each
     * update.
     */
    private List<Newslist.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Count of items received since the last refresh, used as the next page's offset.
     */
    private int loadedCount = 0;
    private Gson gson = new Gson();


    public NewsArticlePresenter(INewsArticle.View view) {
        this.view = view;

    }

    @Override
    public void doLoadData(String... strings) {
        // With no connection, the view gets the error message and no request is sent.
        if (!NetworkUtil.isConnected(BaseApplication.getInstance())) {
            doShowNetError(BaseApplication.getInstance().getString(R.string.check_network_link));
            return;
        }
        // Once more than 150 items are held, the next load drops them first, so the view then
        // shows only the new page; loadedCount is not reset here, so later offsets keep counting
        // past the dropped items.
        if (dataList.size() > 150) {
            dataList.clear();
        }
        // strings[0] must be the JSON body built by doRefresh or doLoadMoreData; calling with no
        // arguments throws ArrayIndexOutOfBoundsException.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strings[0]);
        (Constants.isPsStutas ? RetrofitFactory.getInstance().getIBasicPostService().getNewsPSList(Constants.TOKEN, body) :
                RetrofitFactory.getInstance().getIBasicPostService().getNewsList(Constants.TOKEN, body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<Newslist>() {
                    @Override
                    public void accept(Newslist newsBean) {
                        // Items are appended only if the code is 200 and the data has a positive
                        // count and a non-empty list; a 200 reply failing any of these is treated
                        // as no more data, and any other code shows the reply's desc text as the
                        // error.
                        if (newsBean.getCode() == 200) {
                            if (newsBean.getData() != null && newsBean.getData().getCount() > 0 && newsBean.getData().getList() != null && newsBean.getData().getList().size() > 0) {
                                doSetAdapter(newsBean.getData().getList());
                            } else {
                                doShowNoMore();
                            }
                        } else {
                            doShowNetError(newsBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport and parsing failures land here, and the view shows the
                        // exception message.
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void doLoadMoreData(String s) {
        Gson gson = new Gson();
        LinkedHashMap map = new LinkedHashMap();
        // offset is the number of items loaded since the last refresh. With 20 items, the request is
        // {"offset":20,"limit":10,"channel":n}. s must parse as an int, or NumberFormatException
        // is thrown.
        map.put("offset", loadedCount);
        map.put("limit", 10);
        map.put("channel", Integer.valueOf(s));

        String params = gson.toJson(map);
        doLoadData(params);
    }

    @Override
    public void doSetAdapter(List<Newslist.DataBean.ListBean> list) {
        // Items are appended, never replaced, and the whole accumulated list is passed on; after
        // pages of 10 and 10, the view receives 20 items and loadedCount is 20.
        dataList.addAll(list);
        loadedCount += list.size();
        view.onSetData(0, dataList, "");
        view.onHideLoading();
    }

    @Override
    public void doRefresh(String... strings) {
        if (dataList.size() != 0) {
            dataList.clear();
        }
        // Because the list was just cleared, the offset below is 0; refreshing channel "3" sends
        // {"offset":0,"limit":10,"channel":3}. strings[0] must parse as an int.
        loadedCount = 0;
        view.onShowLoading();
        LinkedHashMap map = new LinkedHashMap();
        map.put("offset", dataList.size());
        map.put("limit",10);
        map.put("channel", Integer.valueOf(strings[0]));
        String params = gson.toJson(map);
        doLoadData(params);
    }

    @Override
    public void doShowNetError(String msg) {
        view.onHideLoading();
        view.onShowNetError(msg);
    }

    @Override
    public void doShowNoMore() {
        view.onHideLoading();
        view.onShowNoMore();
    }
}
