/*
 * Shows the signed-in user's profile tab and routes its taps. onCreateView fills the header from
 * the cached Constants.USERINFOBEAN when it is present, then doGetUserInfo fetches fresh data.
 * That fetch merges two Retrofit calls. The user reply updates the header and the shared cache,
 * and the exchange list sets the treasure count; the subscription ends when the fragment is
 * destroyed. onViewClicked maps each clickable id to a UIHelper screen, a toast or an RxBus
 * message.
 */
package com.galdelia.mypc.zhuawawa.ui.fragment;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.treasure.ExChangeRecord2Bean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的 tab of Main2Activity: the user's name, id, avatar, coins and held treasures, with the links
 * to the account screens. The data is fetched again each time the tab is shown.
 */
public class Mine2Fragment extends Fragment {
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvUserId)
    TextView tvUserId;
    @BindView(R.id.tvTreasureCount)
    TextView tvTreasureCount;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.tvFQA)
    TextView tvFQA;
    @BindView(R.id.tvGroupShare)
    TextView tvGroupShare;
    @BindView(R.id.tvBackpack)
    TextView tvBackpack;
    @BindView(R.id.tvLinkToMe)
    TextView tvLinkToMe;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.llCharge)
    LinearLayout llCharge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine2, container, false);
        ButterKnife.bind(this, view);
        textHeadTitle.setText("我的");
        // A tab of the main screen: there is nothing to go back to.
        backline.setVisibility(View.GONE);
        // Main2Activity has usually fetched the user already.
        if (Constants.USERINFOBEAN != null && Constants.USERINFOBEAN.getData() != null) {
            // The getData() check guards updateUserInfo, which reads through getData() without its
            // own null checks.
            updateUserInfo(Constants.USERINFOBEAN);
        }
        // Fetched even when the cache was shown, so the values above are replaced when the reply
        // arrives.
        doGetUserInfo();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by show and hide get this call instead of a new onCreateView; only
        // the change to visible starts a fetch.
        if (!hidden) {
            doGetUserInfo();
        }
    }

    @OnClick({R.id.backline, R.id.tvFQA, R.id.tvGroupShare, R.id.tvBackpack, R.id.tvLinkToMe, R.id.tvCoin, R.id.llCharge,
            R.id.clMyInfo, R.id.ivRedPacket, R.id.llDigTreasure, R.id.tvInvite})
    public void onViewClicked(View view) {
        // Only ids listed in @OnClick reach this method; each matched case opens one screen, shows
        // one toast or posts one event.
        switch (view.getId()) {
            case R.id.tvFQA:
                UIHelper.showQuestionActivity(getActivity());
                break;
            case R.id.tvGroupShare:
                UIHelper.showQunnewsActivity(getActivity());
                break;
            case R.id.tvBackpack:
                // As on the doll home's backpack button.
                Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tvLinkToMe:
                UIHelper.showTousuActivity(getActivity());
                break;
            case R.id.tvCoin:
                UIHelper.showMymoneyActivity(getActivity());
                break;
            case R.id.llCharge:
                // Main2Activity switches to the VIP tab (2), where coins and VIP are bought.
                RxBus.getInstance().post(114, new OperateBean(2, null));
                break;
            case R.id.clMyInfo:
                UIHelper.showMyhomeActivity(getActivity());
                break;
            case R.id.ivRedPacket:
                // The new-user red packet, which leads on to the packet's detail.
                UIHelper.showXinrenActivity(getActivity());
                break;
            case R.id.llDigTreasure:
                UIHelper.showDigTreasureActivity(getActivity());
                break;
            case R.id.tvInvite:
                UIHelper.showInviteActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * user/get for the header and coins, and the held treasures (award/exchange/list, status 1) for
     * their count. The two replies arrive in any order and are told apart by type.
     */
    public void doGetUserInfo() {
        // user/get through HttpClient too: its reply keeps the "userinfo" cache that the account screens read.
        HttpClient.getInstance().getInfo(new Handler(), HttpUrl.USERINFO, "{}");
        // The body asks for up to 100 records from offset 0 with status_code 1, so the count shown
        // is at most 100.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                "{\"offset\":0,\"limit\":100,\"status_code\":1}");
        // merge runs both calls together. The network work is on the io scheduler and replies are
        // handled on the main thread, where the views are touched. AutoDispose ends the
        // subscription at ON_DESTROY, so no reply reaches a destroyed view.
        Observable.merge(RetrofitFactory.getInstance().getIUserService().getUserInfo(Constants.TOKEN),
                RetrofitFactory.getInstance().getIWaLeService().getExchangeSuccessList(Constants.TOKEN, body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // A reply whose code is not 200 is skipped, leaving the earlier values on
                        // screen.
                        if (object instanceof UserInfoBean && ((UserInfoBean) object).getCode() == 200) {
                            // Stored in the static cache first, so the next onCreateView can show
                            // the newest user straight away.
                            Constants.USERINFOBEAN = (UserInfoBean) object;
                            updateUserInfo((UserInfoBean) object);
                        }
                        if (object instanceof ExChangeRecord2Bean && ((ExChangeRecord2Bean) object).getCode() == 200) {
                            ExChangeRecord2Bean bean = (ExChangeRecord2Bean) object;
                            // Null data or a null list counts as 0; otherwise the number of
                            // returned records is shown, so 3 records display "3".
                            int count = bean.getData() == null || bean.getData().getList() == null ? 0 : bean.getData().getList().size();
                            tvTreasureCount.setText("" + count);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An error in either call ends the merged stream, so the other reply is
                        // dropped as well. The toast appears only while the fragment is attached.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.check_network_link, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void updateUserInfo(UserInfoBean bean) {
        // Reads through getData(), getUser() and getUser_assets() without null checks, so the bean
        // must carry all three.
        tvNickName.setText(bean.getData().getUser().getNick_name());
        tvUserId.setText("ID: " + bean.getData().getUser().getUid());
        // Coins are shown as a bare number, so 120 is shown as "120".
        tvCoin.setText("" + bean.getData().getUser_assets().getCoin());
        ImageLoaderUtils.displayAvatar(bean.getData().getUser().getAvatar(), ivAvatar);
    }
}
