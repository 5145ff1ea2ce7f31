/*
 * Shows the user's coin balance, two switchable record lists and a rotating banner of generated
 * invite messages. processLogic styles the header and fires three HttpClient requests that all
 * report back to the shared handler. It also fills gold from the cached user info and sets up the
 * list with an initial adapter. The handler stores the asset and fortune results in fields, and
 * the rbLeft and rbRight clicks then swap the adapter between them; a click before the matching
 * result has arrived does nothing. The banner plays between onResume and onPause.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.AssetslistBean;
import com.galdelia.mypc.zhuawawa.bean.other.FortuneBean;
import com.galdelia.mypc.zhuawawa.bean.other.IncomeBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.adapter.JinbiAdapter;
import com.galdelia.mypc.zhuawawa.utils.RandomValue;
import com.galdelia.mypc.zhuawawa.utils.StringFormatUtil;
import com.galdelia.mypc.zhuawawa.view.VerticalScrollTextView;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

public class MymoneyActivity extends SwipeBackActivity implements RadioGroup.OnCheckedChangeListener {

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
    @BindView(R.id.v_text_view)
    VerticalScrollTextView vTextView;
    @BindView(R.id.duihuan)
    TextView duihuan;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.tixian)
    TextView tixian;
    @BindView(R.id.lastshouru)
    LinearLayout lastshouru;
    @BindView(R.id.mymoney)
    LinearLayout mymoney;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rbRight)
    RadioButton rbRight;
    @BindView(R.id.rbLeft)
    RadioButton rbLeft;
    @BindView(R.id.rgParent)
    RadioGroup rgParent;
    /**
     * Created in processLogic; the handler and the click cases call it, so they rely on
     * processLogic having run first.
     */
    JinbiAdapter adapter;
    @BindView(R.id.gold)
    TextView gold;
    @BindView(R.id.gold_2)
    TextView gold2;
    @BindView(R.id.toutiao)
    TextView toutiao;
    @BindView(R.id.miner)
    TextView miner;
    @BindView(R.id.zhaomu)
    TextView zhaomu;
    /**
     * Kept from the handler's code 2 message so that a later rbLeft click can show the list again
     * without a new request; null until that message arrives.
     */
    AssetslistBean assetslistBean = null;
    /**
     * Set from code 3; the fortune list reaches the screen only through an rbRight click, never
     * directly from the handler.
     */
    FortuneBean fortuneBean = null;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Codes 2 and 4 change views and run their work through runOnUiThread, while code 3
            // only stores its result; any other code is ignored.
            switch (msg.what) {
                case 2:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            assetslistBean = (AssetslistBean) msg.obj;
                            // Shows the asset list as soon as it arrives, with the same mode
                            // argument 1 that the rbLeft click uses.
                            adapter.notifyData(assetslistBean.getData().getList(),1);
                        }
                    });
                    break;
                case 3:
                    fortuneBean = (FortuneBean) msg.obj;
                    break;
                case 4:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            IncomeBean incomeBean=(IncomeBean)msg.obj;
                            // Both values are shown with a leading plus sign, so a coin value of
                            // 30 appears as "+30".
                            gold2.setText("+"+incomeBean.getData().getCoin());
                            miner.setText("+"+incomeBean.getData().getMiner());
                        }
                    });
                    break;
            }
        }

    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mymoney);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }
    @Override
    protected void bindViews(){

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_3));
        textHeadTitle.setText("我的财富");
        layoutHeader.setBackgroundResource(R.color.white);
        backline.setVisibility(View.VISIBLE);
        headIcon.setImageResource(R.mipmap.back_1);
        question.setTextColor(0xFFF86C3E);
        rgParent.setOnCheckedChangeListener(this);
        Gson gson = new Gson();
        // Gson turns this one-key map into the request body {"limit":10}.
        LinkedHashMap<String,Object> map = new LinkedHashMap();
        map.clear();
        map.put("limit", 10);
        HttpClient.getInstance().getInfo(handler, HttpUrl.ASSETSLOG, gson.toJson(map));
        // The three requests go out together, so their answers can reach the handler in any order;
        // each case writes only its own state.
        HttpClient.getInstance().getInfo(handler, HttpUrl.FORTUNE,"{}");
        HttpClient.getInstance().getInfo(handler, HttpUrl.QMINCOME,"{}");
        try{
            // If any link of this chain is null or throws, the exception is dropped and gold keeps
            // the text it has from the layout.
            gold.setText(Constants.USERINFOBEAN.getData().getUser_assets().getCoin()+"");
        }catch (Exception e){
        }
        // With vertical scrolling turned off, the list cannot be dragged on its own.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            //禁止滑动
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(manager);
        List<String> list=new ArrayList<>();
        list.add("d");
        list.add("d");
        list.add("d");
        // The adapter begins with a fixed three-item list in mode 1, and notifyData later replaces
        // its contents.
        adapter=new JinbiAdapter(this,list,1);
        rvList.setAdapter(adapter);
        initVTextView();  //初始化滚动内容
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The binding's unbind sets vTextView to null, so both lifecycle methods check it before
        // use.
        if (vTextView!=null){
            vTextView.startPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vTextView!=null){
            vTextView.stopPlay();
        }
    }
    /**
     * 初始化VerticalTextView
     */
    private void initVTextView() {
        List<SpannableStringBuilder> list = new ArrayList<>();

        Random r = new Random();
        for (int i = 0; i < 6; i++) {
            // n falls in 7..102: nextInt(500) gives 0..499, mod 96 gives 0..95, and 7 is added.
            // For a draw of 300, 300 % 96 = 12 and n = 19.
            int n = r.nextInt(500) % (502 - 406) + 7;
            // m falls in 7..500, because mod 494 leaves 0..493; a draw of 300 gives m = 307.
            int m = r.nextInt(500) % (501 - 7) + 7;
            String msg = String.format(RandomValue.getAddress().get("name") + "邀请挖友") + n +
                    "名，获得" + m + "元";
            // 添加单独颜色，部分字体颜色自定义
            StringFormatUtil formatUtil = new StringFormatUtil(this, msg,
                    n + "", R.color.text_color_yellow_4).fillColor();
            formatUtil.fillColor(m + "");
            list.add(formatUtil.getResult());
        }
        // One call builds six lines, one per loop pass, and hands them to the view as a single
        // list.
        vTextView.setDataSource(list);
    }

    @OnClick({R.id.backline,R.id.question,R.id.duihuan,R.id.tixian,R.id.rbRight,R.id.rbLeft,R.id.toutiao,R.id.zhaomu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.question:
                UIHelper.showQueusActivity(this,"赚钱攻略");
                break;
            case R.id.duihuan:
                UIHelper.showDuihuanActivity(this);
                break;
            case R.id.tixian:
                UIHelper.showTixianActivity(this);
                break;
            case R.id.rbRight:
                // Without this check, a click before the fortune result arrives would dereference
                // null; returning leaves the current list on screen.
                if (fortuneBean==null){
                    return;
                }
                // The checked-state colours are set separately in onCheckedChanged; this case only
                // swaps the data.
                adapter.notifyData(fortuneBean.getData().getList(),2,2);
                break;
            case R.id.rbLeft:
                if (assetslistBean==null){
                    return;
                }
                adapter.notifyData(assetslistBean.getData().getList(),1);
                break;
            case R.id.toutiao:
                // Opens the main screen with "main" and then finishes this activity, so it is
                // removed from the back stack.
                UIHelper.showMainActivity(this,"main");
                finish();
                break;
            case R.id.zhaomu:
                UIHelper.showInviteActivity(this);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Colours change only for the ids rbLeft and rbRight. Any other checked id leaves both
        // buttons as they were.
        switch (checkedId){
            case R.id.rbLeft:
                // The checked button gets yellow_ff832c and the other button gets
                // text_color_black_6.
                rbLeft.setTextColor(getResources().getColor(R.color.yellow_ff832c));
                rbRight.setTextColor(getResources().getColor(R.color.text_color_black_6));
                break;
            case R.id.rbRight:
                rbLeft.setTextColor(getResources().getColor(R.color.text_color_black_6));
                rbRight.setTextColor(getResources().getColor(R.color.yellow_ff832c));
                break;
        }
    }
}
