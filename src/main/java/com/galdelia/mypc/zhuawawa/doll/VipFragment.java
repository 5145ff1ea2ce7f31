/*
 * Shows the VIP membership levels as an endlessly scrolling card carousel, with a dot indicator
 * and a three-column grid of the selected level's permissions, and starts payment for the chosen
 * level. initView binds the views, subscribes to RxBus key 117, builds the dot drawables and the
 * carousel, then asks the presenter for the level list. Presenter results come back through
 * onSetData, keyed by code. Settling on a card calls onCurrentItemChanged, which restyles the
 * header, button, crown, dots and permission grid from vipList and mVipBeans, two parallel lists
 * that are always refilled together. An RxBus event with operate method 0 reloads the list and
 * opens a chain of reward dialogs.
 */
package com.galdelia.mypc.zhuawawa.doll;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galdelia.mypc.zhuawawa.base.base.BaseFragment;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.DiffCallback;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.base.view.discretescrollview.DSVOrientation;
import com.galdelia.mypc.zhuawawa.base.view.discretescrollview.DiscreteScrollView;
import com.galdelia.mypc.zhuawawa.base.view.discretescrollview.InfiniteScrollAdapter;
import com.galdelia.mypc.zhuawawa.base.view.discretescrollview.transform.ScaleTransformer;
import com.galdelia.mypc.zhuawawa.doll.bean.VipAwardBean;
import com.galdelia.mypc.zhuawawa.doll.bean.VipLevelBean;
import com.galdelia.mypc.zhuawawa.doll.bean.WeChatPayBean;
import com.galdelia.mypc.zhuawawa.doll.common.Constants;
import com.galdelia.mypc.zhuawawa.doll.module.vip.IVipModule;
import com.galdelia.mypc.zhuawawa.doll.module.vip.VipPresenter;
import com.galdelia.mypc.zhuawawa.doll.provider.VipDialogAdapter;
import com.galdelia.mypc.zhuawawa.doll.ui.dialog.VipInfoDialog;
import com.galdelia.mypc.zhuawawa.doll.util.Register;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The presenter is created in setPresenter, which builds a VipPresenter bound to this view when it
 * is handed null.
 */
public class VipFragment extends BaseFragment<IVipModule.Presenter> implements IVipModule.View,
        DiscreteScrollView.OnItemChangedListener, View.OnClickListener {

    /**
     * Used both to create the WeChat API object and as PayReq.appId in case 815.
     */
    public static final String WXAPP_ID = "YOUR_WX_APP_ID";
    RecyclerView rvPrivilege;
    CircleImageView ivAvatar;
    LinearLayout llPrivilege;

    LinearLayout llVipBg;
    TextView tvVipHint;

    TextView tvPermissionTitle;
    TextView tvVipEnable;
    DiscreteScrollView vipPicker;

    LinearLayout llIndicating;
    ImageView ivCrown;
    ImageView ivCrowV;
    LinearLayout llAvatar;


    /**
     * Backing list given to adapter, so it must stay this same instance; initVipPermissions diffs
     * new permissions against it and then copies them in.
     */
    protected Items oldItems = new Items();
    protected MultiTypeAdapter adapter;

    Observable<OperateBean> mObservable;

    //当前进来时选择的item position
    public static int VIP_POSITION=0;
    /**
     * Real index in vipList of the centered card, set in onCurrentItemChanged and read by onClick
     * to choose the level to pay for; stays 0 until the first change.
     */
    private int curVipPosition=0;

    /**
     * Parallel to mVipBeans: entry i of mVipBeans is the style of entry i of vipList.
     */
    List<VipLevelBean.DataBean> vipList=new ArrayList<>();
    /**
     * Same list instance handed to VipDialogAdapter, so clearing, refilling and notifying updates
     * the carousel without a new adapter.
     */
    List<VipLevelBean.DataBean.StyleBean> mVipBeans=new ArrayList<>();
    VipDialogAdapter mVipDialogAdapter;
    private InfiniteScrollAdapter infiniteAdapter;
    /**
     * Built once in initDrawable and shared by every indicator dot.
     */
    private Drawable unSelectedDrawable,selectedDrawable;

    /**
     * Card backgrounds indexed by position in vipList inside updateStyle; with four entries, that
     * index must be below 4.
     */
    int[] resIds=new int[]{R.mipmap.experience_card_bg,R.mipmap.gold_card_bg,R.mipmap.platinum_card_bg,R.mipmap.black_card_bg};

    /**
     * Set in onClick from the tapped level and shown in the reward dialog when award data exists.
     */
    private int curVipResId=0;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    protected void initView(View view) {
        rvPrivilege= (RecyclerView) view.findViewById(R.id.rvPrivilege);
        ivAvatar=(CircleImageView)view.findViewById(R.id.ivAvatar);
        llPrivilege=(LinearLayout)view.findViewById(R.id.llPrivilege);
        llVipBg=(LinearLayout)view.findViewById(R.id.llVipBg);
        tvVipHint=(TextView)view.findViewById(R.id.tvVipHint);
        tvPermissionTitle=(TextView)view.findViewById(R.id.tvPermissionTitle);
        tvVipEnable=(TextView)view.findViewById(R.id.tvVipEnable);
        tvVipEnable.setOnClickListener(this);
        vipPicker=(DiscreteScrollView)view.findViewById(R.id.vipPicker);
        llIndicating=(LinearLayout) view.findViewById(R.id.llIndicating);
        ivCrown=(ImageView) view.findViewById(R.id.ivCrown);
        ivCrowV=(ImageView) view.findViewById(R.id.ivCrownV);
        llAvatar=(LinearLayout)view.findViewById(R.id.llAvatar);

        // The avatar is only loaded when user info exists; otherwise the layout's default image
        // stays.
        if(Constants.USERINFO_BEAN!=null){
            Glide.with(getActivity()).load(Constants.USERINFO_BEAN.getUser().getAvatar()).into(ivAvatar);
        }

        // The GridLayoutManager below has span count 3, so permissions are laid out three per row.
        adapter = new MultiTypeAdapter(oldItems);
        Register.registerPrivilegeListItem(adapter);
        rvPrivilege.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvPrivilege.setAdapter(adapter);

        // Order matters: initDrawable must run before the list arrives because initIndicator uses
        // unSelectedDrawable, and initBanner must run before onLoadData because case 814 uses
        // infiniteAdapter and mVipDialogAdapter.
        operateRxBus();
        initDrawable();
        initBanner();
        onLoadData();
    }

    @Override
    protected void initData() throws NullPointerException {

    }
    @Override
    public void setPresenter(IVipModule.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new VipPresenter(this);
        }
    }

    @Override
    public void onLoadData() {
        // The answer arrives later through onSetData with code 814.
        presenter.doGetVipList();
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onSetData(int code, List<?> data, String message) {
        switch (code) {
            //获取vip列表
            case 814:
                // The first element holds the whole level response; its getData supplies the
                // levels.
                VipLevelBean bean= (VipLevelBean) data.get(0);
                if(vipList.size()>0){
                    vipList.clear();
                }
                if(mVipBeans.size()>0){
                    mVipBeans.clear();
                }
                vipList.addAll(bean.getData());
                // Styles are appended in the same order as the levels, keeping the two lists'
                // indexes aligned.
                for(VipLevelBean.DataBean dataBean:vipList){
                    mVipBeans.add(dataBean.getStyle());
                }
                // Dots are rebuilt first so their count matches the new list before the carousel
                // is repositioned.
                initIndicator();
                // Start position is VIP_POSITION plus a fixed offset; getRealPosition in
                // onCurrentItemChanged maps positions back to an index in mVipBeans.
                infiniteAdapter.setPosition(VIP_POSITION+1073741823);
                mVipDialogAdapter.notifyDataSetChanged();
                infiniteAdapter.notifyDataSetChanged();
                // Uses curVipPosition, so a reload keeps the permissions of the last selected
                // card.
                initVipPermissions(curVipPosition);
                break;
            //获取vip支付参数
            case 815:
                // Prepay fields are copied one-to-one from the server reply into PayReq, and
                // sendReq hands the request to WeChat; no result is handled here.
                WeChatPayBean.DataBean dataBean= (WeChatPayBean.DataBean) data.get(0);
                IWXAPI mWeChatApi = WXAPIFactory.createWXAPI(getActivity(), WXAPP_ID);
                PayReq payReq = new PayReq();
                payReq.appId = WXAPP_ID;
                payReq.partnerId = dataBean.getPartnerid();
                payReq.prepayId = dataBean.getPrepayid();
                payReq.packageValue =dataBean.getPackageX();
                payReq.nonceStr = dataBean.getNoncestr();
                payReq.timeStamp = dataBean.getTimestamp();
                payReq.sign = dataBean.getSign();
                mWeChatApi.sendReq(payReq);
                break;
            //领取vip奖励
            case 816:
                // Kept in a field because showVipInfoDialog and its confirm callback read the
                // counts from it; a null result opens no dialog.
                awardDataBean= (VipAwardBean.DataBean) data.get(0);
                if(awardDataBean!=null){
                    showVipInfoDialog("领取钻石和金币",2);
                }
                break;
        }

    }

    /**
     * 获取奖励星挪信息实体类
     */
    VipAwardBean.DataBean awardDataBean;
    @Override
    public void onHintInfo(int code, String message) {
        // Every hint, whatever its code, is shown as a short toast.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowNetError(String message) {

    }

    /**
     * Creates one dot per style, all unselected; old dots are removed first so a reload does not
     * stack them. switchIndicator highlights one on the next item change.
     */
    private void initIndicator(){
        if(llIndicating.getChildCount()>0)
            llIndicating.removeAllViews();
        for(int i=0;i<mVipBeans.size();i++){
            ImageView mImageView=new ImageView(getContext());
            ViewGroup.LayoutParams mLayoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mImageView.setLayoutParams(mLayoutParams);
            mImageView.setPadding(10,10,10,10);
            mImageView.setImageDrawable(unSelectedDrawable);
            llIndicating.addView(mImageView);
        }
    }

    private void initBanner(){
        vipPicker.setOrientation(DSVOrientation.HORIZONTAL);
        // Registering here makes onCurrentItemChanged run each time the carousel settles on a
        // card.
        vipPicker.addOnItemChangedListener(this);
        mVipDialogAdapter=new VipDialogAdapter(mVipBeans,0);
        infiniteAdapter=InfiniteScrollAdapter.wrap(mVipDialogAdapter);
        vipPicker.setOverScrollEnabled(true);
        vipPicker.setAdapter(infiniteAdapter);
        // Transitions take 150 ms, and cards away from the center shrink down to a scale of 0.1.
        vipPicker.setItemTransitionTimeMillis(150);
        vipPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.1f)
                .build());
    }

    public void operateRxBus(){
        // Key 117 must match the one passed to unregister in onDestroy.
        mObservable = RxBus.getInstance().register(Integer.valueOf(117));
        mObservable.as(bindAutoDispose()).subscribe(new Consumer<OperateBean>() {
            @Override
            public void accept(OperateBean bean) throws Exception {
                // Only method 0 is handled: the button is disabled, the list reloaded, and a type
                // 1 dialog opened whose confirm requests the award.
                if(bean.getOperate_method()==0){
                    //开启体验
                    tvVipEnable.setEnabled(false);
                    presenter.doGetVipList();
                    showVipInfoDialog("恭喜开通体验会员成功",1);
                }
            }
        });
    }

    private void initDrawable(){
        // Unselected is a 20x20 grey oval and selected a 40x20 light gold rounded rectangle, so
        // the current dot is drawn twice as wide.
        GradientDrawable nor = new GradientDrawable();
        GradientDrawable sel = new GradientDrawable();
        nor.setShape(GradientDrawable.OVAL);
        sel.setShape(GradientDrawable.RECTANGLE);
        sel.setCornerRadius(10);
        nor.setColor(Color.parseColor("#ffd8d8d8"));
        nor.setSize(20, 20);
        unSelectedDrawable = new LayerDrawable(new Drawable[]{nor});
        sel.setColor(Color.parseColor("#ffffda89"));
        sel.setSize(40,20);
        selectedDrawable=new LayerDrawable(new Drawable[]{sel});
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // Maps the carousel's position back to an index in vipList and mVipBeans, which all the
        // updates below rely on.
        int positionInDataSet = infiniteAdapter.getRealPosition(adapterPosition);
        curVipPosition=positionInDataSet;
        updateStyle(positionInDataSet);
        switchIndicator(positionInDataSet);
        //更新下方会员权限
        initVipPermissions(positionInDataSet);

    }

    /**
     * index must be valid for vipList, mVipBeans and resIds.
     */
    private void updateStyle(int index) {
        VipLevelBean.DataBean info = vipList.get(index);
        llVipBg.setBackgroundResource(resIds[index]);
        tvVipHint.setText(mVipBeans.get(index).getDesc_under_button());
        // Both crowns are hidden first so only the new level's shows: none for level 1, ivCrown
        // for levels 2 and 3, ivCrowV for level 4.
        ivCrowV.setVisibility(View.INVISIBLE);
        ivCrown.setVisibility(View.INVISIBLE);
        initChargeableStatus(info);
        switch (info.getLevel()){
            case 1:
                llAvatar.setBackgroundResource(R.drawable.shape_circle_white);
                break;
            case 2:
                llAvatar.setBackgroundResource(R.drawable.shape_circle_gold);
                ivCrown.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(mVipBeans.get(index).getCrown_url()).into(ivCrown);
                break;
            case 3:
                llAvatar.setBackgroundResource(R.drawable.shape_circle_platinum);
                ivCrown.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(mVipBeans.get(index).getCrown_url()).into(ivCrown);
                break;
            case 4:
                llAvatar.setBackgroundResource(R.drawable.shape_circle_black);
                ivCrowV.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(mVipBeans.get(index).getCrown_url()).into(ivCrowV);
                break;
        }
    }

    private void initChargeableStatus(VipLevelBean.DataBean info){
        // charge_able 1 enables the button and 2 disables it; charge_type 1, 2 or 3 picks the
        // label. Any other value leaves the previous state or text in place.
        if(info.getCharge_able()==1){
            //可激活
            tvVipEnable.setEnabled(true);
        }
        if(info.getCharge_able()==2){
            //不可激活
            tvVipEnable.setEnabled(false);
        }
        if(info.getCharge_type()==1){
            tvVipEnable.setText("立即激活");
        }
        if(info.getCharge_type()==2){
            tvVipEnable.setText("立即升级");
        }
        if(info.getCharge_type()==3){
            tvVipEnable.setText("立即续费");
        }

    }

    private void initVipPermissions(int index) {
        tvPermissionTitle.setText(vipList.get(index).getStyle().getTitle());
        // DiffCallback compares the new items with oldItems and updates adapter; oldItems is then
        // replaced so the next diff starts from what is shown.
        Items newItems=new Items(vipList.get(index).getPermissions());
        DiffCallback.create(oldItems,newItems,adapter);
        oldItems.clear();
        oldItems.addAll(newItems);
    }

    private void switchIndicator(int positionInDataSet){
        // Only the dot whose index equals the position gets the selected drawable; a position past
        // the child count leaves every dot unselected.
        for(int i=0; i<llIndicating.getChildCount(); i++){
            ImageView view =(ImageView)llIndicating.getChildAt(i);
            if (i == positionInDataSet){
                view.setImageDrawable(selectedDrawable);
            }else {
                view.setImageDrawable(unSelectedDrawable);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvVipEnable:
                // The centered card's level is sent as JSON; level 2 gives {"level":2}. The reply
                // arrives as code 815.
                int level=vipList.get(curVipPosition).getLevel();
                Gson gson=new Gson();
                LinkedHashMap<String, Object> paramMap = new LinkedHashMap<>();
                paramMap.clear();
                paramMap.put("level", level);
                presenter.doGetVipChargeParams(gson.toJson(paramMap));
                // Picks the card image used later by the reward dialog; a level outside 1 to 4
                // keeps the previous value.
                switch (level){
                    case 1:
                        curVipResId=R.mipmap.experience_card;
                        break;
                    case 2:
                        curVipResId=R.mipmap.gold_card;
                        break;
                    case 3:
                        curVipResId=R.mipmap.platimum_card;
                        break;
                    case 4:
                        curVipResId=R.mipmap.black_card;
                        break;
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            if(mVipBeans.size()>0){
                // Runs only on becoming visible and after data has loaded, re-centering the
                // carousel on the static VIP_POSITION.
                infiniteAdapter.setPosition(VIP_POSITION+1073741823);
                infiniteAdapter.notifyDataSetChanged();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same key and observable as in operateRxBus.
        RxBus.getInstance().unregister(Integer.valueOf(117),mObservable);
    }

    /**
     * parse is the step: confirming step 1 requests the award, whose reply (code 816) opens step
     * 2; step 2 continues to 3 only if coin_times is above 0, step 3 to 4 only if stamp is above
     * 0, and step 4 ends the chain.
     */
    private void showVipInfoDialog(String title,int parse){
        VipInfoDialog confirmDialog=new VipInfoDialog(getActivity(), title, parse, new VipInfoDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if(confirm){
                    if(parse==1){
                        presenter.doGetVipAward();
                    }else if(parse==2&&awardDataBean.getCoin_times()>0){
                        showVipInfoDialog("领取加倍宝箱",3);
                    }else if(parse==3&&awardDataBean.getStamp()>0){
                        showVipInfoDialog("领取包邮券",4);
                    }
                }

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }
        });
        // Default image, replaced by curVipResId when award data exists.
        confirmDialog.setResId(R.mipmap.experience_card);
        if(awardDataBean!=null){
            confirmDialog.setResId(curVipResId);
            confirmDialog.setCoinCount(awardDataBean.getCoin());
            confirmDialog.setCoinTimes(awardDataBean.getCoin_times());
            confirmDialog.setDiamondCount(awardDataBean.getDiamond());
            confirmDialog.setDiamondTimes(awardDataBean.getDiamond_times());
            confirmDialog.setStampCount(awardDataBean.getStamp());
        }else{
            confirmDialog.setCoinCount(20000);
            confirmDialog.setCoinTimes(100);
            confirmDialog.setDiamondCount(3222);
            confirmDialog.setDiamondTimes(200);
            confirmDialog.setStampCount(100);
        }
        confirmDialog.show();
    }

}
