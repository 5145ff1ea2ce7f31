/*
 * Shows one category of a user's stored items in a two-column grid and drives the follow-up
 * actions on them. The category comes from the tag string passed to newInstance, which initData
 * maps to categoryId, and onLoadData turns that into the status_code of the list request. Events
 * on RxBus key 103 either start an address lookup for a chosen item or drop that item from the
 * list. The presenter answers through onSetData: load tag 70 replaces the grid contents, and load
 * tag 80 opens the mail screen or asks the user to add an address first.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.BaseListFragment;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.DiffCallback;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressListBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.ExChangeRecord2Bean;
import com.galdelia.mypc.zhuawawa.module.exchange.ExChangePresenter;
import com.galdelia.mypc.zhuawawa.module.exchange.IExchangeModule;
import com.galdelia.mypc.zhuawawa.ui.adapter.Register;
import com.galdelia.mypc.zhuawawa.ui.dialog.HintInfoDialog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TreasureFragment extends BaseListFragment<IExchangeModule.Presenter> implements IExchangeModule.View {
    TextView tvEmptyView;


    /**
     * 0 for the first tag in initData, 1 for the second; it stays at the int default of 0 when the
     * tag matches neither.
     */
    private int categoryId;
    private String categoryTag;
    /**
     * Kept so onDestroy can unregister the same observable from RxBus key 103.
     */
    Observable<OperateBean> mObservable;
    HintInfoDialog hintInfoDialog;
    /**
     * The item picked by the last bus event with operate method 0; it is the item passed to the
     * address and mail screens and the one removed on operate method 1.
     */
    ExChangeRecord2Bean.DataBean.ListBean mDataBean;




    /**
     * The tag is stored under the key "BaseListFragment", which initData reads back to pick the
     * category.
     */
    public static TreasureFragment newInstance(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("BaseListFragment", s);
        TreasureFragment fragment = new TreasureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the fragment whose categoryId is 0 reacts to either operation, so other tabs that share
     * the bus key ignore the events.
     */
    public void operateRxBus(){
        mObservable = RxBus.getInstance().register(103);
        mObservable.as(this.<OperateBean>bindAutoDispose())
                .subscribe(new Consumer<OperateBean>() {
                    @Override
                    public void accept(OperateBean listBean) throws Exception {
                        switch (listBean.getOperate_method()) {
                            // Asks the presenter for the address list; its answer arrives in
                            // onSetData with load tag 80, which needs mDataBean to build the next
                            // screen.
                            case 0:
                                if (categoryId==0) {
                                    presenter.doGetAddressList();
                                    mDataBean = (ExChangeRecord2Bean.DataBean.ListBean) listBean.getBean();
                                }
                                break;
                            // Removes the remembered item by object identity or equals and redraws
                            // the whole list rather than diffing.
                            case 1:
                                if (categoryId == 0) {
                                    oldItems.remove(mDataBean);
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * The dialog is built once and reused, so resId and str only take effect on the first call;
     * later calls show it with the old text and image.
     */
    private void showApplyMailDialog(int resId,String str) {
        if (hintInfoDialog == null) {
            hintInfoDialog = new HintInfoDialog(getActivity(), str, new HintInfoDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // On confirm, opens the address form in edit_address_mode 2 and passes the
                    // current mDataBean so the form can go on with that item.
                    if (confirm) {
                    Intent intent = new Intent(getActivity(), AddReceiptAddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("treasure_bean", mDataBean);
                        intent.putExtra("edit_address_mode", 2);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    }
                }
            });
            hintInfoDialog.setRightBtn("新增收货地址");
            hintInfoDialog.setResId(resId);
        }
        hintInfoDialog.show();
    }
    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        tvEmptyView = inflate.findViewById(R.id.tvEmptyView);
        // Subscribes before the adapter is set up, so the bus handler can run before the first
        // load has filled oldItems.
        operateRxBus();
        // The adapter wraps oldItems itself, so onSetData must change that list in place rather
        // than replace it.
        adapter = new MultiTypeAdapter(oldItems);
        Register.registerTreasureListItem(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each fetch and each pull-to-refresh reload the same first page, so the list is always
     * rebuilt from offset 0.
     */
    @Override
    public void fetchData() {
        super.fetchData();
        onLoadData();
    }

    @Override
    public void onLoadData() {
        int statusCode;
        // Maps the category to the request status: categoryId 1 gives status_code 2, and any other
        // value, 0 included, gives 1.
        switch (categoryId) {
            case 1:
                statusCode=2;
                break;
            default:
                statusCode = 1;
                break;

        }
        if (presenter != null) {
            Gson gson = new Gson();
            // LinkedHashMap keeps insertion order, so for categoryId 0 Gson writes
            // {"offset":0,"limit":100,"status_code":1}; at most 100 items are asked for.
            LinkedHashMap map = new LinkedHashMap();
            map.clear();
            map.put("offset", 0);
            map.put("limit", 100);
            map.put("status_code", statusCode);
            presenter.doLoadData(gson.toJson(map));
        }
    }

    @Override
    public void onSetNetError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        onLoadData();
    }

    @Override
    protected void initData() throws NullPointerException {
        Bundle bundle = getArguments();
        categoryTag = bundle.getString("BaseListFragment");
        // Switching on a String throws NullPointerException when the argument is missing, which
        // the method signature declares.
        switch (categoryTag) {
            case "寄存中":
                categoryId = 0;
                break;
            case "已领取":
                categoryId = 1;
                break;
        }
    }

    @Override
    public void setPresenter(IExchangeModule.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new ExChangePresenter(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister(103, mObservable);
    }

    /**
     * The loadTag values tell apart the item list (70) from the address list (80) coming back from
     * the presenter.
     */
    @Override
    public void onSetData(int loadTag, List<?> list, String content) {
        switch (loadTag) {
            case 70:
                if (list == null) {
                    tvEmptyView.setVisibility(View.VISIBLE);
                } else {
                    tvEmptyView.setVisibility(View.GONE);
                    // DiffCallback gets the old and new lists before oldItems is overwritten, so
                    // it compares against the previous contents. A non-null empty list hides the
                    // empty view and leaves the grid empty.
                    Items tds = new Items(list);
                    DiffCallback.create(oldItems, tds, adapter);
                    oldItems.clear();
                    oldItems.addAll(tds);
                }
                break;
            case 80:
                // With at least one address, the first entry is taken as the delivery address; a
                // null or empty list falls through to the dialog instead.
                if (list != null&&list.size()>0) {
                    Intent intent = new Intent(getActivity(), ApplyMailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("treasure_bean", mDataBean);
                    bundle.putSerializable("address_bean", (AddressListBean.DataBean) list.get(0));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    showApplyMailDialog(R.drawable.address,"您还没有收货地址，请新增地址");
                }
                break;
            default:

                break;
        }
    }
}
