/*
 * Runs the task screen: a seven-column daily sign-in grid, two task lists split by task type, a
 * treasure chest with a countdown, a lottery-level panel and a scrolling ticker of random text
 * lines. initData wires the adapters to lists the fragment owns, then asks the presenter for all
 * data, and every result comes back through onSetData, keyed by an integer code. The shared
 * Constants flags (HAS_SIGNED, LEVEL_*) and the static SignInAdapter.CONTINUE_DAY are written
 * here, so other screens see what this fragment sets. A successful sign-in opens a popup whose
 * content getChildView builds from coin and continueDay, which initSignInfo filled in earlier.
 */
package com.galdelia.mypc.zhuawawa.ui.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.BaseFragment;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.base.view.MyScrollView;
import com.galdelia.mypc.zhuawawa.base.view.PopupWindow.CommonPopupWindow;
import com.galdelia.mypc.zhuawawa.bean.other.ChestOpen;
import com.galdelia.mypc.zhuawawa.bean.other.HbConfigInfo;
import com.galdelia.mypc.zhuawawa.bean.other.TimeLineModel;
import com.galdelia.mypc.zhuawawa.bean.other.UserTaskBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.LotteryCountBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.LotteryActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.task.ITaskModule;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.task.TaskPresenter;
import com.galdelia.mypc.zhuawawa.ui.adapter.SignInAdapter;
import com.galdelia.mypc.zhuawawa.ui.adapter.Task2Adapter;
import com.galdelia.mypc.zhuawawa.ui.adapter.TimeLineAdapter;
import com.galdelia.mypc.zhuawawa.ui.adapter.provider.CostomItemDecoration;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog2;
import com.galdelia.mypc.zhuawawa.utils.RandomValue;
import com.galdelia.mypc.zhuawawa.utils.SettingUtil;
import com.galdelia.mypc.zhuawawa.utils.StringFormatUtil;
import com.galdelia.mypc.zhuawawa.view.VerticalScrollTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Acts as the presenter's view, the pull-to-refresh listener and the popup content builder all at
 * once.
 */
public class TaskFragment extends BaseFragment<ITaskModule.Presenter> implements ITaskModule.View, SwipeRefreshLayout.OnRefreshListener, CommonPopupWindow.ViewInterface {

    @BindView(R.id.rvSignIn)
    RecyclerView rvSignIn;
    @BindView(R.id.rvNewHandTask)
    RecyclerView rvNewHandTask;
    @BindView(R.id.rvWeekTask)
    RecyclerView rvWeekTask;
    @BindView(R.id.ivOpenChest)
    ImageView openChest;
    @BindView(R.id.countline)
    LinearLayout countline;
    @BindView(R.id.countdown)
    TextView countdown;
    @BindView(R.id.v_text_view)
    VerticalScrollTextView vTextView;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.scrollView)
    MyScrollView mMyScrollView;
    @BindView(R.id.sRefreshTask)
    SwipeRefreshLayout sRefreshTask;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.tvSignInHint)
    TextView tvSignInHint;
    @BindView(R.id.llNewHandTask)
    LinearLayout llNewHandTask;
    @BindView(R.id.tvLotteryLevel)
    TextView tvLotteryLevel;
    @BindView(R.id.tvProbability)
    TextView tvProbability;
    @BindView(R.id.tvLotteryHint)
    TextView tvLotteryHint;

    /**
     * The three lists are handed to their adapters by reference and are only ever cleared and
     * refilled in place, so the adapters keep seeing the same list objects.
     */
    List<HbConfigInfo.DataBean.ConfigBean> mCheckInfoBeans = new ArrayList<>();
    List<UserTaskBean.DataBean> mTaskNewHandTaskBeans = new ArrayList<>();
    List<UserTaskBean.DataBean> mTaskWeekTaskBeans = new ArrayList<>();

    SignInAdapter mSignInAdapter;
    Task2Adapter mTaskNewHandAdapter;
    Task2Adapter mTaskWeekAdapter;
    Dialog2 dialog2;

    private CommonPopupWindow popupWindow;

    /**
     * Coin reward for today's sign-in, set by initSignInfo before signIn and read again by case 39
     * and by the popup text.
     */
    private int coin = 0;
    private List<TimeLineModel> mDataList = new ArrayList<>();
    Observable<Integer> mObservable;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        sRefreshTask.setColorSchemeColors(SettingUtil.getInstance().getColor());
        sRefreshTask.setOnRefreshListener(this);
        // Integer events from RxBus reach here; only the value 100 acts, scrolling the page to the
        // top. The subscription is tied to the base class's auto-dispose binding, and onDestroy
        // also unregisters it.
        mObservable = RxBus.getInstance().register(Integer.class);
        mObservable.as(bindAutoDispose())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer == 100) {
                            mMyScrollView.fullScroll(View.FOCUS_UP);
                        }
                    }
                });
    }

    @Override
    protected void initData() throws NullPointerException {
        textHeadTitle.setText("任务");
        backline.setVisibility(View.GONE);
        dialog2 = new Dialog2(getActivity());

        // 每日签到
        rvSignIn.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        mSignInAdapter = new SignInAdapter(getActivity(), mCheckInfoBeans);
        rvSignIn.setAdapter(mSignInAdapter);

        // 新手任务
        rvNewHandTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTaskNewHandAdapter = new Task2Adapter(getActivity(), mTaskNewHandTaskBeans);
        rvNewHandTask.addItemDecoration(new CostomItemDecoration(getActivity(), 0));
        rvNewHandTask.setAdapter(mTaskNewHandAdapter);
        // Turning off nested scrolling lets the list scroll along with the outer MyScrollView
        // instead of handling its own scroll.
        rvNewHandTask.setNestedScrollingEnabled(false);

        // 周常任务
        rvWeekTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTaskWeekAdapter = new Task2Adapter(getActivity(), mTaskWeekTaskBeans);
        rvWeekTask.addItemDecoration(new CostomItemDecoration(getActivity(), 0));
        rvWeekTask.setAdapter(mTaskWeekAdapter);
        rvWeekTask.setNestedScrollingEnabled(false);

        initVTextView();
        // The adapters must exist before the first load, because onSetData calls
        // notifyDataSetChanged on them.
        onLoadData();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The fragment is shown and hidden rather than recreated, so the data is fetched again
        // each time it comes back into view.
        if (!hidden) {
            onLoadData();
        }
    }

    @Override
    public void onShowLoading() {
        // Posting queues the refresh change on the UI thread, after any pending layout, so it runs
        // even when the presenter calls from elsewhere.
        sRefreshTask.post(new Runnable() {
            @Override
            public void run() {
                sRefreshTask.setRefreshing(true);
            }
        });
    }

    @Override
    public void onHideLoading() {
        sRefreshTask.post(new Runnable() {
            @Override
            public void run() {
                sRefreshTask.setRefreshing(false);
            }
        });
    }

    @Override
    public void onShowNetError(String f) {

    }
    @Override
    public void setPresenter(ITaskModule.Presenter presenter) {
        // Builds a TaskPresenter bound to this fragment when it is given null.
        if (presenter == null) {
            this.presenter = new TaskPresenter(this);
        }
    }

    @Override
    public void onLoadData() {
        presenter.doGetAllData();
    }

    /**
     * Read by the lottery click and passed on to LotteryActivity. Until case 85 arrives, level is
     * null and rate is 0.
     */
    String level;
    int rate;
    boolean hasLottery = false;

    @Override
    public void onSetData(int from_page, List<?> dataList, String code) {
        switch (from_page) {
            // Picks the highest level whose count is above zero, checking 3, then 2, then 1. If
            // all counts are zero, level falls back to "1" and rate to 60, hasLottery goes back to
            // false and the prize texts show the layout's own level 1 at 0%, as for a user who
            // never had a ticket.
            case 85:{
                if (dataList.size() == 0) return;
                LotteryCountBean bean = (LotteryCountBean) dataList.get(0);
                LotteryCountBean.DataBean.Lv1Bean lv1Bean = bean.getData().getLv_1();
                LotteryCountBean.DataBean.Lv2Bean lv2Bean = bean.getData().getLv_2();
                LotteryCountBean.DataBean.Lv3Bean lv3Bean = bean.getData().getLv_3();
                // The three rates are stored in global Constants before the level is chosen, so
                // other code can read them too.
                Constants.LEVEL_ONE = lv1Bean.getRate();
                Constants.LEVEL_TWO = lv2Bean.getRate();
                Constants.LEVEL_THREE = lv3Bean.getRate();
                level = "1";
                rate = 60;
                if (lv3Bean.getCount() > 0) {
                    level = "3";
                    rate = Constants.LEVEL_THREE;
                    hasLottery = true;
                    setPrizeInfo();
                } else if (lv2Bean.getCount() > 0) {
                    level = "2";
                    rate = Constants.LEVEL_TWO;
                    hasLottery = true;
                    setPrizeInfo();
                } else if (lv1Bean.getCount() > 0) {
                    level = "1";
                    rate = Constants.LEVEL_ONE;
                    hasLottery = true;
                    setPrizeInfo();
                } else {
                    hasLottery = false;
                    tvLotteryLevel.setText(level);
                    tvProbability.setText(String.format(getString(R.string.prize_probability), "0%"));
                    tvLotteryHint.setText(String.format(getString(R.string.wait_get), level));
                }
                break;
            }
            case 37:
                // Assumes the list holds one HbConfigInfo at index 0.
                initSignInfo((HbConfigInfo) dataList.get(0));
                break;
            case 38:
                UserTaskBean userTaskBean = (UserTaskBean) dataList.get(0);
                // Both lists are cleared before refilling, so a reload replaces the tasks rather
                // than adding duplicates.
                if (mTaskNewHandTaskBeans.size() > 0) mTaskNewHandTaskBeans.clear();
                if (mTaskWeekTaskBeans.size() > 0) mTaskWeekTaskBeans.clear();
                for (UserTaskBean.DataBean dataBean : userTaskBean.getData()) {
                    // Only task_type 1 goes to the new-user list; every other type value goes to
                    // the weekly list.
                    if (dataBean.getTask_type() == 1) {
                        mTaskNewHandTaskBeans.add(dataBean);
                    } else {
                        mTaskWeekTaskBeans.add(dataBean);
                    }
                }
                mTaskNewHandAdapter.notifyDataSetChanged();
                mTaskWeekAdapter.notifyDataSetChanged();
                break;
            case 39:
                // Shows the reward popup only for a positive reward and only once, since
                // HAS_SIGNED is set first. The data is then fetched again in either case, so the
                // grid and the chest state update.
                if (coin > 0 && !Constants.HAS_SIGNED) {
                    Constants.HAS_SIGNED = true;
                    showUpPop(R.layout.pop_signed_hint);
                }
                presenter.doGetSignInAndTreasureChestData();
                break;
            case 40: {
                ChestOpen bean = (ChestOpen) dataList.get(0);
                // The chest button hides at once and the reward dialog shows the coins returned.
                openChest.setVisibility(View.GONE);
                dialog2.showDialog(0, bean.getData().getCoin(), 0);
                // For any state other than 1, the countdown row appears and the time from
                // getTimeExpend is split on ':' into hours, minutes and seconds. For example,
                // "01:30:05" gives 3600000 + 1800000 + 5000, plus 1000, for 5406000 ms. The extra
                // second makes the timer run one second past the computed span.
                if (bean.getData().getState() != 1) {
                    countline.setVisibility(View.VISIBLE);
                    openChest.setVisibility(View.GONE);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    String now = sdf.format(new Date());
                    String time = MainUtil.getTimeExpend(bean.getData().getRecord().getLatest_open_time(), now);
                    String[] split = time.split(":");
                    long hour = Integer.valueOf(split[0]) * 60 * 60 * 1000;
                    long minute = Integer.valueOf(split[1]) * 60 * 1000;
                    long second = Integer.valueOf(split[2]) * 1000;
                    startCountDown(hour + minute + second + 1000);
                    Log.i("xinxi", time);
                }
                break;
            }
            default:
                break;
        }
    }

    private void setPrizeInfo() {
        tvLotteryLevel.setText(level);
        tvProbability.setText(String.format(getString(R.string.prize_probability), rate + "%"));
        tvLotteryHint.setText(String.format(getString(R.string.wait_get), level));
    }

    /**
     * Compares the day of the last check-in with today. When the user has already signed today,
     * the hint shows tomorrow's reward. Otherwise coin is set to today's reward and a sign-in is
     * sent.
     */
    private void initSignInfo(HbConfigInfo hbConfigInfo) {
        String hint = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Time date = new Time();
        date.setToNow();
        HbConfigInfo.DataBean dataBean = hbConfigInfo.getData();
        // If the server time fails to parse, date2 stays at the epoch. It then never matches
        // today, so the unsigned branch runs.
        Date date2 = new Date(0);
        try {
            date2 = sdf.parse(dataBean.getCheck_in().getLatest_check_in_time());
        } catch (ParseException e) {
        }
        Calendar myCal = Calendar.getInstance();
        myCal.setTime(date2);
        int year2 = myCal.get(Calendar.YEAR);
        int month2 = myCal.get(Calendar.MONTH);
        int day2 = myCal.get(Calendar.DAY_OF_MONTH);
        continueDay = dataBean.getCheck_in().getContinuous_days();
        // Both Time.month and Calendar.MONTH count from 0, so comparing them field by field is
        // consistent.
        if (year2 == date.year && month2 == date.month && day2 == date.monthDay) {
            // The config list is indexed by the count of continuous days. With continueDay 3, the
            // hint uses config[3], the next day's reward. At 7 or more the cycle restarts at
            // config[0], and the config must hold at least continueDay + 1 entries.
            if (continueDay < 7) {
                hint = "明日签到可获得" + dataBean.getConfig().get(continueDay).getCoin() + "金币";
            } else {
                hint = "明日签到可获得" + dataBean.getConfig().get(0).getCoin() + "金币";
            }
            Constants.HAS_SIGNED = true;
            // Marks the last day already signed in the grid, which is zero-based, so 3 continuous
            // days gives index 2.
            SignInAdapter.CONTINUE_DAY = continueDay - 1;
        } else {
            // Uses the same index rule as the hint, but for today. In this branch the hint stays
            // empty.
            coin = dataBean.getConfig().get(continueDay < 7 ? continueDay : 0).getCoin();
            signIn();
        }
        tvSignInHint.setText(hint);
        if (mCheckInfoBeans.size() > 0) mCheckInfoBeans.clear();
        mCheckInfoBeans.addAll(dataBean.getConfig());
        mSignInAdapter.notifyDataSetChanged();
    }

    public void signIn() {
        // Guards on the global HAS_SIGNED flag, so only the first call in a day sends a request.
        if (!Constants.HAS_SIGNED) {
            presenter.doSignIn();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister(Integer.class, mObservable);
        // Cancelling the timer stops onTick from writing to views after the fragment is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    CountDownTimer timer = null;

    public void startCountDown(long time) {
        // Only one timer at a time updates the countdown text; starting a new one cancels the old
        // one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                // Splits the remaining ms into h/m/s. With 5406000 ms this gives hour 1, a
                // remainder of 1806000, minute 30, a remainder of 6000 and second 6, shown as "
                // 01: 30: 06".
                long hour = l / 3600000;
                l = l - hour * 3600000;
                long minute = l / 60000;
                l = l - minute * 60000;
                long second = l / 1000;

                DecimalFormat df = new DecimalFormat("00");
                String timeSecond = df.format(second);
                String timeMinute = df.format(minute);
                String timeHour = df.format(hour);
                countdown.setText("  " + timeHour + ": " + timeMinute + ": " + timeSecond);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the chest button comes back and the countdown row
                // hides.
                openChest.setVisibility(View.VISIBLE);
                countline.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    /**
     * A tap on tvSignInHint also comes here, but it matches no case, so nothing happens.
     */
    @OnClick({R.id.ivOpenChest, R.id.tvSignInHint, R.id.clGetLottery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivOpenChest:
                presenter.doOpenTreasureChest();
                break;
            case R.id.clGetLottery:
                Intent intent = new Intent(getActivity(), LotteryActivity.class);
                intent.putExtra("level", level);
                intent.putExtra("rate", rate);
                intent.putExtra("have_lottery", hasLottery);
                startActivity(intent);
                break;
        }
    }

    private void initVTextView() {
        List<SpannableStringBuilder> infoList = new ArrayList<>();
        Random random = new Random();
        // Builds six ticker lines. num is 1 to 50, since the % 50 does not change nextInt(50).
        // coin is num * 3, plus 1 to 6 more when num > 2: num 10 gives 31 to 36. The num and coin
        // substrings are colored yellow.
        for (int i = 0; i < 6; i++) {
            int num = random.nextInt(50) % 50 + 1;
            int coin = num * 3;
            if (num > 2) {
                coin += random.nextInt(50) % 6 + 1;
            }
            String info = String.format(RandomValue.getAddress().get("name") + "邀请挖友") + num + "名，获得" + coin + "元";
            StringFormatUtil formatUtil = new StringFormatUtil(getActivity(), info,"" + num, R.color.text_color_yellow_4).fillColor();
            formatUtil.fillColor("" + coin);
            SpannableStringBuilder spannableStringBuilder = formatUtil.getResult();
            infoList.add(spannableStringBuilder);
        }
        vTextView.setDataSource(infoList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover calls made while the views are not bound.
        if (vTextView != null) {
            vTextView.startPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vTextView != null) {
            vTextView.stopPlay();
        }
    }

    @Override
    public void onRefresh() {
        onLoadData();
    }

    /**
     * The last continuous-day count from initSignInfo, which the popup's TimeLineAdapter also
     * uses.
     */
    int continueDay = 0;

    /**
     * 显示popupWindow
     */
    public void showUpPop(int layoutId) {
        // Returns early while a popup is showing, so repeated sign-in results do not stack popups.
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new CommonPopupWindow.
                Builder(getActivity())
                .setView(layoutId)
                .setWidthAndHeight(-1, -1)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
    }

    TimeLineAdapter mTimeLineAdapter;

    @Override
    public void getChildView(View view, int layoutResId) {
        // Called by CommonPopupWindow with the inflated layout. Only pop_signed_hint is handled,
        // showing the coin reward and a horizontal timeline of the sign-in config.
        switch (layoutResId) {
            case R.layout.pop_signed_hint: {
                RecyclerView rvSignList = view.findViewById(R.id.rvSignList);
                TextView tvMsgHint = view.findViewById(R.id.tvMsgHint);
                tvMsgHint.setText("获得" + coin + "金币");
                ImageView ivClose = view.findViewById(R.id.ivClose);
                rvSignList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                rvSignList.setHasFixedSize(true);
                mTimeLineAdapter = new TimeLineAdapter(mCheckInfoBeans, continueDay);
                rvSignList.setAdapter(mTimeLineAdapter);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            }
        }
    }
}
