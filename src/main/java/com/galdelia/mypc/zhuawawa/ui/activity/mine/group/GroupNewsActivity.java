/*
 * Shows a two-level channel list and the articles for a chosen channel, and copies those articles
 * to the clipboard as formatted text for sharing. On bind it asks the presenter for the full group
 * list. The presenter answers through onSetData with flag 9, which builds the channel tree.
 * Clicking a sub-item requests its articles, which come back with flag 8; that fills newsList and
 * stores the two text templates. The share buttons read newsList, list_format, formatDate and
 * themeName, so copying has data only after a sub-item has been picked and its articles have
 * arrived.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.group;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.DateUtils;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.group.GroupAllListBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupNewsBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupTitleBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.listener.OnPriorityListener;
import com.galdelia.mypc.zhuawawa.module.group.GroupListPresenter;
import com.galdelia.mypc.zhuawawa.module.group.IGroupModule;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.adapter.GroupMyNewsAdapter;
import com.galdelia.mypc.zhuawawa.ui.adapter.RecyclerAdapter;
import com.galdelia.mypc.zhuawawa.ui.adapter.SecondaryListAdapter;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.CostomItemDecoration;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog;
import com.galdelia.mypc.zhuawawa.ui.view.EmptyRecyclerView;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupNewsActivity extends SwipeBackActivity implements IGroupModule.View {

    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.question)
    TextView tvGroupManager;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.groupChannelList)
    RecyclerView groupChannelList;//栏目列表
    @BindView(R.id.groupNewsList)
    EmptyRecyclerView groupNewsList;//栏目对应文章
    @BindView(R.id.ivRight)
    ImageView ivRight;

    /**
     * Backs the channel adapter. Entry 0 is the "my groups" head with the user's groups as
     * children, followed by one entry per class with its own children. Sub-item clicks index into
     * this tree by group and child position.
     */
    private List<SecondaryListAdapter.DataTree<GroupTitleBean, GroupTitleBean>> datas = new ArrayList<>();
    IGroupModule.Presenter mPresenter;
    /**
     * This same list instance is handed to GroupMyNewsAdapter and is cleared and refilled in
     * place, never reassigned. copy also reads it to build the clipboard text.
     */
    List<GroupNewsBean.DataBean.ListBean> newsList = new ArrayList<>();

    Observable<Integer> mObservable;
    GroupMyNewsAdapter mGroupMyNewsAdapter;
    /**
     * Templates taken from the last article response. formatDate is the whole clipboard text with
     * {{name}}, {{year}}, {{month}}, {{day}}, {{week}} and {{list}} placeholders. list_format is
     * one article line with {{number}}, {{title}} and {{url}}.
     */
    String formatDate, list_format;
    String themeName;//点击二级标题获得的栏目名

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_group_home_page);
        // mPresenter is still null here, so setPresenter creates a GroupListPresenter. onLoadData
        // dereferences mPresenter, so this must have run before it.
        setPresenter(mPresenter);
    }

    @Override
    protected void setListener() {
        operateRxBus();
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
        // Requests the group list; the result comes back through onSetData with flag 9 and builds
        // the channel tree.
        onLoadData();
        textHeadTitle.setText("群资讯");
        ivRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        groupNewsList.setLayoutManager(linearLayout);
        View emptyView = findViewById(R.id.tvHint);
        groupNewsList.addItemDecoration(new CostomItemDecoration(this, LinearLayoutManager.VERTICAL));
        mGroupMyNewsAdapter = new GroupMyNewsAdapter(this, newsList);
        groupNewsList.setAdapter(mGroupMyNewsAdapter);
        // The tvHint view is shown in place of the list whenever newsList is empty.
        groupNewsList.setEmptyView(emptyView);
        mGroupMyNewsAdapter.setGroupNewsCallback(new GroupMyNewsAdapter.GroupNewsCallback() {
            @Override
            public void OnItemClickListener(GroupNewsBean.DataBean.ListBean listBean) {
                UIHelper.showQueusActivity(GroupNewsActivity.this,listBean.getShort_url().toString());
            }

            @Override
            public void deleteCurGroupNews(int position) {
                // The item is removed locally, then the adapter is told which slot went away and
                // that every later row shifted. Example: removing position 2 from 5 items leaves
                // 4, so the range notified starts at 2 with count 2.
                newsList.remove(position);
                mGroupMyNewsAdapter.notifyItemRemoved(position);
                mGroupMyNewsAdapter.notifyItemRangeChanged(position, newsList.size() - position);
            }
        });
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLoadData() {
        mPresenter.doGroupListAll(Constants.TOKEN);
    }

    @Override
    public void operateRxBus() {
        // Any Integer posted on the bus arrives here, but only the value 99 closes the screen.
        mObservable = RxBus.getInstance().register(Integer.class);
        mObservable.as(this.<Integer>bindAutoDispose()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer o) throws Exception {
                if (o == 99) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onShowNetError(String message) {

    }

    @Override
    public void onShowNoMore() {

    }

    @Override
    public void onErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void onSetData(int flag, List<?> datas, String msg) {
        // Dispatches presenter results by flag. datas is cast without a check to the bean list
        // type for that flag, and any other flag is ignored.
        switch (flag) {
            case 9://群组信息列表
                List<GroupAllListBean> groupAllListBeen = (List<GroupAllListBean>) datas;
                initSubscriptionTheme(groupAllListBeen);
                break;
            case 8://  文章列表
                List<GroupNewsBean> list = (List<GroupNewsBean>) datas;
                initArticleList(list);
                break;
        }
    }

    /**
     * 文章列表
     */
    private void initArticleList(List<GroupNewsBean> list) {
        // Only the first element of the response list is read.
        GroupNewsBean groupNewsBean = list.get(0);
        if (newsList.size() > 0) {
            newsList.clear();
        }
        // A null article list leaves newsList empty, so the empty view shows and copy refuses with
        // a toast.
        if (groupNewsBean.getData().getList() != null) {
            newsList.addAll(groupNewsBean.getData().getList());
        }
        mGroupMyNewsAdapter.notifyDataSetChanged();
        // The templates are stored even when the article list is null.
        list_format = groupNewsBean.getData().getList_format();
        formatDate = groupNewsBean.getData().getFormat();
    }

    /**
     * 初始化 一级标题 二级标题
     */
    private void initSubscriptionTheme(List<GroupAllListBean> groupAllListBeen) {
        GroupAllListBean groupAllListBean = groupAllListBeen.get(0);
        GroupAllListBean.DataBean data = groupAllListBean.getData();
        List<GroupAllListBean.DataBean.QunClassBean> qun_class = data.getQun_class();
        List<GroupAllListBean.DataBean.QunsBean> quns = data.getQuns();
        List<GroupTitleBean> headData = new ArrayList<>();
        List<List<GroupTitleBean>> subData = new ArrayList<>();

        // A synthetic head with ids -1 is placed at index 0, and its children are the user's
        // groups. Clicks under index 0 therefore send qun_id, while clicks under any other index
        // send class_id.
        headData.add(new GroupTitleBean(-1, -1, "我的群", null, null));//首个主题为我的群
        List<GroupTitleBean> headSubList = new ArrayList<>();
        for (int i = 0; i < quns.size(); i++) {
            headSubList.add(new GroupTitleBean(-1, quns.get(i).getId(), quns.get(i).getName(), null, null));
        }
        subData.add(headSubList);

        for (GroupAllListBean.DataBean.QunClassBean qunClassBean : qun_class) {
            if (!TextUtils.isEmpty(qunClassBean.getIcon())) {
                // Quotes and square brackets are stripped from the icon text, and the rest is
                // split on commas. Element 1 is then passed before element 0. Example: ["a","b"]
                // becomes a,b, giving split[1]=b and split[0]=a. The icon must hold at least two
                // comma-separated parts.
                String[] split = qunClassBean.getIcon().replace("\"", "").replace("[", "").replace("]", "").split(",");
                headData.add(new GroupTitleBean(qunClassBean.getParent_id(), qunClassBean.getId(), qunClassBean.getName(), split[1], split[0]));
            } else {
                headData.add(new GroupTitleBean(qunClassBean.getParent_id(), qunClassBean.getId(), qunClassBean.getName(), null, null));
            }

            List<GroupTitleBean> sonSubList = new ArrayList<>();
            List<GroupAllListBean.DataBean.QunClassBean.ChildrenBean> children = qunClassBean.getChildren();
            // Children are read in the same way as their class, each with its own parent_id and
            // optional two-part icon.
            for (GroupAllListBean.DataBean.QunClassBean.ChildrenBean childrenBean : children) {
                if (!TextUtils.isEmpty(childrenBean.getIcon())) {

                    String[] split = childrenBean.getIcon().replace("\"", "").replace("[", "").replace("]", "").split(",");

                    GroupTitleBean groupTitleBean = new GroupTitleBean(childrenBean.getParent_id(), childrenBean.getId(), childrenBean.getName(), split[1], split[0]);
                    sonSubList.add(groupTitleBean);
                } else {
                    sonSubList.add(new GroupTitleBean(childrenBean.getParent_id(), childrenBean.getId(), childrenBean.getName(), null, null));
                }
            }
            subData.add(sonSubList);
        }

        // headData and subData are built in step, one child list per head, so index i pairs each
        // head with its own children.
        for (int i = 0; i < headData.size(); i++) {
            GroupTitleBean group = headData.get(i);
            List<GroupTitleBean> child = subData.get(i);
            datas.add(new SecondaryListAdapter.DataTree(group, child));
        }

        groupChannelList.setLayoutManager(new LinearLayoutManager(this));
        groupChannelList.setHasFixedSize(true);
        groupChannelList.addItemDecoration(new CostomItemDecoration(this, LinearLayoutManager.VERTICAL));
        RecyclerAdapter adapter = new RecyclerAdapter(this);
        adapter.setData(datas);
        groupChannelList.setAdapter(adapter);
        //点击二级标题后加载对应的文章列表
        adapter.setCallBack(new RecyclerAdapter.CallBack() {
            @Override
            public void onSubItemClickFromAdapter(int groupIndex, int childIndex) {
                // The tree's sub-items are read back and cast to GroupTitleBean. The clicked name
                // is kept in themeName, which fills {{name}} in the copied text.
                GroupTitleBean mSubData = (GroupTitleBean) datas.get(groupIndex).getSubItems().get(childIndex);
                int id = mSubData.getId();//获得二级标题id
                themeName = mSubData.getName();
                Gson gson = new Gson();
                // Builds a one-key JSON object. Example: id 12 under group 0 gives {"qun_id":12},
                // and under any other group gives {"class_id":12}. The response arrives through
                // onSetData with flag 8.
                Map<String, Integer> params = new LinkedHashMap<>();
                params.clear();
                if (groupIndex == 0) {
                    params.put("qun_id", id);
                } else {
                    params.put("class_id", id);
                }
                String strJson = gson.toJson(params);
                mPresenter.doGetArticleList(Constants.TOKEN, strJson);
            }
        });
    }

    @Override
    public void setPresenter(IGroupModule.Presenter presenter) {
        // A presenter is created only when the argument is null; a non-null argument is not
        // stored.
        if (presenter == null) {
            mPresenter = new GroupListPresenter(this);
        }
    }

    @OnClick({R.id.backline, R.id.llShareWeChat, R.id.llShareQQ,R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline://返回
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                finish();
                break;
            case R.id.ivRight:
                // Opens the group manager screen and closes this one.
                startActivity(new Intent(GroupNewsActivity.this,GroupManagerActivity.class));
                finish();
                break;
            case R.id.llShareQQ:
                copy("QQ");
                break;
            case R.id.llShareWeChat:
                copy("微信");
                break;
        }
    }

    private void copy(String share) {
        // Nothing is copied and no dialog appears until a selection has produced at least one
        // article.
        if (newsList.size() == 0) {
            showToast("选中的群或主题还没有添加任何内容");
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.showDialog(share, 0, newsList.size(), 0);
        dialog.setPriorityListener(new OnPriorityListener() {
            @Override
            public void refreshPriorityUI(boolean fromPriority) {
                // When the dialog reports true, launches the chat app whose package matches the
                // chosen share target.
                if (fromPriority) {
                    if (share.equals("QQ")) {
                        MainUtil.openApp(GroupNewsActivity.this, "com.tencent.mobileqq");
                    } else {
                        MainUtil.openApp(GroupNewsActivity.this, "com.tencent.mm");
                    }
                }
            }
        });


        // The clipboard text is set right after the dialog is shown, whatever the user then picks
        // in it.
        ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Today's date is formatted and parsed back to give a midnight Date for
        // DateUtils.getWeekOfDate. If the parse failed, null would be passed on.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = sd.format(new Date());
        Calendar c = Calendar.getInstance();

        Date date = null;
        try {
            date = sd.parse(nowDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String today = DateUtils.getWeekOfDate(date);
        String list = "";
        // Builds one formatted line per article, numbered from 1. Example: with list_format
        // "{{number}}. {{title}} {{url}}" and two articles A and B, the result is "1. A u1"
        // followed directly by "2. B u2".
        for (int i = 0; i < newsList.size(); i++) {
            list += list_format.replace("{{number}}", "" + (i + 1)).replace("{{title}}", newsList.get(i).getTitle()).replace("{{url}}", newsList.get(i).getShort_url());
        }

        // Calendar months are zero-based, hence the +1, so March gives 3. {{list}} is replaced
        // last, so placeholder text inside article titles or URLs is not substituted.
        systemService.setText(formatDate.replace("{{name}}", themeName)
                .replace("{{year}}", "" + c.get(Calendar.YEAR))
                .replace("{{month}}", "" + (c.get(Calendar.MONTH) + 1))
                .replace("{{day}}", "" + c.get(Calendar.DAY_OF_MONTH))
                .replace("{{week}}", today)
                .replace("{{list}}", list));
    }

}
