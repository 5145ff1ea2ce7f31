/*
 * Shows one news channel's articles in a RecyclerView and pages them from the scroll position. The
 * channel id travels in the fragment arguments under TAG and is read back in initData. fetchData
 * starts a refresh, and scrolling down to the last row asks the presenter for the next page. Every
 * answer comes through onSetData as the full list so far, which is diffed into oldItems, the list
 * the adapter was built on, while canLoadMore keeps paging off between a request and its answer.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.news.article;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdelia.mypc.zhuawawa.base.BaseListFragment;
import com.galdelia.mypc.zhuawawa.base.utils.DiffCallback;
import com.galdelia.mypc.zhuawawa.ui.adapter.Register;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.CostomItemDecoration;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One news channel page of NewsTabLayout: the channel's articles, refreshed on pull-down and paged
 * when the list is scrolled to its end.
 */
public class NewsArticleView extends BaseListFragment<INewsArticle.Presenter> implements INewsArticle.View {
    private static final String TAG = "NewsArticleView";
    /**
     * Read from the arguments in initData and passed to every presenter request.
     */
    private String channelId;
    /**
     * False while a page is on its way or after the presenter reported that no more pages exist.
     */
    private boolean canLoadMore = false;

    public static NewsArticleView newInstance(String channelId) {
        Bundle bundle = new Bundle();
        // TAG doubles as the argument key, and initData reads the id back with the same key.
        bundle.putString(TAG, channelId);
        NewsArticleView view = new NewsArticleView();
        view.setArguments(bundle);
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The adapter is built on oldItems itself, so onSetData changes what it shows by editing
        // that list in place.
        adapter = new MultiTypeAdapter(oldItems);
        Register.registerNewsArticleItem(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new CostomItemDecoration(getActivity(), 0));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Fires only on downward scrolls once the last visible row is the last item; with
                // 20 items, a last visible position of 19 triggers a load.
                if (dy > 0 && canLoadMore && presenter != null
                        && layoutManager.findLastVisibleItemPosition() >= oldItems.size() - 1) {
                    // Cleared before the request so further scroll events can't ask for the same
                    // page again; onSetData sets it back.
                    canLoadMore = false;
                    presenter.doLoadMoreData(channelId);
                }
            }
        });
    }

    @Override
    protected void initData() throws NullPointerException {
        channelId = getArguments().getString(TAG);
    }

    @Override
    public void fetchData() {
        super.fetchData();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.doRefresh(channelId);
        }
    }

    @Override
    public void setPresenter(INewsArticle.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new NewsArticlePresenter(this);
        }
    }

    /**
     * The presenter always hands over every article loaded so far, so the list is replaced.
     */
    @Override
    public void onSetData(int pageIndex, List<?> data, String num) {
        Items newItems = new Items(data);
        // Diffs against oldItems while it still holds the old rows, so this must come before clear
        // and addAll.
        DiffCallback.create(oldItems, newItems, adapter);
        oldItems.clear();
        oldItems.addAll(newItems);
        // Paging stays off until the first page has arrived, since the field starts false.
        canLoadMore = true;
    }
}
