/*
 * Drives the treasure list screen through a presenter. onLoadData asks for the first 50 items,
 * replies come back through onSetData keyed by flag, and scrolling to the end asks for the next
 * page. Winner replies rebuild the ticker. List replies are diffed into oldItems, the list the
 * MultiTypeAdapter holds. Taps come back over RxBus and open either the progress screen or an
 * exchange dialog. canLoadMore gates paging so that no further page is requested until a list
 * reply arrives, and onDestroy stops the ticker and leaves the bus.
 */
package com.galdelia.mypc.zhuawawa.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.BaseFragment;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.DiffCallback;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.treasure.TreasureBean;
import com.galdelia.mypc.zhuawawa.module.digtreasure.DigTreasurePresenter;
import com.galdelia.mypc.zhuawawa.module.digtreasure.IDigTreasureModule;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.DigTreasureProgressActivity;
import com.galdelia.mypc.zhuawawa.ui.adapter.DigTreasureAdapter;
import com.galdelia.mypc.zhuawawa.ui.adapter.Register;
import com.galdelia.mypc.zhuawawa.ui.dialog.HintInfoDialog;
import com.galdelia.mypc.zhuawawa.utils.SettingUtil;
import com.galdelia.mypc.zhuawawa.views.ui.verticalbanner.VerticalBannerView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 挖宝 tab: a ticker of recent winners (flag 65) over the list of treasures to dig (flag 66, 50 a
 * page). ProductListProvider posts its taps on RxBus 115: 102 for the button, 116 for the row.
 */
public class DigTreasureFragment extends BaseFragment<IDigTreasureModule.Presenter> implements IDigTreasureModule.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.vbDigTreasureNote)
    VerticalBannerView vbDigTreasureNote;
    @BindView(R.id.srlDigTreasure)
    SwipeRefreshLayout srlDigTreasure;
    @BindView(R.id.rvDigTreasure)
    RecyclerView rvDigTreasure;

    /**
     * Created once in initView over oldItems, so it reads whatever that list holds.
     */
    MultiTypeAdapter adapter;
    /**
     * The adapter's backing list. onSetData swaps its contents in place instead of assigning a new
     * object, so the adapter keeps pointing at the current items.
     */
    Items oldItems = new Items();
    Observable<OperateBean> mObservable;
    /**
     * Records whether the ticker was ever started, so it is stopped before a new adapter is set
     * and again in onDestroy.
     */
    boolean noteStart = false;
    /**
     * True once a page has arrived; false while the next one is on its way or when none is left.
     */
    boolean canLoadMore = false;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_dig_treasure;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        srlDigTreasure.setColorSchemeColors(SettingUtil.getInstance().getColor());
        srlDigTreasure.setOnRefreshListener(this);
        adapter = new MultiTypeAdapter(oldItems);
        Register.registerProductListItem(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvDigTreasure.setLayoutManager(layoutManager);
        rvDigTreasure.setAdapter(adapter);
        rvDigTreasure.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only on downward scrolls, while paging is allowed and the last visible row
                // is the last item. With 50 items, seeing position 49 (49 >= 49) requests the next
                // page. canLoadMore is cleared first, so further scroll events during that request
                // send nothing.
                if (dy > 0 && canLoadMore && layoutManager.findLastVisibleItemPosition() >= oldItems.size() - 1) {
                    canLoadMore = false;
                    presenter.doLoadMoreData();
                }
            }
        });
        operateRxBus();
    }

    @Override
    protected void initData() throws NullPointerException {
        textHeadTitle.setText("挖宝");
        onLoadData();
    }

    public void operateRxBus() {
        mObservable = RxBus.getInstance().register(115);
        // The subscription goes through BaseFragment's bindAutoDispose. The registration on the
        // bus is released separately, in onDestroy.
        mObservable.as(this.<OperateBean>bindAutoDispose()).subscribe(new Consumer<OperateBean>() {
            @Override
            public void accept(OperateBean operateBean) throws Exception {
                // Every event on this channel is cast to AwardBean; an event carrying another bean
                // type throws a ClassCastException here.
                TreasureBean.DataBean.AwardBean bean = (TreasureBean.DataBean.AwardBean) operateBean.getBean();
                // A fully dug treasure (100) is exchanged for its coins; otherwise the user is sent
                // to its dig progress, where friends can be asked to help.
                if (operateBean.getOperate_method() == 102 && bean.getProcess() == 100) {
                    showExchangeDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), DigTreasureProgressActivity.class);
                    // Only the treasure id is passed on, under
                    // DigTreasureProgressActivity.TREASURE_ID.
                    intent.putExtra(DigTreasureProgressActivity.TREASURE_ID, bean.getAid());
                    startActivity(intent);
                }
            }
        });
    }

    private void showExchangeDialog(final TreasureBean.DataBean.AwardBean bean) {
        // The coin cost is filled into the exchange_hint_msg format string. Confirming sends
        // {"aid": id} to the presenter; cancelling sends nothing.
        HintInfoDialog infoDialog = new HintInfoDialog(getActivity(), String.format(getString(R.string.exchange_hint_msg), bean.getCoin_cost()),
                new HintInfoDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                            params.put("aid", bean.getAid());
                            presenter.doExchangePrize(new Gson().toJson(params));
                        }
                    }
                });
        infoDialog.setTitle("兑换宝贝");
        infoDialog.setLeftBtn("我再想想");
        infoDialog.setRightBtn("确认兑换");
        infoDialog.show();
    }

    /**
     * The presenter keeps every page it loaded, so a reload starts with a new one at offset 0.
     */
    @Override
    public void onLoadData() {
        // Paging stays off until the first page is back, so a scroll during the reload cannot ask
        // the new presenter for a next page before its first.
        canLoadMore = false;
        setPresenter(null);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The first page is 50 items from offset 0; later pages come from doLoadMoreData.
        params.put("limit", 50);
        params.put("offset", 0);
        presenter.doRefresh(new Gson().toJson(params));
    }

    @Override
    public void onRefresh() {
        onLoadData();
    }

    @Override
    public void setPresenter(IDigTreasureModule.Presenter presenter) {
        // Only a null argument has any effect: it installs a new DigTreasurePresenter bound to
        // this view.
        if (presenter == null) {
            this.presenter = new DigTreasurePresenter(this);
        }
    }

    @Override
    public void onSetData(int flag, List<?> list, String des) {
        switch (flag) {
            case 65:
                if (list != null && list.size() != 0) {
                    // A running ticker is stopped before its adapter is swapped.
                    if (noteStart) {
                        vbDigTreasureNote.stop();
                    }
                    vbDigTreasureNote.setVisibility(View.VISIBLE);
                    // The raw List cast hands the winners list from the presenter to
                    // DigTreasureAdapter as it is.
                    vbDigTreasureNote.setAdapter(new DigTreasureAdapter((List) list));
                    vbDigTreasureNote.start();
                    noteStart = true;
                } else {
                    // A null or empty winners list hides the ticker.
                    vbDigTreasureNote.setVisibility(View.GONE);
                }
                break;
            case 66:
                Items newItems = new Items(list);
                // DiffCallback.create receives both lists and the adapter before oldItems is
                // touched, so it still sees the old content. oldItems is then refilled in place,
                // keeping the same list object the adapter holds.
                DiffCallback.create(oldItems, newItems, adapter);
                oldItems.clear();
                oldItems.addAll(newItems);
                // A list reply allows paging again for the next scroll to the end.
                canLoadMore = true;
                break;
            case 69:
                // Flag 69 shows the presenter's message, opens the dig-treasure screen through
                // UIHelper and reloads the list from offset 0.
                Toast.makeText(getActivity(), des, Toast.LENGTH_SHORT).show();
                UIHelper.showDigTreasureActivity(getActivity());
                onLoadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void doShowNoMore() {
        // Nothing is left to load, so paging stays off until the next list reply sets it back on.
        canLoadMore = false;
    }

    @Override
    public void onShowLoading() {
        // post runs the change on the UI thread, whichever thread calls this.
        srlDigTreasure.post(new Runnable() {
            @Override
            public void run() {
                srlDigTreasure.setRefreshing(true);
            }
        });
    }

    @Override
    public void onHideLoading() {
        srlDigTreasure.post(new Runnable() {
            @Override
            public void run() {
                srlDigTreasure.setRefreshing(false);
            }
        });
    }

    /**
     * "402001" is the presenter's word for a missing or expired login.
     */
    @Override
    public void onShowNetError(String msg) {
        if ("402001".equals(msg)) {
            UIHelper.showLoginActivity(getActivity());
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ticker is stopped only if it was started.
        if (noteStart) {
            vbDigTreasureNote.stop();
        }
        // Releases the channel 115 registration made in operateRxBus.
        RxBus.getInstance().unregister(115, mObservable);
    }
}
