/*
 * Base for a pull-to-refresh list screen. initView finds the list and the optional refresh layout,
 * and makes this fragment the refresh listener. fetchData, which the lazy-load parent runs once,
 * only turns the spinner on; subclasses do the loading and refreshing themselves. The list-view
 * callbacks toggle the spinner, and a network error shows its text as a toast and hides the
 * spinner. onShowNoMore edits the tail of oldItems, the list the subclass's adapter shows.
 */
package com.galdelia.mypc.zhuawawa.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.IBaseListView;
import com.galdelia.mypc.zhuawawa.base.base.IBasePresenter;
import com.galdelia.mypc.zhuawawa.base.base.LazyLoadFragment;
import com.galdelia.mypc.zhuawawa.base.bean.LoadingBean;
import com.galdelia.mypc.zhuawawa.base.bean.LoadingEndBean;
import com.galdelia.mypc.zhuawawa.base.utils.SettingUtil;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * =========================================================
 * 描述：下拉刷新列表 Fragment 基类
 * <p>
 * The default layout (fragment_list) holds a SwipeRefreshLayout (refresh_layout), the RecyclerView
 * (recyclerView) and an empty hint (tvEmptyView). Subclasses create the adapter over oldItems in
 * initView after calling super, and load their data in fetchData after calling super.
 * ==========================================================
 */
public abstract class BaseListFragment<T extends IBasePresenter> extends LazyLoadFragment<T>
        implements IBaseListView<T>, SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected MultiTypeAdapter adapter;
    /**
     * The subclass's adapter shares this list, and onShowNoMore edits it in place, so the adapter
     * must be built over this same instance.
     */
    protected Items oldItems = new Items();

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip a
        // full relayout on each update.
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        // A layout without refresh_layout leaves the field null, and each spinner method checks
        // for that.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(SettingUtil.getInstance().getColor());
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * 第一次可见：显示加载中，子类随后发起请求
     */
    @Override
    public void fetchData() {
        onShowLoading();
    }

    /**
     * 下拉刷新或双击标签时重新加载
     */
    @Override
    public abstract void onRefresh();

    @Override
    public void onShowLoading() {
        if (swipeRefreshLayout != null) {
            // setRefreshing is posted to the view's queue, so it runs on the main thread after any
            // pending layout.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void onHideLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onShowNetError(String type) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), type, Toast.LENGTH_SHORT).show();
        }
        onHideLoading();
    }

    /**
     * 没有更多数据：去掉末尾的"加载中"，列表非空时在末尾加"没有更多"
     */
    @Override
    public void onShowNoMore() {
        if (adapter == null) {
            return;
        }
        // Drops a trailing loading row, then adds the end row only if something remains and the
        // last row is not already an end row. For example, [a, b, Loading] becomes [a, b, End],
        // [Loading] alone becomes empty with no end row, and a repeat call adds nothing.
        if (oldItems.size() > 0 && oldItems.get(oldItems.size() - 1) instanceof LoadingBean) {
            oldItems.remove(oldItems.size() - 1);
        }
        if (oldItems.size() > 0 && !(oldItems.get(oldItems.size() - 1) instanceof LoadingEndBean)) {
            oldItems.add(new LoadingEndBean(getString(R.string.list_no_more)));
        }
        adapter.notifyDataSetChanged();
    }
}
