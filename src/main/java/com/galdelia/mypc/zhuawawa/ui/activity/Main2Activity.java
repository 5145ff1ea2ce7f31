/*
 * Runs a five-tab bottom bar whose tabs swap fragments inside one container, and on start requests
 * the app version and then the user profile. Tab changes come from layout button clicks,
 * radio-group checks, RxBus code 114 events and new intents. Most of these go through
 * changeToRelatedPosition, which uses the shared position field to reset the old tab's look,
 * highlights the new tab, and then calls showFragment. showFragment hides every fragment already
 * created and either adds the chosen one under a fixed tag or shows it again. processLogic uses
 * those same tags to find the fragments after a restore.
 */
package com.galdelia.mypc.zhuawawa.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luojilab.component.componentlib.router.Router;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.BaseActivity;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.other.VersionBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.componentservice.IDollServiceProvider;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.service.IUserService;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.dialog.Versiondialog;
import com.galdelia.mypc.zhuawawa.ui.fragment.DigTreasureFragment;
import com.galdelia.mypc.zhuawawa.ui.fragment.Mine2Fragment;
import com.galdelia.mypc.zhuawawa.ui.fragment.MineFragment;
import com.galdelia.mypc.zhuawawa.ui.fragment.TaskFragment;
import com.galdelia.mypc.zhuawawa.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implementing the radio-group listener lets initView register this activity, so rgBottomBar check
 * changes reach onCheckedChanged.
 */
public class Main2Activity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rgBottomBar)
    RadioGroup rgBottomBar;
    @BindView(R.id.rbFind)
    RadioButton rbFind;
    @BindView(R.id.rbDig)
    RadioButton rbDig;
    @BindView(R.id.rbTask)
    RadioButton rbTask;
    @BindView(R.id.rbMine)
    RadioButton rbMine;
    @BindView(R.id.ivDoll)
    ImageView ivDoll;
    @BindView(R.id.ivExchange)
    ImageView ivExchange;
    @BindView(R.id.ivTask)
    ImageView ivTask;
    @BindView(R.id.ivMine)
    ImageView ivMine;

    @BindView(R.id.tvDoll)
    TextView tvDoll;
    @BindView(R.id.tvExchange)
    TextView tvExchange;
    @BindView(R.id.tvTask)
    TextView tvTask;
    @BindView(R.id.tvMine)
    TextView tvMine;

    @BindView(R.id.llVipUncheck)
    LinearLayout llVipUnCheck;
    @BindView(R.id.ivVipChecked)
    ImageView ivVipChecked;
    /**
     * Holds the time of the last back press that showed the toast. It starts at zero, so the first
     * press is always far more than 2000 ms later and only shows the toast.
     */
    private long exitTime = 0;
    /**
     * Start of the 500 ms window that doubleClick uses to detect a second call.
     */
    private long firstClickTime = 0;
    private final static String TAG = "MainActivity";
    /**
     * Tab indices 0 to 4 must match the cases in showFragment, changeToRelatedPosition and
     * recoverLastPosition, and the numbers passed from onViewClicked.
     */
    private static final int FRAGMENT_NEWS = 0;
    private static final int FRAGMENT_DIG = 1;
    private static final int FRAGMENT_VIP = 2;


    private static final int FRAGMENT_TASK = 3;
    private static final int FRAGMENT_MINE = 4;
    private static final String SELECT_ITEM = "bottomNavigationSelectItem";
    private static final String POSITION = "position";
    /**
     * Kept in a field so onDestroy can unregister this same observable from RxBus code 114.
     */
    Observable<OperateBean> mObservable;

    /**
     * Subscribes to RxBus code 114 for the life of the activity through bindAutoDispose. An
     * operate_method of 0, 2 or 3 switches to that tab, 35 repeats the version and user-info
     * request, and any other value is ignored.
     */
    public void operateRxBus() {
        mObservable = RxBus.getInstance().register(114);
        mObservable.as(this.<OperateBean>bindAutoDispose()).subscribe(new Consumer<OperateBean>() {
            @Override
            public void accept(OperateBean operateBean) throws Exception {
                switch (operateBean.getOperate_method()) {
                    case 0:
                        changeToRelatedPosition(0);
                        break;
                    case 2:
                        changeToRelatedPosition(2);
                        break;
                    case 3:
                        changeToRelatedPosition(3);
                        break;
                    case 35:
                        String jsonBody = "{\"type\":\"2\"}";
                        doGetVersion(jsonBody);
                }
            }
        });
    }

    /**
     * Index of the tab now shown. showFragment sets it, recoverLastPosition reads it to reset the
     * old tab, and onSaveInstanceState stores it.
     */
    private int position = 0;
    /**
     * The Router supplies the IDollServiceProvider that creates the fragments for tabs 0 and 2.
     */
    Router mRouter = Router.getInstance();
    /**
     * Each tab fragment stays null until first shown. hideFragment skips null fields, and
     * showFragment adds a fragment only while its field is null.
     */
    private Fragment newsTabLayout;
    Mine2Fragment mineFragment;
    DigTreasureFragment mDigTreasureFragment;
    Fragment mVipFragment;
    TaskFragment mTaskFragment;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_2main);

    }

    @Override
    protected void setListener() {
    }

    /**
     * Views are bound first, and then the version request and the RxBus subscription are started.
     */
    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
        String jsonBody = "{\"type\":\"2\"}";
        doGetVersion(jsonBody);
        operateRxBus();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Checking rbFind inside initView fires onCheckedChanged, which calls doubleClick(0). On
        // the first call that only records the click time.
        initView();
        // After a restore the fragment manager already holds the old fragments. Looking them up by
        // the tags that showFragment used lets them be reused instead of added a second time.
        if (savedInstanceState != null) {
            newsTabLayout = getSupportFragmentManager().findFragmentByTag(
                    "DollMainFragment");
            mVipFragment = getSupportFragmentManager()
                    .findFragmentByTag("VipFragment");
            mDigTreasureFragment = (DigTreasureFragment) getSupportFragmentManager().findFragmentByTag(DigTreasureFragment.class.getName());
            mTaskFragment = (TaskFragment) getSupportFragmentManager().findFragmentByTag(TaskFragment.class.getName());
            mineFragment = (Mine2Fragment) getSupportFragmentManager().findFragmentByTag(Mine2Fragment.class.getName());
            // The position field is still 0 at this point, so recoverLastPosition resets tab 0
            // before the saved tab is highlighted and shown.
            changeToRelatedPosition(savedInstanceState.getInt(POSITION));
        } else {
            // On a fresh start only the tab 0 fragment is shown, and the tab icons are left as
            // they are.
            showFragment(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Actions from UIHelper.showMainActivity pick the tab, as MainActivity.onNewIntent does.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null or unknown action matches no case, so nothing happens. "login" posts code 99 to
        // RxBus instead of switching tabs.
        String action = intent.getAction();
        if ("Hongbao".equals(action)) {
            changeToRelatedPosition(FRAGMENT_TASK);
        } else if ("Tixian".equals(action) || "Tixian1".equals(action)) {
            changeToRelatedPosition(FRAGMENT_DIG);
        } else if ("MineFragment1".equals(action)) {
            changeToRelatedPosition(FRAGMENT_MINE);
        } else if ("main".equals(action) || "read".equals(action)) {
            changeToRelatedPosition(FRAGMENT_NEWS);
        } else if ("login".equals(action)) {
            RxBus.getInstance().post(99);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // processLogic reads this back to reopen the same tab.
        outState.putInt(POSITION, position);
        outState.putInt(SELECT_ITEM,
                rgBottomBar.getCheckedRadioButtonId());
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The listener is set before setChecked so that the initial check reaches
        // onCheckedChanged.
        rgBottomBar.setOnCheckedChangeListener(this);
        rbFind.setChecked(true);

    }

    /**
     * Two calls less than 500 ms apart count as a double click. Example: a call at t=1000 stores
     * 1000, and a call at t=1300 gives 300 < 500, so it returns without moving firstClickTime.
     */
    public void doubleClick(int position) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - firstClickTime < 500) {
            switch (position) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
            }
            return;
        }
        firstClickTime = currentTimeMillis;

    }

    /**
     * Does all the work in one transaction: hide every created fragment, record the position, then
     * add or show the target. A position outside 0 to 4 leaves everything hidden.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        this.position = position;
        // 根据点击按钮选取相应Fragment
        switch (position) {
            case FRAGMENT_NEWS:
                if (newsTabLayout == null) {
                    // The cast assumes the Router has a service registered under
                    // IDollServiceProvider's simple name.
                    newsTabLayout = ((IDollServiceProvider) mRouter.getService(IDollServiceProvider.class.getSimpleName())).getDollMainFragment();
                    // This tag must equal the one processLogic looks up after a restore.
                    transaction.add(R.id.container, newsTabLayout,
                            "DollMainFragment");
                } else {
                    transaction.show(newsTabLayout);
                }
                break;
            case FRAGMENT_DIG:
                if (mDigTreasureFragment == null) {
                    mDigTreasureFragment = new DigTreasureFragment();
                    transaction.add(R.id.container, mDigTreasureFragment, DigTreasureFragment.class.getName());
                } else {
                    transaction.show(mDigTreasureFragment);
                }
                break;
            case FRAGMENT_VIP:

                if (mVipFragment == null) {
                    mVipFragment = ((IDollServiceProvider) mRouter.getService(IDollServiceProvider.class.getSimpleName())).getDollVipFragment();
                    transaction.add(R.id.container, mVipFragment,
                            "VipFragment");
                } else {
                    transaction.show(mVipFragment);
                }
                break;
            case FRAGMENT_TASK:

                if (mTaskFragment == null) {
                    mTaskFragment = new TaskFragment();
                    transaction.add(R.id.container, mTaskFragment, TaskFragment.class.getName());
                } else {
                    transaction.show(mTaskFragment);
                }
                break;
            case FRAGMENT_MINE:

                if (mineFragment == null) {
                    mineFragment = new Mine2Fragment();
                    transaction.add(R.id.container, mineFragment, Mine2Fragment.class.getName());
                } else {
                    transaction.show(mineFragment);
                }
                break;

        }
        // commitAllowingStateLoss lets the switch run even after the state has been saved, for
        // example from an RxBus event, instead of throwing. Such a change may then be missing
        // after a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Also hides the fragment that is about to be shown. The show call later in the same
     * transaction reveals it again.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (newsTabLayout != null) {
            transaction.hide(newsTabLayout);
        }
        if (mVipFragment != null) {
            transaction.hide(mVipFragment);
        }
        if (mDigTreasureFragment != null) {
            transaction.hide(mDigTreasureFragment);
        }
        if (mTaskFragment != null) {
            transaction.hide(mTaskFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * Example: a press at 10000 shows the toast and stores 10000. A press at 11500 gives 1500 <
     * 2000, so the task moves to the back and the activity is not finished.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - exitTime) < 2000) {
            moveTaskToBack(false);
        } else {
            Toast.makeText(Main2Activity.this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            exitTime = currentTime;
        }
    }

    /**
     * Maps each layout button to its tab index.
     */
    @OnClick({R.id.llDoll, R.id.llExchange, R.id.llVip, R.id.llTask, R.id.llMine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llDoll:
                changeToRelatedPosition(0);
                break;
            case R.id.llExchange:
                changeToRelatedPosition(1);
                break;
            case R.id.llVip:
                changeToRelatedPosition(2);
                break;
            case R.id.llTask:
                changeToRelatedPosition(3);
                break;
            case R.id.llMine:
                changeToRelatedPosition(4);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            //娃娃发现
            case R.id.rbFind:
                doubleClick(0);
                break;
            //娃娃挖宝
            case R.id.rbDig:
                showFragment(1);
                break;
            //娃娃发布
            case R.id.rbCreate:
                // clearCheck leaves the publish button unchecked so it can be tapped again. It
                // fires this listener once more with id -1, which falls to default.
                UIHelper.showPublishActivity(Main2Activity.this);
                group.clearCheck();
                break;
            //娃娃签到
            case R.id.rbTask:
                showFragment(3);
                break;
            //个人中心
            case R.id.rbMine:
                showFragment(4);
                break;
            default:
                break;
        }
    }

    /**
     * Only jsonBody[0] is sent. With no network the method reports an error and makes no request.
     * The version response is handled on the main thread, then getUserInfo always follows, and a
     * failure in either request reaches the throwable consumer.
     */
    public void doGetVersion(String... jsonBody){
        if (!NetworkUtil.isConnected(mContext)) {
            doShowNetError(getString(R.string.check_network_link));
            return;
        }
        final IUserService iUserService = RetrofitFactory.getInstance().getIUserService();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),jsonBody[0]);
        // Switching to the main thread before flatMap lets doCheckAppVersion show its dialog on
        // the UI thread.
        iUserService.getAppVersion(Constants.TOKEN,requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VersionBean, Observable<UserInfoBean>>() {
                    @Override
                    public Observable<UserInfoBean> apply(@NonNull VersionBean versionBean) throws Exception {

                        if (versionBean.getCode() != 200) {
                            doShowNetError(versionBean.getDesc());
                        } else {
                            doCheckAppVersion(versionBean);
                        }
                        // getUserInfo is chained whatever the version code was, so the profile is
                        // refreshed even after a version error.
                        return iUserService.getUserInfo(Constants.TOKEN).subscribeOn(Schedulers.io());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<UserInfoBean>bindAutoDispose())
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(@NonNull UserInfoBean userInfoBean) throws Exception {
                        if (userInfoBean.getCode() != 200) {
                            doShowNetError(userInfoBean.getDesc());
                        } else {
                            updateUserInfo(userInfoBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    /**
     * Shows the update dialog only when the installed versionCode is below getFix. Mode 2 is used
     * when the update is forced and mode 1 otherwise. Example: installed 12 and fix 15 shows it,
     * while 15 and 15 does not. If the package lookup fails, code stays 0 and any positive fix
     * shows it.
     */
    private void doCheckAppVersion(VersionBean bean){
        Versiondialog versiondialog = new Versiondialog(Main2Activity.this);
        PackageManager packageManager = getPackageManager();
        int code=0;
        try{
            code = packageManager.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (code < bean.getData().getFix()){
            if (bean.getData().isIs_force() == true){
                versiondialog.showHeaddialog(2, bean.getData().getVersion(), bean.getData().getUrl());
            }else {
                versiondialog.showHeaddialog(1, bean.getData().getVersion(), bean.getData().getUrl());
            }
        }
    }

    private void doShowNetError(String msg) {
    }
    /**
     * Copies the profile into static Constants fields, where other screens can read it.
     */
    private void updateUserInfo(UserInfoBean bean){
        Constants.USER_HEAD_URL = bean.getData().getUser().getAvatar();
        Constants.USER_NAME = bean.getData().getUser().getNick_name();
        Constants.UID = bean.getData().getUser().getUid();
        Constants.USERINFOBEAN = bean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same observable that operateRxBus registered under code 114.
        RxBus.getInstance().unregister(114,mObservable);
    }

    /**
     * Order matters here: recoverLastPosition must read the old position before showFragment
     * overwrites it. Example: on tab 3, choosing 0 sets task_uncheck, then doll_check, then
     * showFragment(0) sets position to 0.
     */
    private void changeToRelatedPosition(int position) {
        recoverLastPosition();
        switch (position) {
            case 0:
                ivDoll.setImageResource(R.mipmap.doll_check);
                tvDoll.setTextColor(getResources().getColor(R.color.tab_text_gray));

                break;
            case 1:
                ivExchange.setImageResource(R.mipmap.exchange_check);
                tvExchange.setTextColor(getResources().getColor(R.color.tab_text_gray));

                break;
            // The VIP tab marks selection by swapping the visibility of two views instead of
            // changing an icon.
            case 2:
                llVipUnCheck.setVisibility(View.GONE);
                ivVipChecked.setVisibility(View.VISIBLE);

                break;
            case 3:
                ivTask.setImageResource(R.mipmap.task_check);
                tvTask.setTextColor(getResources().getColor(R.color.tab_text_gray));

                break;
            case 4:
                ivMine.setImageResource(R.mipmap.mine_check);
                tvMine.setTextColor(getResources().getColor(R.color.tab_text_gray));
                break;
        }
        showFragment(position);
    }

    private void recoverLastPosition(){
        switch (position) {
            case 0:
                ivDoll.setImageResource(R.mipmap.doll_uncheck);
                tvDoll.setTextColor(getResources().getColor(R.color.tab_text_gray));
                break;
            case 1:
                ivExchange.setImageResource(R.mipmap.exchange_uncheck);
                tvExchange.setTextColor(getResources().getColor(R.color.tab_text_gray));

                break;
            case 2:
                llVipUnCheck.setVisibility(View.VISIBLE);
                ivVipChecked.setVisibility(View.GONE);

                break;
            case 3:
                ivTask.setImageResource(R.mipmap.task_uncheck);
                tvTask.setTextColor(getResources().getColor(R.color.tab_text_gray));

                break;
            case 4:
                ivMine.setImageResource(R.mipmap.mine_uncheck);
                tvMine.setTextColor(getResources().getColor(R.color.tab_text_gray));

                break;
        }
    }
}
