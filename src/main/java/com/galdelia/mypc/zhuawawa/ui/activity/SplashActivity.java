/*
 * Shows a three-second splash countdown and then opens Main2Activity, refreshing the stored login
 * token on the way. loadViewLayout creates the WxPresenter and either asks it to refresh the token
 * or, with no token stored, opens the login screen and finishes. processLogic runs the countdown
 * and updates the skip text on each tick; on completion it sets haveConterFinish and, if a token
 * is stored, goes on. The presenter answers through onSetData, which also goes on once the
 * countdown is over, and tapping the skip text leaves at once; goMain keeps these paths from
 * opening the main screen twice.
 */
package com.galdelia.mypc.zhuawawa.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.BaseActivity;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.common.ClientConfig;
import com.galdelia.mypc.zhuawawa.module.user.IWxModule;
import com.galdelia.mypc.zhuawawa.module.user.WxPresenter;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.utils.RxCountDown;
import com.galdelia.mypc.zhuawawa.utils.glide.GlideCatchUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SplashActivity extends BaseActivity implements IWxModule.View {
    @BindView(R.id.banner_view)
    ImageView mBannerView;
    @BindView(R.id.ad_ignore)
    FrameLayout mAdIgnore;
    @BindView(R.id.splash_view)
    ImageView mSplashView;
    @BindView(R.id.splash_video_frame)
    FrameLayout mSplashVideoFrame;
    @BindView(R.id.splash_video_layout)
    RelativeLayout mSplashVideoLayout;
    @BindView(R.id.ad_skip_loading)
    ImageView mAdSkipLoading;
    @BindView(R.id.ad_click)
    LinearLayout mAdClick;
    @BindView(R.id.ad_click_small)
    ImageView mAdClickSmall;
    @BindView(R.id.guide_fragment)
    FrameLayout mGuideFragment;
    @BindView(R.id.skip_real)
    TextView mSkipReal;

    IWxModule.Presenter mPresenter;

    final int COUT_DOWN_TIME = 3;
    boolean haveRefreshToken = false;

    @Override
    protected void loadViewLayout() {
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // mPresenter is still null here, so setPresenter creates the WxPresenter that the next
        // lines use.
        setPresenter(mPresenter);
        if (!TextUtils.isEmpty(ClientConfig.getString(ClientConfig.USER_TOKEN))) {
            mPresenter.doGetRefreshToken(ClientConfig.getString(ClientConfig.USER_TOKEN));
        } else {
            UIHelper.showLoginActivity(this);
            finish();
        }
    }

    @Override
    protected void bindViews() {
    }

    //友盟统计
    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and resume calls are paired so each visible period of this screen is
        // recorded.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        GlideCatchUtil.clearImageAllCache(BaseApplication.getInstance());
        Observable<Integer> observable = RxCountDown.countDown(COUT_DOWN_TIME);
        // doOnSubscribe runs when subscribe is called, so the splash image and skip area become
        // visible as the countdown starts.
        observable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                mSplashView.setVisibility(View.VISIBLE);
                mAdIgnore.setVisibility(View.VISIBLE);
            }
        }).subscribe(new Observer<Integer>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Recorded so that a refresh result arriving later can still open the main screen
                // through onSetData.
                haveConterFinish = true;
                if (!TextUtils.isEmpty(ClientConfig.getString(ClientConfig.USER_TOKEN))) {
                    goMain();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer integer) {
                // A tick of 0 is not shown; for example, a tick of 2 shows "2s" followed by the
                // splash_ad_ignore text.
                if (integer != 0) {
                    mSkipReal.setText(TextUtils.concat(integer + "s",
                            getResources().getString(R.string.splash_ad_ignore)));
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onShowNetError(String error) {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onSetData(int type, String object) {
        // Goes on only when type is 34 and the countdown is already over; a result that arrives
        // earlier leaves the move to onComplete.
        if (type == 34) {
            if (haveConterFinish) {
                goMain();
            }
        }
    }

    @Override
    public void onLoadData(int type) {

    }

    @Override
    public void setPresenter(IWxModule.Presenter presenter) {
        // A non-null argument is ignored; only a null one leads to a new WxPresenter being stored.
        if (presenter == null) {
            mPresenter = new WxPresenter(this);
        }
    }

    /**
     * Written by the countdown's onComplete and read by onSetData.
     */
    boolean haveConterFinish = false;


    @OnClick(R.id.skip_real)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.skip_real:
                goMain();
                break;
            default:
        }
    }

    private void goMain() {
        // Skip, the countdown's end and a late refresh result may each get here; only the first
        // opens the main screen.
        if (isFinishing()) {
            return;
        }
        intent2Activity(Main2Activity.class);
        // finish marks the activity as finishing, which is what the isFinishing check above sees
        // on any later call.
        finish();
    }
}
