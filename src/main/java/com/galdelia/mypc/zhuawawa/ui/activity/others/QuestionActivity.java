/*
 * Help screen that shows a fixed list of seven question-and-answer pairs in a vertical
 * RecyclerView. loadViewLayout binds the views and builds the list. The fee and withdrawal answers
 * take their numbers from the "hbconfig" JSON stored in SharedPreferences when it is present, and
 * fall back to fixed text when it is not. init then styles the header and hands the finished list
 * to QuestionAdapter. Taps on backline close the screen, taps on tousu go to
 * UIHelper.showTousuActivity, and header taps do nothing.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.others;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.QuestionBean;
import com.galdelia.mypc.zhuawawa.bean.other.HbconfigBean;
import com.galdelia.mypc.zhuawawa.http.FastJsonTools;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.adapter.QuestionAdapter;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends SwipeBackActivity {
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.recyView)
    RecyclerView recyView;
    @BindView(R.id.tousu)
    TextView tousu;
    private QuestionAdapter adapter;
    /**
     * Filled entirely in loadViewLayout before init passes it to the adapter, so the adapter
     * starts with all seven entries.
     */
    List<QuestionBean> list = new ArrayList<>();

    @Override
    protected void bindViews() {
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        // bean stays null when the stored string is missing or empty, and every answer that would
        // read it uses its default text instead.
        HbconfigBean bean = null;
        if (!TextUtils.isEmpty(SharedPreferences.getInstance().getString("hbconfig", ""))) {
            bean = FastJsonTools.createJsonBean(SharedPreferences.getInstance().getString("hbconfig", ""), HbconfigBean.class);
        }

        QuestionBean bean1 = new QuestionBean();
        bean1.setTitle("【挖乐】怎么玩？");
        bean1.setContent("您可以设置一个带奖励的红包，通过限制时间、数量增加游戏趣味，好友挑战成功才能领到奖励，限定时间内可以刮多个；");
        list.add(bean1);

        QuestionBean bean2 = new QuestionBean();
        bean2.setTitle("我支付了但没有发出去？");
        bean2.setContent("请在【我的记录】中找到相应的记录，点击进入详情页后，点击【去转发】可再次将刮刮红包转发给好友或群，你也可以生成朋友圈分享图后，发到朋友圈；");
        list.add(bean2);

        QuestionBean bean3 = new QuestionBean();
        bean3.setTitle("好友可以转发我的刮刮红包PK吗？");
        bean3.setContent("可以的，您分享给好友或者转发到微信群的刮刮红包PK，其他好友均可再次转发；");
        list.add(bean3);

        QuestionBean bean4 = new QuestionBean();
        bean4.setTitle("发刮刮红包会收取服务费吗？");
        if(bean != null) {
            // A rate of 0 gives the no-fee answer; any other rate is printed before a percent
            // sign, so a rate of 5 reads "收取5%的服务费".
            if (bean.getData().getCfg().getSend_hb_fee_rate() == 0) {
                bean4.setContent("发刮刮红包不收取服务费；");
            } else {
                bean4.setContent("发刮刮红包会收取" + bean.getData().getCfg().getSend_hb_fee_rate() + "%的服务费；");
            }
        }else{
            // Without stored config, the answer states a 2% fee.
            bean4.setContent("发刮刮红包会收取2%的服务费；");
        }
        list.add(bean4);

        QuestionBean bean5 = new QuestionBean();
        bean5.setTitle("未领取的金额怎样处理？");
        bean5.setContent("未领取的金额将于24小时后退到您的APP账户中");
        list.add(bean5);

        QuestionBean bean6 = new QuestionBean();
        bean6.setTitle("如何提现到微信钱包？");
        if(bean != null) {
            // The minimum amount is shown after dividing by 100, and the daily limit is shown
            // exactly as stored.
            bean6.setContent("点击主页的【去提现】，跳转到余额提现页面进行提现，提现金额每次至少" + bean.getData().getCfg().getWithdraw_min_amount()/100 + "元以上， 每人每日限提" + bean.getData().getCfg().getWithdraw_max_count_per_day() + "次；");
        }else {
            bean6.setContent("点击主页的【去提现】，跳转到余额提现页面进行提现，提现金额每次至少2元以上， 每人每日限提1次；");
        }
        list.add(bean6);

        QuestionBean bean7 = new QuestionBean();
        bean7.setTitle("提现多久到账？");
        bean7.setContent("申请提现后1-5个工作日转入您的收款账户；");
        list.add(bean7);
        // init must run after ButterKnife.bind, since it uses the bound views, and after the list
        // is complete.
        init();
    }

    private void init() {
        textHeadTitle.setText("常见问题 - 挖乐");
        layoutHeader.setBackgroundColor(getResources().getColor(R.color.white));
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_3));
        backline.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyView.setLayoutManager(manager);
        adapter = new QuestionAdapter(this, list);
        recyView.setAdapter(adapter);
    }

    /**
     * Left empty because all setup happens in loadViewLayout.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.backline, R.id.layout_header, R.id.tousu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.layout_header:
                break;
            case R.id.tousu:
                UIHelper.showTousuActivity(QuestionActivity.this);
                break;
        }
    }


}
