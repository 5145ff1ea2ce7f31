/*
 * Lists the catch records for one award. newInstance stores the award id under the TAG key.
 * initData reads the id, points a MultiTypeAdapter at oldItems and registers its row types, then
 * starts the request. onLoadData sends a JSON query to presenter.doGrabRecordList. The presenter
 * answers through onSetData, which diffs the new rows into oldItems.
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

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CatchListFragment extends BaseFragment<IDollDetailModule.Presenter> implements IDollDetailModule.View {
    public static String TAG = "CatchListFragment";
    RecyclerView rvRecordList;
    protected MultiTypeAdapter adapter;
    /**
     * The adapter renders this exact list object, so updates must change its contents in place
     * rather than assigning a new list.
     */
    protected Items oldItems = new Items();
    private int awardId;

    /*接收参数*/
    public static CatchListFragment newInstance(int awardId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAG, awardId);
        CatchListFragment fragment = new CatchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /*布局加载*/
    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_record_list;
    }

    /*绑定视图控件*/
    @Override
    protected void initView(View view) {
        rvRecordList = view.findViewById(R.id.rvRecordList);
    }

    /*初始化数据*/
    @Override
    protected void initData() throws NullPointerException {
        // Arguments are expected to come from newInstance; a missing argument bundle throws here.
        awardId = getArguments().getInt(TAG);
        adapter = new MultiTypeAdapter(oldItems);
        Register.registerGrabRecordListItem(adapter);
        rvRecordList.setAdapter(adapter);
        rvRecordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The load runs straight away, so presenter must already be set when initData is called.
        onLoadData();
    }


    /*加载数据*/
    @Override
    public void onLoadData() {
        Gson gson = new Gson();
        // LinkedHashMap keeps insertion order, so the JSON comes out as
        // {"award_id":7,"limit":50,"offset":0,"result":1} for award 7.
        LinkedHashMap<String, Object> option = new LinkedHashMap<>();
        option.clear();
        option.put("award_id", awardId);
        // Only one page is asked for: up to 50 records starting at offset 0.
        option.put("limit", 50);
        option.put("offset", 0);
        option.put("result", 1);
        presenter.doGrabRecordList(gson.toJson(option));
    }

    /*吐出提醒*/
    @Override
    public void onHintInfo(int tag, String data) {
        Toast.makeText(getActivity(), data, Toast.LENGTH_SHORT).show();
    }

    /*数据定义*/
    @Override
    public void onSetData(int tag, List<?> data, String message) {
        /*抓中记录结果*/
        if (tag == Constants.RequestApiNum.REQUEST_GRAB_RECORD) {
            // Only results tagged REQUEST_GRAB_RECORD are applied, and other tags are ignored.
            Items newItems = new Items(data);
            // oldItems still holds the previous rows here, so DiffCallback.create receives both
            // the old and the new list along with the adapter.
            DiffCallback.create(oldItems, newItems, adapter);
            oldItems.clear();
            // Refilling in place keeps the adapter's backing list equal to the rows just diffed
            // in.
            oldItems.addAll(newItems);
        }

    }

    /*加载全部数据*/
    @Override
    public void onShowNoMore() {

    }

    /*网络数据读取错误*/
    @Override
    public void onShowNetError(String errorMsg) {

    }

    /*展示视图*/
    @Override
    public void onShowLoading() {

    }

    /*隐藏视图*/
    @Override
    public void onHideLoading() {

    }

    /*注册presenter*/
    @Override
    public void setPresenter(IDollDetailModule.Presenter presenter) {
        // A presenter is created only when the argument is null; a non-null argument is not stored
        // in this field.
        if (presenter == null) {
            this.presenter = new DollDetailPresenter(this);
        }
    }
}
