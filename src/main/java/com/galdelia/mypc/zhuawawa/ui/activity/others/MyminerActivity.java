/*
 * Screen that lists invitation tasks and a second list, and shows a scrolling ticker of generated
 * invitation lines. processLogic sets up the header and sends two HttpClient requests that reply
 * through handler. It then builds two adapters, which are also given handler. handler switches on
 * msg.what. Case 1 passes the user's valid invite count to adapter1 and then asks for INVITINFO.
 * Cases 2 and 3 refill adapter1 and adapter2. Case 4 shows a dialog and requests INVITELIST again.
 * The ticker plays only between onResume and onPause.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.others;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.InviteGet;
import com.galdelia.mypc.zhuawawa.bean.other.KugongBean;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.adapter.KuangAdapter1;
import com.galdelia.mypc.zhuawawa.ui.adapter.KuangAdapter2;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog;
import com.galdelia.mypc.zhuawawa.utils.RandomValue;
import com.galdelia.mypc.zhuawawa.utils.StringFormatUtil;
import com.galdelia.mypc.zhuawawa.view.VerticalScrollTextView;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyminerActivity extends SwipeBackActivity {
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
    @BindView(R.id.recyView1)
    RecyclerView recyView1;
    @BindView(R.id.xinline)
    LinearLayout xinline;
    @BindView(R.id.recyView2)
    RecyclerView recyView2;
    /**
     * Both adapters are assigned in processLogic, and every handler case that touches them
     * dereferences them without a null check.
     */
    KuangAdapter1 adapter1;
    KuangAdapter2 adapter2;

    // Receives HttpClient responses and adapter events, keyed by message code
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // HttpClient calls this on its own thread, so each runnable is posted. msg is a new
            // Message that nothing recycles, so it is still valid when read inside it.
            switch (msg.what) {
                case 1:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UserInfoBean obj = (UserInfoBean) msg.obj;
                            // Only the valid invite count is taken from the user info here; the
                            // task rows themselves arrive later in case 2.
                            adapter1.setCount(obj.getData().getInvite_record().getValid());

                            // Chained request: it is sent only after the user info arrives, so its
                            // reply reaches a handler whose adapter1 already has the count.
                            HttpClient.getInstance().getInfo(handler, HttpUrl.INVITINFO, "{}");
                        }
                    });
                    break;
                case 2:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            InviteGet obj = (InviteGet) msg.obj;
                            adapter1.notifyData(obj.getData().getTask());
                        }
                    });
                    break;
                case 3:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            KugongBean obj = (KugongBean) msg.obj;
                            // A null list leaves adapter2 showing whatever rows it already has.
                            if(obj.getData().getList() == null) return;
                            adapter2.notifyData( obj.getData().getList());
                        }
                    });
                    break;
                case 4:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left before the answer: no window to show it on.
                            if (isDestroyed()) {
                                return;
                            }
                            Dialog dialog = new Dialog(MyminerActivity.this);
                            // The dialog is shown first, then the invitation list is fetched again
                            // by the same request processLogic makes at start-up.
                            dialog.showDialog("lingqu",0,0,0);
                            HttpClient.getInstance().getInfo(handler, HttpUrl.INVITELIST, "{}");
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void bindViews() {
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_myminer);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_3));
        textHeadTitle.setText("邀请挖友");
        layoutHeader.setBackgroundResource(R.color.white);
        backline.setVisibility(View.VISIBLE);
        headIcon.setImageResource(R.mipmap.back_1);

        // Both replies come back through handler; nothing here waits for them.
        HttpClient.getInstance().getInfo(handler, HttpUrl.INVITELIST, "{}");
        HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");

        // Empty starting data shared by both adapters; their rows come only through the notifyData
        // calls in handler.
        ArrayList<String> list = new ArrayList<>();

        // This manager never scrolls vertically, so recyView2 does not scroll its own rows.
        LinearLayoutManager manager1 = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // recyView1 lays its items out in four columns.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyView1.setLayoutManager(manager);
        recyView2.setLayoutManager(manager1);
        adapter1 = new KuangAdapter1(this,list, handler);
        adapter2 = new KuangAdapter2(this,list, handler);
        recyView1.setAdapter(adapter1);
        recyView2.setAdapter(adapter2);
        initVTextView();

    }

    private void initVTextView() {
        List<SpannableStringBuilder> list = new ArrayList<>();
        Random random = new Random();
        // Builds six ticker lines; each one combines a random name with a random invite count and
        // reward.
        for(int i=0;i<6; i++){
            // nextInt(50) gives 0..49, so invited is 1..50. The % 50 changes nothing.
            int invited = random.nextInt(50) % (50) + 1;
            int reward = invited*3;
            // reward is 3 * invited, plus 1..6 once invited exceeds 2. For example invited = 10
            // gives reward in 31..36, while invited = 2 gives exactly 6.
            if(invited>2) reward += random.nextInt(50) % (6) + 1;
            // The name is the "name" entry of the map RandomValue.getAddress() returns.
            String str = String.format(RandomValue.getAddress().get("name") + "邀请挖友");
            str += invited +"名，获得" + reward+"元";
            // The digits of invited and reward are shown in the yellow text colour.
            StringFormatUtil stringFormatUtil1 = new StringFormatUtil(MyminerActivity.this, str, invited+"", R.color.text_color_yellow_4).fillColor();
            // The second fillColor call colours the reward digits on the same builder before its
            // result is taken.
            stringFormatUtil1.fillColor(reward+"");
            list.add(stringFormatUtil1.getResult());
        }
        // The ticker gets all six lines at once; playback is started and stopped in onResume and
        // onPause.
        vTextView.setDataSource(list);

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks skip the ticker if the views were never bound.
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

    /**
     * Bound by the generated binding to the back arrow; it closes the screen.
     */
    @OnClick(R.id.backline)
    public void onViewClicked() {
        finish();
    }
}
