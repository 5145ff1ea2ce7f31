/*
 * Lets the user create a new group or edit an existing one, chosen by the GROUP_OPERATE intent
 * extra (0 add, 1 edit with GROUP_ID). In add mode bindViews requests the group configuration; in
 * edit mode it requests the group's info by id. Presenter results come back through onSetData
 * keyed by a type code: the config builds the label set, people-count picker and platform radio
 * buttons; the info is stored; and the add, update and delete results post 97 on RxBus and close
 * the screen. In edit mode the form is filled only after both config and info have arrived,
 * whichever comes first. Confirm validates the inputs, serialises them to JSON and sends an add or
 * update request.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.orhanobut.logger.Logger;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.group.GroupConfigBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupInfoBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.module.group.GroupListPresenter;
import com.galdelia.mypc.zhuawawa.module.group.IGroupModule;
import com.galdelia.mypc.zhuawawa.views.ui.DataPickerView;
import com.galdelia.mypc.zhuawawa.views.ui.FlowRadioGroup;
import com.galdelia.mypc.zhuawawa.views.ui.LabelsView;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 添加群界面
 */

public class GroupAddOrUpdateActivity extends SwipeBackActivity implements IGroupModule.View
        , RadioGroup.OnCheckedChangeListener {

    /**
     * Intent extra keys: GROUP_OPERATE selects add (0) or edit (1), and GROUP_ID carries the group
     * id that edit mode reads.
     */
    public final static String GROUP_OPERATE = "group_operate";
    public final static String GROUP_ID = "group_id";
    /**
     * Passed to labelsView.setMaxSelect, so at most five content labels can be selected at once.
     */
    private final static int MAX_SELECT_LABEL = 5;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;//标题
    @BindView(R.id.tvRemoveGroup)
    TextView tvRemoveGroup;//移除群按钮
    @BindView(R.id.labels)
    LabelsView labelsView;//内容标签
    @BindView(R.id.rgPlatform)
    FlowRadioGroup rgPlatform;//所属平台
    @BindView(R.id.rgIamGrouper)
    RadioGroup rgIamGrouper;//是否是群主
    @BindView(R.id.tvNumOfPeople)//选择群组人数
            TextView tvNumOfPeople;
    @BindView(R.id.tvLocation)
    TextView tvLocation;//群组所属地
    @BindView(R.id.etGroupName)
    EditText etGroupName;//群组名字
    /**
     * Set in setPresenter from loadViewLayout; bindViews and the click handlers call it, so it has
     * to be set before them.
     */
    IGroupModule.Presenter mPresenter;

    /**
     * 0 means add and 1 means edit; any other value leaves the title unset, requests nothing, and
     * makes onLoadData send nothing.
     */
    int groupOperateMode = 0;//添加,更新

    String groupName;
    /**
     * Ids of the selected labels, rebuilt from labelsView on each confirm.
     */
    int[] groupChannels;
    int groupPlatform;
    /**
     * Sent as "address". It holds the add-mode default, the server value in edit mode, or the last
     * city picker selection.
     */
    String groupAddress = "";
    int groupId;

    /**
     * Index into peopleCountList that is sent as "people": 0 after the config loads, the server's
     * people_count in edit mode, or the picker position.
     */
    int groupCountRangeIndex;
    /**
     * Mirrors rgIamGrouper through onCheckedChanged and is sent as "is_owner"; defaults to true.
     */
    boolean isGroup = true;
    List<GroupConfigBean.DataBean.ChannelsBean> channelsBeans;
    List<String> peopleCountList;
    GroupInfoBean mGroupInfoBean;//群信息
    /**
     * The two flags gate initGroupData, so the edit form fills only once both the group info and
     * the config (isGetGroupConfig) have been received.
     */
    boolean isGetGroupInfo = false;
    boolean isGetGroupConfig = false;
    DataPickerView<String> mDataPickerView = new DataPickerView<>();
    CityPickerView mCityPickerView = new CityPickerView();
    /**
     * JSON of the form {"qun_id": groupId}, built in edit mode and reused by both the info fetch
     * and the delete request.
     */
    String jsonId;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_update_group);
        rgPlatform = (FlowRadioGroup) findViewById(R.id.rgPlatform);

        mCityPickerView.init(this);

        // mPresenter is still null here, so setPresenter creates the presenter instance.
        setPresenter(mPresenter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);

        Intent intent = getIntent();
        groupOperateMode = intent.getIntExtra(GROUP_OPERATE, 0);
        groupId = intent.getIntExtra(GROUP_ID, 0);
        // Add mode requests the config and shows a default location that is also stored in
        // groupAddress. Edit mode reveals the remove button and fetches the group; for example,
        // groupId 12 gives jsonId {"qun_id":12}.
        switch (getIntent().getIntExtra(GROUP_OPERATE, 0)) {
            case 0:
                textHeadTitle.setText("添加群");
                mPresenter.doGetConfig(Constants.TOKEN);
                tvLocation.setText("广东省-深圳市");
                groupAddress = "广东省-深圳市";
                break;
            case 1:
                textHeadTitle.setText("编辑群");
                tvRemoveGroup.setVisibility(View.VISIBLE);

                Gson gson = new Gson();
                // A LinkedHashMap keeps insertion order, so Gson writes the JSON keys in the order
                // they were put.
                Map<String, Object> map = new LinkedHashMap<>();
                map.clear();
                map.put("qun_id", groupId);
                jsonId = gson.toJson(map);

                mPresenter.doGroupInfoById(Constants.TOKEN, jsonId);
                break;
        }
    }

    @Override
    protected void setListener() {
        rgIamGrouper.setOnCheckedChangeListener(this);
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onShowNetError(String msg) {

    }

    @Override
    public void onShowNoMore() {

    }

    @Override
    public void onSetData(int type, List<?> list, String msg) {
        // Dispatches on the presenter's result code: 4 is the config, 17 is the group info, and 2,
        // 3 and 16 are completed operations that close the screen.
        switch (type) {
            case 4://群配置
                initGroupConfigInfo((List<GroupConfigBean>) list);
                isGetGroupConfig = true;
                break;
            case 2:
            case 3:
                Logger.e("group xx", "更新");
                // Notifies RxBus subscribers with 97; the return then skips the form-fill check
                // because the activity is finishing.
                RxBus.getInstance().post(97);
                finish();
                return;
            case 17://群信息
                // Only the first element of the result list is kept.
                mGroupInfoBean = ((List<GroupInfoBean>) list).get(0);
                isGetGroupInfo = true;
                break;
            case 16:
                Logger.e("group xx", "更新");
                RxBus.getInstance().post(97);
                finish();
                return;
        }
        // initGroupData needs peopleCountList and channelsBeans from the config as well as
        // mGroupInfoBean, so it waits until both have been received, in either order.
        if (isGetGroupConfig && isGetGroupInfo && groupOperateMode == 1) {
            initGroupData();
        }
    }

    @Override
    public void onErrorMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void operateRxBus() {

    }

    @Override
    public void onLoadData() {
        // The name is trimmed, so a name made only of spaces counts as empty and stops submission
        // with a toast.
        groupName = etGroupName.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            showToast("请输入群名");
            return;
        }
        List<GroupConfigBean.DataBean.ChannelsBean> selectList = labelsView.getSelectLabelDatas();
        // Collects the ids of the selected labels; for example, selecting labels with ids 3 and 7
        // gives {3, 7}. An empty selection stops submission.
        groupChannels = new int[selectList.size()];
        for (int i = 0; i < selectList.size(); i++)//选中标签的id
            groupChannels[i] = selectList.get(i).getId();
        if (groupChannels.length == 0) {
            showToast("请选择内容标签");
            return;
        }
        // The platform is sent as the position of the checked radio button, matching the order in
        // which the config's platform names were added.
        groupPlatform = rgPlatform.getCheckedRadioButtonIndex();

        // For example, an add request body looks like
        // {"name":"abc","platform":0,"is_owner":true,"people":0,"address":"…","channels":[3,7]};
        // edit mode appends "qun_id".
        Gson gson = new Gson();
        Map<String, Object> map = new LinkedHashMap<>();
        map.clear();
        map.put("name", groupName);
        map.put("platform", groupPlatform);
        map.put("is_owner", isGroup);
        map.put("people", groupCountRangeIndex);
        map.put("address", groupAddress);
        map.put("channels", groupChannels);
        if (groupOperateMode == 1) {
            map.put("qun_id", groupId);
            String strUpdate = gson.toJson(map);
            mPresenter.doUpdateGroup(Constants.TOKEN, strUpdate);
        } else if (groupOperateMode == 0) {
            String strUpdate = gson.toJson(map);
            mPresenter.doAddGroup(Constants.TOKEN, strUpdate);
        }
    }

    /**
     * Copies the fetched group into the form: name with the cursor at its end, platform, owner
     * radio, address, people-count text and picker, and the label selection.
     */
    private void initGroupData() {
        if (groupOperateMode == 1) {
            GroupInfoBean.DataBean dataBean = mGroupInfoBean.getData();
            etGroupName.setText(dataBean.getName());
            etGroupName.setSelection(dataBean.getName().length());
            rgPlatform.setCheckedStateForView(dataBean.getPlatform(), true);
            if (dataBean.isIs_owner())
                rgIamGrouper.check(R.id.rbIsGrouper);
            else
                rgIamGrouper.check(R.id.rbIsNotGrouper);
            groupAddress = dataBean.getAddress();
            tvLocation.setText(groupAddress);
            groupCountRangeIndex = dataBean.getPeople_count();
            // The server's people_count is used directly as an index into the config's
            // peopleCountList, for both the picker's preselection and the text shown.
            mDataPickerView.setCurSelectOne(peopleCountList.get(groupCountRangeIndex));
            tvNumOfPeople.setText(peopleCountList.get(dataBean.getPeople_count()));
            List<GroupInfoBean.DataBean.ChannelsBean> channelList = dataBean.getChannels();
            // Each of the group's channels is mapped to a label position by finding the config
            // channel with the same id and using index_num - 1; for example, id 7 with index_num 3
            // selects position 2. An id with no match leaves 0 in that slot.
            int[] index = new int[channelList.size()];
            for (int i = 0; i < channelList.size(); i++)
                for (GroupConfigBean.DataBean.ChannelsBean channelsBean : channelsBeans)
                    if (channelList.get(i).getId() == channelsBean.getId()) {
                        index[i] = channelsBean.getIndex_num() - 1;
                        break;
                    }
            labelsView.setSelects(index);
        }
    }

    /**
     * Builds the config-driven controls from the first element's data: the people-count picker
     * defaulting to entry 0, the multi-select channel labels, and one radio button per platform
     * name.
     */
    private void initGroupConfigInfo(List<GroupConfigBean> list) {
        peopleCountList = list.get(0).getData().getPeople_count_format();
        mDataPickerView.init(this, peopleCountList.toArray(new String[peopleCountList.size()]), null, null);
        mDataPickerView.setCurSelectOne(peopleCountList.get(0));
        tvNumOfPeople.setText(peopleCountList.get(0));
        groupCountRangeIndex = 0;
        channelsBeans = list.get(0).getData().getChannels();
        // Each label shows its channel's name, and getSelectLabelDatas later returns these same
        // ChannelsBean objects for their ids.
        labelsView.setLabels(channelsBeans, new LabelsView.LabelTextProvider<GroupConfigBean.DataBean.ChannelsBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, GroupConfigBean.DataBean.ChannelsBean data) {
                return data.getName();
            }
        });
        labelsView.setSelectType(LabelsView.SelectType.MULTI);
        labelsView.setMaxSelect(MAX_SELECT_LABEL);

        List<String> platfrom = list.get(0).getData().getPlatform();
        // Each platform name becomes a radio button appended to rgPlatform at wrap_content size
        // (-2). The first one is checked so that a platform index is always available at confirm.
        for (int i = 0; i < platfrom.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setBackgroundResource(0);
            radioButton.setButtonDrawable(R.drawable.radio_button_bg);
            radioButton.setPadding(30, 0, 80, 20);
            radioButton.setText(platfrom.get(i));
            radioButton.setGravity(Gravity.CENTER_HORIZONTAL);
            rgPlatform.addView(radioButton, -2, -2);
            if (i == 0)
                radioButton.setChecked(true);
        }
    }

    /**
     * Handles back, confirm, the people-count picker, the location picker and the remove button;
     * remove sends the jsonId built in edit mode.
     */
    @OnClick({R.id.backline, R.id.btnConfirm, R.id.tvNumOfPeople, R.id.tvLocation, R.id.tvRemoveGroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.btnConfirm:
                onLoadData();
                break;
            case R.id.tvNumOfPeople:
                wheelGroupCount();
                break;
            case R.id.tvLocation:
                wheel();
                break;
            case R.id.tvRemoveGroup:
                mPresenter.doDeleteGroup(Constants.TOKEN, jsonId);
                break;
        }
    }

    /**
     * 群省市区
     */
    private void wheel() {
        // Opens a province-and-city picker preset to Guangdong/Shenzhen; the chosen value replaces
        // groupAddress and the location text.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .build();
        cityConfig.mWheelType = CityConfig.WheelType.PRO_CITY;

        //默认省市
        cityConfig.setDefaultProvinceName("广东省");
        cityConfig.setDefaultCityName("深圳市");

        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The address string is built as "province-city " with a trailing space, plus
                // "district " when a district is present; for example "广东省-深圳市 ". This differs
                // from the add-mode default, which has no trailing space.
                StringBuilder sb = new StringBuilder();
                if (province != null) {
                    sb.append(province.getName() + "-");
                }
                if (city != null) {
                    sb.append(city.getName() + " ");
                }

                if (district != null) {
                    sb.append(district.getName() + " ");
                }
                groupAddress = sb.toString();
                tvLocation.setText(groupAddress);

            }

            @Override
            public void onCancel() {
            }
        });
        mCityPickerView.showCityPicker();
    }

    /**
     * 群人数
     */
    private void wheelGroupCount() {
        // The picker has data only after initGroupConfigInfo has run, so before the config arrives
        // this shows a toast instead of opening it.
        if (mDataPickerView.getDatasOne() == null) {
            showToast("未获取到配置数据");
            return;
        }
        CityConfig cityConfig = new CityConfig.Builder()
                .title("群组人数范围")
                .build();
        // A single-wheel CityConfig is reused only to give the data picker its title and wheel
        // type.
        cityConfig.mWheelType = CityConfig.WheelType.PRO;
        mDataPickerView.setConfig(cityConfig);
        mDataPickerView.setOnPickerItemClickListener(new DataPickerView.OnPickerItemClickListener() {
            @Override
            public void onSelected(Object item, int position) {
                // The chosen position becomes the "people" index sent on confirm, and the chosen
                // string is shown.
                groupCountRangeIndex = position;
                tvNumOfPeople.setText((String) item);
            }

            @Override
            public void onCancel() {

            }
        });
        mDataPickerView.showDataPicker();
    }

    /**
     * A GroupListPresenter bound to this view is created only when presenter is null;
     * loadViewLayout passes the unset field, so that is where mPresenter is first assigned.
     */
    @Override
    public void setPresenter(IGroupModule.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new GroupListPresenter(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbIsGrouper:
                isGroup = true;
                break;
            case R.id.rbIsNotGrouper:
                isGroup = false;
                break;
        }
    }
}
