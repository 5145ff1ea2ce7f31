/*
 * Shows a group's income in two lists, switched by a pair of radio buttons, plus a total coin
 * count handed in by the launching screen. On setup a presenter is created and one income-record
 * request is sent with paging and day-range JSON. The answers come back through onSetData keyed by
 * task id: 6 fills the yesterday list and 7 fills the history list. Both adapters are built once
 * over their own backing lists, and switching tabs only swaps which adapter the RecyclerView
 * shows, so each list keeps its rows across switches.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.group.GroupIncomeBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupYIncomeBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.module.group.GroupListPresenter;
import com.galdelia.mypc.zhuawawa.module.group.IGroupModule;
import com.galdelia.mypc.zhuawawa.ui.adapter.GroupListAdapter;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.CostomItemDecoration;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GroupIncomeDetailActivity extends SwipeBackActivity implements RadioGroup.OnCheckedChangeListener, IGroupModule.View {
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rgParent)
    RadioGroup rgParent;
    @BindView(R.id.rbRight)
    RadioButton rbRight;
    @BindView(R.id.rbLeft)
    RadioButton rbLeft;
    @BindView(R.id.tvTotalCoin)
    TextView tvTotalCoin;
    /**
     * mGroupIncomeAdapter (history tab) and mGroupYIncomeAdapter (yesterday tab) render mListI and
     * mListY; onSetData changes those lists in place and then notifies the matching adapter, so
     * the lists must not be reassigned.
     */
    GroupListAdapter<GroupIncomeBean.DataBean> mGroupIncomeAdapter;
    GroupListAdapter<GroupYIncomeBean.DataBean> mGroupYIncomeAdapter;
    List<GroupIncomeBean.DataBean> mListI = new ArrayList<>();
    List<GroupYIncomeBean.DataBean> mListY = new ArrayList<>();
    /**
     * Intent extra key for the total coin count; GroupManagerActivity fills it, and a missing
     * extra reads as 0.
     */
    public static final String TOTAL_COIN = "total_coin";
    int total_coin = 0;
    /**
     * Created by setPresenter; onLoadData dereferences it, so setPresenter has to have run before
     * bindViews calls onLoadData.
     */
    private IGroupModule.Presenter mPresenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_group_income_detial);
        // Passes the still-null field, which is what makes setPresenter create the presenter.
        setPresenter(mPresenter);

    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
        onLoadData();
    }

    @Override
    protected void setListener() {
        rgParent.setOnCheckedChangeListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        textHeadTitle.setText("收益明细");
        rbLeft.setText("昨日");
        rbRight.setText("历史");

        // The string concatenation turns the int into text, because setText(int) would treat the
        // number as a string resource id.
        total_coin = getIntent().getIntExtra(TOTAL_COIN, 0);
        tvTotalCoin.setText(total_coin + "");

        mGroupIncomeAdapter = new GroupListAdapter<>(this, mListI, 1);
        mGroupYIncomeAdapter = new GroupListAdapter<>(this, mListY, 2);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new CostomItemDecoration(this, 0));
        // The yesterday adapter is attached before any tab change, so that list is what shows
        // first.
        rvList.setAdapter(mGroupYIncomeAdapter);

    }

    @OnClick({R.id.backline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                // Sets the slide animation for leaving, then closes the screen.
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // i is the id of the newly checked button; that button gets the yellow highlight and the
        // other the grey text. Only the adapter is swapped, so switching back shows the rows
        // already loaded without a new request.
        switch (i) {
            case R.id.rbLeft:
                rbLeft.setTextColor(getResources().getColor(R.color.yellow_ff832c));
                rbRight.setTextColor(getResources().getColor(R.color.text_color_black_6));
                rvList.setAdapter(mGroupYIncomeAdapter);
                break;
            case R.id.rbRight:
                rbLeft.setTextColor(getResources().getColor(R.color.text_color_black_6));
                rbRight.setTextColor(getResources().getColor(R.color.yellow_ff832c));
                rvList.setAdapter(mGroupIncomeAdapter);
                break;
        }

    }

    /**
     * Loading, no-more and network-error states are ignored on this screen.
     */
    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onShowNoMore() {

    }

    @Override
    public void onShowNetError(String errorMsg) {

    }

    @Override
    public void operateRxBus() {

    }

    @Override
    public void onLoadData() {
        // One LinkedHashMap is reused and cleared between uses, so keys do not carry over:
        // page_json becomes {"offset":0,"limit":20} and day_js becomes {"day":8}. Insertion order
        // is kept, so offset comes before limit.
        Gson gson = new Gson();
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.clear();
        linkedHashMap.put("offset", 0);
        linkedHashMap.put("limit", 20);
        String page_json = gson.toJson(linkedHashMap);

        linkedHashMap.clear();
        linkedHashMap.put("day", 8);
        String day_js = gson.toJson(linkedHashMap);

        mPresenter.doGetIncomeRecord(Constants.TOKEN, page_json, day_js);
    }


    @Override
    public void onErrorMessage(String msg) {
        // Presenter errors appear as a toast.
        showToast(msg);
    }

    @Override
    public void onSetData(int taskId, List<?> results, String msg) {
        // Each response object is the first element of results. Rows are appended to the existing
        // list rather than replacing it, and a null data list leaves the list unchanged but still
        // notifies the adapter.
        switch (taskId) {
            case 6:
                GroupYIncomeBean groupYIncomeBean = (GroupYIncomeBean) results.get(0);
                if (groupYIncomeBean.getData() != null)
                    mListY.addAll(groupYIncomeBean.getData());
                mGroupYIncomeAdapter.notifyDataSetChanged();
                break;
            case 7:
                GroupIncomeBean groupIncomeBean = (GroupIncomeBean) results.get(0);
                if (groupIncomeBean.getData() != null)
                    mListI.addAll(groupIncomeBean.getData());
                mGroupIncomeAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setPresenter(IGroupModule.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new GroupListPresenter(this);
        }
    }
}
