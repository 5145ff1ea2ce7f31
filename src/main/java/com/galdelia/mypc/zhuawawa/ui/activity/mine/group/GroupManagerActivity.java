/*
 * Shows the user's groups with a header of nick name, id, avatar and coin totals, and lets the
 * user create or edit a group or open the income detail. Setup creates the presenter, requests
 * data with the stored token, and subscribes to an RxBus event that triggers a reload. Answers
 * arrive in onSetData: task 1 replaces the group list, and task 5 fills the header and remembers
 * total_coin for the detail screen. The subscription lives until onDestroy unregisters it. Both
 * the back button and the system back key return to GroupNewsActivity.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.group.GroupListBean;
import com.galdelia.mypc.zhuawawa.bean.other.UseGroupInfoBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.module.group.GroupListPresenter;
import com.galdelia.mypc.zhuawawa.module.group.IGroupModule;
import com.galdelia.mypc.zhuawawa.ui.adapter.GroupListAdapter;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.CostomItemDecoration;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GroupManagerActivity extends SwipeBackActivity implements IGroupModule.View {
    @BindView(R.id.head_icon)
    ImageView ivBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.tvUserId)
    TextView tvUserId;
    @BindView(R.id.rvGroupList)
    RecyclerView rvGroupList;
    @BindView(R.id.ivHeader)
    CircleImageView ivHeader;
    @BindView(R.id.tvTotalGold)
    TextView tvTotalGold;
    @BindView(R.id.tvTodayGold)
    TextView tvTodayGold;
    @BindView(R.id.llHeader)
    RelativeLayout llHeader;
    private boolean haveDataChange = false;
    GroupListAdapter<GroupListBean.DataBean> mGroupListAdapter;
    /**
     * Backing list for mGroupListAdapter; onSetData replaces its contents in place, so the adapter
     * keeps pointing at the same list.
     */
    List<GroupListBean.DataBean> mDataBeanList = new ArrayList<>();
    /**
     * Held so onDestroy can unregister exactly the stream registered in operateRxBus.
     */
    Observable<Integer> mObservable;
    private IGroupModule.Presenter mPresenter;
    private static final String TAG = GroupNewsActivity.class.getSimpleName();
    /**
     * Filled from task 5's sum_coin and passed to GroupIncomeDetailActivity; it stays 0 until that
     * answer has arrived.
     */
    int total_coin = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_group_manager);
        // Order matters: setPresenter creates mPresenter from the null field, onLoadData then uses
        // it, and reloads triggered by RxBus rely on it too.
        setPresenter(mPresenter);
        onLoadData();
        operateRxBus();
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
        textHeadTitle.setText(R.string.group_manger);
        textHeadTitle.setTextColor(getResources().getColor(R.color.white));

        llHeader.setBackgroundResource(R.drawable.group_manage_bg);
        ivBack.setImageResource(R.drawable.left_arrow_write);

        mGroupListAdapter = new GroupListAdapter<>(this, mDataBeanList, 0);
        rvGroupList.setLayoutManager(new LinearLayoutManager(this));
        rvGroupList.addItemDecoration(new CostomItemDecoration(this, 0));
        rvGroupList.setAdapter(mGroupListAdapter);

        // Tapping a row opens the edit screen with group_operate 1 and the row's group_id; the add
        // button uses group_operate 0 and no id.
        mGroupListAdapter.setGroupNewsCallback(new GroupListAdapter.GroupListAdapterListener() {
            @Override
            public void OnItemClickListener(GroupListBean.DataBean dataBean) {
                Intent intent = new Intent(GroupManagerActivity.this, GroupAddOrUpdateActivity.class);
                intent.putExtra("group_id", dataBean.getId());
                intent.putExtra("group_operate", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @OnClick({R.id.backline, R.id.btnAdd, R.id.tvGoldDetail})
    public void onViewClicked(View view) {
        // intent is set only by the add case and started after the switch; the other cases start
        // their own activity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.backline:
                // Back opens GroupNewsActivity explicitly before finishing, the same destination
                // as onBackPressed.
                startActivity(new Intent(GroupManagerActivity.this, GroupNewsActivity.class));
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                finish();

                break;
            case R.id.btnAdd://新建公会
                intent = new Intent(this, GroupAddOrUpdateActivity.class);
                intent.putExtra("group_operate", 0);
                break;
            case R.id.tvGoldDetail:
                Intent detailIntent = new Intent(this, GroupIncomeDetailActivity.class);
                detailIntent.putExtra(GroupIncomeDetailActivity.TOTAL_COIN, total_coin);
                startActivity(detailIntent);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void onLoadData() {
        mPresenter.doLoadData(Constants.TOKEN);
    }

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
        // Registers for Integer events on the shared RxBus; any value other than 97 is ignored.
        mObservable = RxBus.getInstance().register(Integer.class);
        mObservable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer num) throws Exception {
                // event 97: group list changed, reload it
                if (num == 97) {
                    haveDataChange = true;
                    Logger.e("Update Message", "97");
                    // An event that arrives while mPresenter is null is noted but does not reload,
                    // because onLoadData would dereference the presenter.
                    if (mPresenter != null) {
                        onLoadData();
                    }
                }
            }
        });
    }

    @Override
    public void onErrorMessage(String msg) {
        // Errors are only logged here, while the income detail screen shows them as a toast.
        showLog(msg);
    }

    @Override
    public void onSetData(int taskId, List<?> results, String msg) {
        // Each response object is the first element of results. Task 1 swaps the whole group list
        // for the new data, so a reload after event 97 does not duplicate rows.
        switch (taskId) {
            case 1:
                GroupListBean groupListBean = (GroupListBean) results.get(0);
                List<GroupListBean.DataBean> groupNewsDataList = groupListBean.getData();
                if (mDataBeanList.size() > 0) {
                    mDataBeanList.clear();
                }
                mDataBeanList.addAll(groupNewsDataList);
                mGroupListAdapter.notifyDataSetChanged();
                break;
            case 5:
                UseGroupInfoBean useGroupInfoBean = (UseGroupInfoBean) results.get(0);
                UseGroupInfoBean.DataBean dataBean = useGroupInfoBean.getData();
                UseGroupInfoBean.DataBean.UserBean user = dataBean.getUser();
                UseGroupInfoBean.DataBean.IncomeBean income = dataBean.getIncome();
                textHeadTitle.setText(user.getNick_name());
                tvUserId.setText("ID: " + user.getUid());
                ImageLoaderUtils.displayImage(user.getAvatar(), ivHeader);

                // Saved so the gold-detail button can pass it on.
                total_coin = income.getSum_coin();
                tvTotalGold.setText(total_coin + "");
                tvTodayGold.setText(income.getToday_coin() + "");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setPresenter(IGroupModule.Presenter presenter) {
        // Only a null argument creates a GroupListPresenter for this view; a non-null argument is
        // not stored.
        if (presenter == null) {
            mPresenter = new GroupListPresenter(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen, and GroupNewsActivity is then started, so back
        // ends up there just as with the back button.
        super.onBackPressed();
        startActivity(new Intent(GroupManagerActivity.this, GroupNewsActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, event 97 no longer triggers reloads once this activity is gone.
        RxBus.getInstance().unregister(Integer.class, mObservable);
    }

}
