/*
 * Runs a timed scratch card for one red packet. processLogic asks HBGET for the packet whose id is
 * stored under "hb_origin_id", and the reply goes through handler to start. start fills the
 * header, keeps the bean in packet and begins the countdown. While playing is true, each drag over
 * vCover lowers its alpha, and at 0.3 the timer stops and CHARGEBAO_1 is called with the packet's
 * id and token; its HbcreateBean reply sets RESULT_OK. If the timer ends first, playing turns off
 * and the cover stays.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.HbcreateBean;
import com.galdelia.mypc.zhuawawa.bean.other.HbdetailsBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.LinkedHashMap;

/***
 * 刮红包: the packet saved under "hb_origin_id" is scratched open within its challenge time
 * (limit_time seconds). Once scratched open, hb/create claims the user's share and the screen
 * returns RESULT_OK, so HbdetailsActivity loads the packet again.
 */
public class HbGuaActivity extends SwipeBackActivity {
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.myhead1)
    ImageView myhead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.descr)
    TextView descr;
    @BindView(R.id.vCover)
    View vCover;

    /**
     * Created in start; onDestroy cancels it so its callbacks stop with the screen.
     */
    private CountDownTimer mTimer;
    /**
     * Scratching is possible only while the challenge time runs.
     */
    private boolean playing = false;
    /**
     * Set in start before playing turns on, so the touch listener, which returns early while
     * playing is false, only reads it once filled.
     */
    private HbdetailsBean packet;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // HttpClient calls this on its worker thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The type check comes first, so a claim reply is recognised by its class
                    // whatever its what code; every other reply is sorted by what.
                    if (msg.obj instanceof HbcreateBean) {
                        // The server has given this user a share of the packet.
                        UIHelper.ToastMessage(HbGuaActivity.this, "刮开了");
                        setResult(RESULT_OK);
                    } else if (msg.what == HttpClient.HANDLER_1) {
                        // A HANDLER_1 reply that isn't an HbcreateBean is the HBGET answer
                        // carrying the packet.
                        start((HbdetailsBean) msg.obj);
                    } else if (msg.what == HttpClient.HANDLER_99 || msg.what == 404) {
                        UIHelper.ToastMessage(HbGuaActivity.this, "服务器繁忙");
                    }
                }
            });
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_hbgua);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        textHeadTitle.setText("刮红包");
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Falls back to 0 when no id has been saved.
        params.put("hb_origin_id", SharedPreferences.getInstance().getInt("hb_origin_id", 0));
        HttpClient.getInstance().getInfo(handler, HttpUrl.HBGET, new Gson().toJson(params));
    }

    private void start(HbdetailsBean bean) {
        packet = bean;
        name.setText(bean.getData().getHb_origin().getNickName());
        descr.setText(bean.getData().getHb_origin().getDescr());
        ImageLoaderUtils.displayAvatar(bean.getData().getHb_origin().getAvatar(), myhead);
        playing = true;
        // limit_time is in seconds, and multiplying by 1000L makes the product a long; 30 becomes
        // 30000 ms, ticking once per second.
        mTimer = new CountDownTimer(bean.getData().getHb_origin().getLimit_time() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, rounded down by integer division, so 12500 ms shows as
                // 12s.
                time.setText("挑战时间 " + (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // With playing off, the touch listener swallows further drags without wearing the
                // cover.
                playing = false;
                time.setText("挑战时间 0s");
                UIHelper.ToastMessage(HbGuaActivity.this, "挑战时间到");
            }
        };
        mTimer.start();
    }

    @Override
    protected void setListener() {
        // Each move over the cover wears it down a little; once mostly gone it is scratched open.
        vCover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!playing) {
                    // The touch is still consumed but changes nothing.
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Starting from full opacity, 0.7 / 0.02 means roughly 35 move events to reach
                    // the 0.3 threshold; down and up events change nothing.
                    vCover.setAlpha(vCover.getAlpha() - 0.02f);
                    if (vCover.getAlpha() <= 0.3f) {
                        // playing goes false first so later move events in the same drag can't
                        // send a second claim.
                        playing = false;
                        // Cancelling keeps onFinish from later showing the time-up toast.
                        mTimer.cancel();
                        vCover.setVisibility(View.GONE);
                        // hb/create claims this user's share; its reply sets RESULT_OK.
                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        params.put("hb_origin_id", packet.getData().getHb_origin().getHb_origin_id());
                        params.put("hb_origin_token", packet.getData().getHb_origin_token());
                        HttpClient.getInstance().getInfo(handler, HttpUrl.CHARGEBAO_1, new Gson().toJson(params));
                    }
                }
                // Returning true for every action, the down event included, keeps the move events
                // of the gesture coming to this listener.
                return true;
            }
        });
    }

    @OnClick(R.id.backline)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the HBGET reply never arrived, since mTimer is only created in start.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
