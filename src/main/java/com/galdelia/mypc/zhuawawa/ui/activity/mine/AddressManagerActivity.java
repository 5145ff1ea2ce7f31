/*
 * Shows the user's delivery addresses in a RecyclerView and reacts to item actions that arrive
 * over RxBus channel 104. bindViews reads the mode extra, sets the title, subscribes to the bus
 * and creates the presenter. processLogic builds a MultiTypeAdapter over oldItems and asks the
 * presenter for the list. The presenter answers through onSetData, which updates the list, or,
 * after a delete, posts event 113 back on the same channel so the subscriber removes the item. In
 * mode 1, tapping an item returns it to the caller as a result instead of opening the editor.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.DiffCallback;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressListBean;
import com.galdelia.mypc.zhuawawa.module.address.AddressPresenter;
import com.galdelia.mypc.zhuawawa.module.address.IAddresssModule;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.AddReceiptAddressActivity;
import com.galdelia.mypc.zhuawawa.ui.adapter.Register;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Acts as the View side of IAddresssModule: the presenter reports results through onSetData and
 * the loading and error hooks below.
 */
public class AddressManagerActivity extends SwipeBackActivity implements IAddresssModule.View{


    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.question)
    TextView tvManager;
    @BindView(R.id.rvReceiverAddress)
    RecyclerView rvReceiverAddress;
    /**
     * This is the single backing list handed to the adapter. onSetData replaces its contents in
     * place and event 113 removes from it, so the adapter always reads this same instance.
     */
    protected Items oldItems = new Items();
    protected MultiTypeAdapter adapter;
    /**
     * Intent extra key. 0, which is also the default when the extra is absent, lists addresses for
     * editing. 1 lists them for picking and shows the Manage text.
     */
    public static final String WATCH_ADDRESS_MODE = "watch_address_mode";
    private String categoryId;
    IAddresssModule.Presenter mPresenter;
    private int watchAddressMode = 0;
    /**
     * Holds the address from the last bus event that carried one. It is kept when a later event
     * has a null bean, which is how event 113 knows which item to drop.
     */
    AddressListBean.DataBean addressBean;
    /**
     * Kept so onDestroy can unregister this exact observable from channel 104.
     */
    Observable<OperateBean> mObservable;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_address_manager);
    }
    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
        // Any value other than 0 or 1 matches no case, so the title is not set and the manage text
        // stays as laid out.
        watchAddressMode = getIntent().getIntExtra(WATCH_ADDRESS_MODE,0);
        switch (watchAddressMode){
            case 0:
                textHeadTitle.setText("我的收货地址");
                break;
            case 1:
                textHeadTitle.setText("选择收货地址");
                tvManager.setText("管理");
                tvManager.setVisibility(View.VISIBLE);
                break;
        }
        operateRxBus();
        // mPresenter is still null here, so setPresenter creates an AddressPresenter. processLogic
        // only loads the list if mPresenter is already non-null.
        setPresenter(mPresenter);
    }

    @Override
    protected void setListener() {

    }

    /**
     * 对RxBus的收发于管理
     */
    public void operateRxBus(){
        // Registers on channel 104, the same channel onSetData posts to after a successful delete.
        mObservable = RxBus.getInstance().register(104);
        mObservable.as(bindAutoDispose())
                .subscribe(new Consumer<OperateBean>() {
                    @Override
                    public void accept(OperateBean operateBean) throws Exception {
                        // A null bean leaves addressBean at its previous value rather than
                        // clearing it.
                        if(operateBean.getBean()!=null)
                        addressBean = (AddressListBean.DataBean) operateBean.getBean();
                        switch (operateBean.getOperate_method()){
                            //管理跳转修改收获地址
                            case 2:
                                // In mode 0 this opens the editor with the address and
                                // edit_address_mode 1. In mode 1 the next block returns the
                                // address through setResult and closes this screen instead.
                                if (watchAddressMode==0){
                                    Intent intent = new Intent(AddressManagerActivity.this,AddReceiptAddressActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("edit_address",addressBean);
                                    intent.putExtra("edit_address_mode",1);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            if (watchAddressMode==1){
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("address_bean",addressBean);
                                    intent.putExtras(bundle);
                                    AddressManagerActivity.this.setResult(RESULT_OK,intent);
                                    finish();
                                }
                                break;
                            //管理删除收货地址
                            case 82:
                                // The request body is a one-key JSON object holding addr_id.
                                // LinkedHashMap keeps insertion order in Gson's output.
                                Gson gson = new Gson();
                                LinkedHashMap<String,Object> map = new LinkedHashMap<>();
                                map.put("addr_id",addressBean.getAddr_id());
                                mPresenter.doDeleteAddress(gson.toJson(map));
                                break;
                            //管理跳转修改收货地址
                            case 83:
                                // Same editor launch as case 2, but in mode 1 this event does
                                // nothing.
                                if (watchAddressMode==0){
                                    Intent intent = new Intent(AddressManagerActivity.this,AddReceiptAddressActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("edit_address",addressBean);
                                    intent.putExtra("edit_address_mode",1);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }                        break;
                            //编辑返回刷新列表
                            case 112:
                                // Reloads the full list; the result comes back through onSetData
                                // case 80.
                                mPresenter.doGetAddressList();
                                break;
                                case 113:
                                    // addressBean still holds the address from the preceding
                                    // delete request, because event 113 carries a null bean.
                                    // Removal works only if that object matches an element of
                                    // oldItems.
                                    oldItems.remove(addressBean);
                                    adapter.notifyDataSetChanged();
                                    break;
                        }
                    }
                });

    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //设置RV的adapter
        adapter = new MultiTypeAdapter(oldItems);
        // Passes the mode read from the intent, so the registered item binders can act per mode.
        Register.registerAddressListItem(adapter,watchAddressMode);
        // The layout manager and adapter are set before the load request, so the reply has an
        // adapter to update.
        rvReceiverAddress.setLayoutManager(new LinearLayoutManager(this));
        rvReceiverAddress.setAdapter(adapter);
        //获取地址列表信息
        if (mPresenter!=null)
        mPresenter.doGetAddressList();
    }

    /**
     * 取消对RxBus的订阅
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same observable instance that operateRxBus registered.
        RxBus.getInstance().unregister(104,mObservable);
    }

    @OnClick({R.id.btnAddAddress,R.id.backline,R.id.question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.btnAddAddress:
                // Opens the editor with no extras, unlike the edit path, which adds edit_address
                // and edit_address_mode.
                Intent intent = new Intent(this,AddReceiptAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.question:
                // From picking mode, this opens a new copy of this screen in mode 0 for managing.
                // The current one stays underneath, still in mode 1.
                Intent intent1 = new Intent(this, AddressManagerActivity.class);
                intent1.putExtra(WATCH_ADDRESS_MODE,0);
                startActivity(intent1);
        }
    }

    @Override
    public void onSetData(int what, List<?> data, String msg) {
        switch (what) {
            // 填充地址列表数据
            case 80:
                Items newItems = new Items(data);
                // DiffCallback.create receives both lists and the adapter before oldItems is
                // overwritten, so it still sees the previous contents.
                DiffCallback.create(oldItems, newItems, adapter);
                oldItems.clear();
                oldItems.addAll(newItems);
                break;
                case 82:
                    // After a successful delete, posts 113 with no bean on channel 104. The
                    // subscriber then removes the address still held in addressBean.
                    RxBus.getInstance().post(104,new OperateBean(113,null));
                break;
        }
    }
    /**
     * @param msg     错误信息
     */
    @Override
    public void onShowNetError(String msg) {
    }

    //展示loading
    @Override
    public void onShowLoading() {

    }

    // 关闭loading
    @Override
    public void onHideLoading() {

    }
    @Override
    public void setPresenter(IAddresssModule.Presenter presenter) {
        // A presenter is created only when the argument is null. A non-null argument is not stored
        // in mPresenter.
        if (presenter==null)
            mPresenter = new AddressPresenter(this);
    }
}
