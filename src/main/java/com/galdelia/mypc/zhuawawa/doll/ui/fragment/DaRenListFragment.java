/*
 * Shows the leaderboard for one award as a list. newInstance stores the award id under the TAG
 * key. initData reads the id back, wires a MultiTypeAdapter over oldItems with the leaderboard row
 * types, and starts the load. Results arrive from the presenter through onSetData, which merges
 * them into oldItems. The loading, no-more and error callbacks do nothing.
 */
package com.galdelia.mypc.zhuawawa.doll.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.base.base.BaseFragment;
import com.galdelia.mypc.zhuawawa.base.utils.DiffCallback;
import com.galdelia.mypc.zhuawawa.doll.R;
import com.galdelia.mypc.zhuawawa.doll.common.Constants;
import com.galdelia.mypc.zhuawawa.doll.module.doll.detail.DollDetailPresenter;
import com.galdelia.mypc.zhuawawa.doll.module.doll.detail.IDollDetailModule;
import com.galdelia.mypc.zhuawawa.doll.util.Register;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DaRenListFragment extends BaseFragment<IDollDetailModule.Presenter> implements IDollDetailModule.View {

    public static String TAG = "DaRenListFragment";
    RecyclerView rvDarenBoard;
    protected MultiTypeAdapter adapter;
    /**
     * This list is the adapter's data source; it is refilled in place on each result and never
     * reassigned.
     */
    protected Items oldItems = new Items();
    private int awardId;

    /*接收参数*/
    public static DaRenListFragment newInstance(int awardId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAG, awardId);
        DaRenListFragment fragment = new DaRenListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /*加载布局*/
    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_daren;
    }
    /*视图绑定*/
    @Override
    protected void initView(View view) {
        rvDarenBoard = view.findViewById(R.id.rvDarenBoard);
    }

    /*初始化数据*/
    @Override
    protected void initData() throws NullPointerException {
        awardId = getArguments().getInt(TAG);
        adapter = new MultiTypeAdapter(oldItems);
        // The leaderboard row types are registered before the adapter is attached, so the first
        // rows to arrive already have their binders.
        Register.registerDaRenListItem(adapter);
        rvDarenBoard.setAdapter(adapter);
        rvDarenBoard.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The request goes out at once, so presenter must be in place by the time initData runs.
        onLoadData();
    }

    /*加载数据*/
    @Override
    public void onLoadData() {
        Gson gson = new Gson();
        Map<String, Object> option = new LinkedHashMap<>();
        option.clear();
        // The award id is the only filter sent; for award 7 the body is {"award_id":7}, with no
        // paging fields.
        option.put("award_id",awardId);
        presenter.doDaRenList(gson.toJson(option));
    }

    /*简要提醒*/
    @Override
    public void onHintInfo(int tag, String data) {
        Toast.makeText(getActivity(), data, Toast.LENGTH_SHORT).show();
    }

    /*数据绑定*/
    @Override
    public void onSetData(int tag, List<?> data, String message) {
       /*达人榜结果*/
       if (tag == Constants.RequestApiNum.REQUEST_DAREN_BOARD) {
           // Only results tagged REQUEST_DAREN_BOARD are applied here.
           Items newItems=new Items(data);
           // DiffCallback.create receives the previous rows, the new rows and the adapter, before
           // oldItems is overwritten.
           DiffCallback.create(oldItems,newItems,adapter);
           oldItems.clear();
           // Clearing and refilling the same object keeps the adapter bound to the updated rows.
           oldItems.addAll(newItems);
       }

    }
    /*数据加载完毕*/
    @Override
    public void onShowNoMore() {

    }

    /*网络异常*/
    @Override
    public void onShowNetError(String errorMsg) {

    }

    /*加载页面*/
    @Override
    public void onShowLoading() {

    }

    /*隐藏页面*/
    @Override
    public void onHideLoading() {

    }

    /*注册Presenter*/
    @Override
    public void setPresenter(IDollDetailModule.Presenter presenter) {
        // A DollDetailPresenter is built only when null is passed; a supplied presenter is not
        // assigned.
        if (presenter == null) {
            this.presenter = new DollDetailPresenter(this);
        }

    }
}
