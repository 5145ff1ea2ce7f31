/*
 * Hosts four fragment tabs in a view pager with a matching row of radio buttons, and asks the
 * server whether a newer app version exists. loadViewLayout binds the views and sends the version
 * request, while processLogic empties the image loader caches and builds the pager, its adapter
 * and the listeners. Tabs change three ways: radio clicks and incoming intent actions call
 * MainViewHelper.updateUi with a tab number from 1 to 4, and swipes reach onPageSelected, which
 * checks the matching radio button. The adapter rewrites the fragment fields so that clicks on the
 * third and fourth buttons reach the fragments the pager actually holds.
 */
package com.galdelia.mypc.zhuawawa.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.BaseActivity;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.other.VersionBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.presenter.MainViewHelper;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.activity.news.NewsTabLayout;
import com.galdelia.mypc.zhuawawa.ui.dialog.Versiondialog;
import com.galdelia.mypc.zhuawawa.ui.fragment.DigTreasureFragment;
import com.galdelia.mypc.zhuawawa.ui.fragment.MineFragment;
import com.galdelia.mypc.zhuawawa.ui.fragment.TaskFragment;
import com.galdelia.mypc.zhuawawa.ui.view.CustomViewPager;
import com.galdelia.mypc.zhuawawa.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.packpager)
    CustomViewPager pager;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.radioButton4)
    RadioButton radioButton4;

    @BindView(R.id.main_navi_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.publish)
    RelativeLayout publish;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    /**
     * Pager pages in order: position 0 NewsTabLayout, 1 DigTreasureFragment, 2 TaskFragment, 3
     * MineFragment; the adapter reads and overwrites entries by these indices.
     */
    List<Fragment> fragments;

    NewsTabLayout mNewsTabLayout;
    /**
     * onClick calls into these two fields for the third and fourth buttons, so they must point at
     * the attached fragments; instantiateItem replaces them whenever the pager creates or restores
     * pages 2 and 3.
     */
    TaskFragment mTaskFragment;
    MineFragment mineFragment;
    DigTreasureFragment mDigTreasureFragment;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Sent as soon as the views are bound; this JSON text is the first argument, which is the
        // only one doGetVersion reads.
        doGetVersion("{\"type\":\"2\"}");
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both image loader caches are emptied each time this activity is created, so images are
        // fetched again afterwards.
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
        initDialogView();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Actions arrive when the activity is reopened with a new intent; a null or unknown action
        // changes nothing. "Tixian" and "Tixian1" both pick tab 2, "main" and "read" both pick tab
        // 1, and "login" changes no tab but posts 99 on the RxBus.
        if (intent.getAction() != null) {
            if (intent.getAction().equals("Tixian")) {
                MainViewHelper.updateUi(this, radioButton1, radioButton2, radioButton3, radioButton4, pager, 2);
            } else if (intent.getAction().equals("Hongbao")) {
                MainViewHelper.updateUi(this, radioButton1, radioButton2, radioButton3, radioButton4, pager, 3);
            } else if (intent.getAction().equals("Tixian1")) {
                MainViewHelper.updateUi(this, radioButton1, radioButton2, radioButton3, radioButton4, pager, 2);
            } else if (intent.getAction().equals("MineFragment1")) {
                MainViewHelper.updateUi(this, radioButton1, radioButton2, radioButton3, radioButton4, pager, 4);
            } else if (intent.getAction().equals("main")) {//返回首页
                MainViewHelper.updateUi(this, radioButton1, radioButton2, radioButton3, radioButton4, pager, 1);
            } else if (intent.getAction().equals("read")) { //去阅读赚
                MainViewHelper.updateUi(this, radioButton1, radioButton2, radioButton3, radioButton4, pager, 1);
            } else if (intent.getAction().equals("login")) {
                RxBus.getInstance().post(99);
            }
        }
    }

    private void initDialogView() {
        // With four pages, a limit of 4 keeps every page alive whichever one is shown, so swiping
        // never destroys and rebuilds a fragment.
        pager.setOffscreenPageLimit(4);
        radioButton1.setOnClickListener(this);
        radioButton2.setOnClickListener(this);
        radioButton3.setOnClickListener(this);
        radioButton4.setOnClickListener(this);
        publish.setOnClickListener(this);
        MainViewHelper.updateUi(this, radioButton1, radioButton2, radioButton3, radioButton4, pager, 1);
        //创建碎片对象
        mNewsTabLayout = new NewsTabLayout();
        mTaskFragment = new TaskFragment();
        mineFragment = new MineFragment();
        mDigTreasureFragment = new DigTreasureFragment();
        fragments = new ArrayList<>();
        //转载碎片
        fragments.add(mNewsTabLayout);
        fragments.add(mDigTreasureFragment);
        fragments.add(mTaskFragment);
        fragments.add(mineFragment);
        // getItem is asked only for a fragment the fragment manager does not already hold; after a
        // restore the manager hands back its own instance, which instantiateItem writes into the
        // list.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Keeps the fields on the fragment the pager actually shows, including restored ones.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                // Example: after the activity is recreated, position 2 comes back as the restored
                // TaskFragment, so mTaskFragment stops pointing at the unattached one built above.
                // Positions 0 and 1 only update the list entry.
                if (position == 2) {
                    mTaskFragment = (TaskFragment) fragment;
                } else if (position == 3) {
                    mineFragment = (MineFragment) fragment;
                }
                return fragment;
            }
        });
        pager.addOnPageChangeListener(this);
        // Checking the group directly does not fire onClick, because the listeners are click
        // listeners on the buttons rather than a check listener on the group.
        radioGroup.check(R.id.radioButton1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the radio row in step with swipes: positions 0 to 3 check radioButton1 to
        // radioButton4, and any other position is ignored. Only the check state changes here, so
        // signIn and updateUserInfo run on button clicks, not on swipes.
        switch (position) {
            case 0:
                radioGroup.check(R.id.radioButton1);
                break;
            case 1:
                radioGroup.check(R.id.radioButton2);
                break;
            case 2:
                radioGroup.check(R.id.radioButton3);
                break;
            case 3:
                radioGroup.check(R.id.radioButton4);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        // The buttons map to tab numbers 1 to 4. The third and fourth also call into their
        // fragments before switching, relying on instantiateItem having set mTaskFragment and
        // mineFragment to the live pages.
        switch (v.getId()) {
            case R.id.radioButton1:
                MainViewHelper.updateUi(this, radioButton1, radioButton2, radioButton3, radioButton4, pager, 1);
                break;
            case R.id.radioButton2:
                MainViewHelper.updateUi(this, radioButton1, radioButton2, radioButton3, radioButton4, pager, 2);
                break;
            case R.id.radioButton3:
                mTaskFragment.signIn();
                MainViewHelper.updateUi(this, radioButton1, radioButton2, radioButton3, radioButton4, pager, 3);
                break;
            case R.id.radioButton4:
                mineFragment.updateUserInfo();
                MainViewHelper.updateUi(this, radioButton1, radioButton2, radioButton3, radioButton4, pager, 4);
                break;
            case R.id.publish:
                UIHelper.showPublishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing; with false this
        // happens only when this activity is the root of its task.
        moveTaskToBack(false);
    }

    /**
     * Only param[0] is used and it must be present, since with no arguments the array access
     * throws. Without a connection no request is made and a toast is shown instead.
     */
    public void doGetVersion(final String... param) {
        if (!NetworkUtil.isConnected(MainActivity.this.mContext)) {
            doShowNetError(getString(R.string.check_network_link));
            return;
        }
        // 创建RequestBody对json描述进行封装
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param[0]);
        // The call runs on the IO scheduler and its result is handled on the main thread, where
        // the toast and the dialog can touch views.
        RetrofitFactory.getInstance().getIUserService().getAppVersion(Constants.TOKEN, jsonBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new Consumer<VersionBean>() {
                    @Override
                    public void accept(VersionBean bean) throws Exception {
                        // Any code other than 200 shows the server's desc text; a failed call
                        // shows the exception message.
                        if (bean.getCode() != 200) {
                            doShowNetError(bean.getDesc());
                        } else {
                            doCheckAppVersion(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    private void doCheckAppVersion(VersionBean bean) {
        Versiondialog versiondialog = new Versiondialog(MainActivity.this);

        PackageManager packageManager = getPackageManager();
        // If the package lookup fails, versionCode stays 0, so any positive fix value brings up
        // the dialog.
        int versionCode = 0;
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The dialog appears only when the installed versionCode is below the server's fix value.
        // Example: installed 5 and fix 7 shows it; installed 7 and fix 7 does not. Mode 2 is
        // passed when is_force is set, mode 1 otherwise.
        if (versionCode < bean.getData().getFix()) {
            if (bean.getData().isIs_force()) {
                versiondialog.showHeaddialog(2, bean.getData().getVersion(), bean.getData().getUrl());
            } else {
                versiondialog.showHeaddialog(1, bean.getData().getVersion(), bean.getData().getUrl());
            }
        }
    }

    /**
     * Every error path in this class ends in a toast through here.
     */
    private void doShowNetError(String msg) {
        showToast(msg);
    }
}
