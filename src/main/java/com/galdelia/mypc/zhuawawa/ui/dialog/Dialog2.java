/*
 * Shows a full-width popup pinned to the top of the activity, either a plain reward notice or a
 * red-packet card, chosen by the integer status passed to showDialog. showDialog inflates the
 * layout, binds the fields through ButterKnife (which also wires onViewClicked to four views) and
 * sizes the window to the display. Tapping the red-packet icon requests NEWHB through HttpClient,
 * and the Handler parses the reply and turns the card into a result view showing the amount.
 * headDialog is created only by showDialog and is used by both the click and network handlers, so
 * showDialog must run before either can fire.
 */
package com.galdelia.mypc.zhuawawa.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.utils.HttpUtils;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.listener.OnPriorityListener;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.utils.CalculationUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Dialog2 {
    private final Activity context;

    public Dialog2(Activity context) {
        this.context = context;
    }

    OnPriorityListener mListener = null;

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.gold)
    TextView gold;
    @BindView(R.id.invite)
    TextView invite;
    @BindView(R.id.hbtitle)
    TextView hbtitle;
    @BindView(R.id.hbcontent)
    TextView hbcontent;
    @BindView(R.id.hbgold)
    TextView hbgold;
    @BindView(R.id.hbicon)
    ImageView hbicon;
    @BindView(R.id.hbline)
    LinearLayout hbline;
    @BindView(R.id.hbclose)
    ImageView hbclose;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.yue)
    TextView yue;
    android.app.Dialog headDialog;

    public void setPriorityListener(OnPriorityListener listener) {
        this.mListener = listener;
    }

    /**
     * Handles the NEWHB reply; code 2 carries the response JSON text in msg.obj.
     */
    @SuppressLint("HandlerLeak") private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject object = new JSONObject((String)msg.obj);
                                // Hiding hbicon removes the only trigger for the request, so the
                                // packet cannot be opened twice; INVISIBLE keeps hbcontent's space
                                // in the layout.
                                hbicon.setVisibility(View.GONE);
                                hbcontent.setVisibility(View.INVISIBLE);
                                // data.amount is read as an int, turned into a float and passed
                                // with 100.0 to CalculationUtil.div; MainUtil.doubleTwo formats
                                // that result and 元 is appended.
                                hbgold.setText(MainUtil.doubleTwo(CalculationUtil.div(Float.valueOf(object.getJSONObject("data").getInt("amount")).floatValue(), 100.0))+"元");
                                yue.setVisibility(View.VISIBLE);
                                // The regular close icon replaces hbclose once the amount is
                                // shown.
                                close.setVisibility(View.VISIBLE);
                                hbclose.setVisibility(View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }
        }
    };
    public void showDialog(int status,int Gold,int choose) {


        headDialog = new android.app.Dialog(context, R.style.Dialog_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_2, null);
        ButterKnife.bind(this, view);

        // Status 0 is the plain notice, where back dismisses without any listener callback; a
        // status other than 0 or 1 matches neither branch and keeps the layout defaults.
        if(status==0){
                close.setVisibility(View.VISIBLE);
                headDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            headDialog.dismiss();
                        }
                        return false;
                    }
                });
        } else if(status == 1){
            hbline.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            hbclose.setVisibility(View.VISIBLE);
        }
        headDialog.setCancelable(false);
        headDialog.setContentView(view);
        initDialogView(Gold, choose);
        Window window = headDialog.getWindow();
        // Dim and blur are cleared so the activity stays fully visible behind the top-aligned
        // window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams attributes = window.getAttributes();
        headDialog.setCancelable(false);
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();

        // The window is the full display width and the display height plus 100 pixels, e.g.
        // 1080x1920 gives 1080x2020.
        attributes.height = display.getHeight() + 100;
        attributes.width = width;
        window.setAttributes(attributes);
        headDialog.show();
    }

    /**
     * Prefixes a plus sign, e.g. 50 shows +50.
     */
    private void initDialogView(int goldAmount, int choose) {
        gold.setText("+" + goldAmount);
    }



    /**
     * close and hbclose only dismiss, and invite opens the invite screen first. hbicon sends the
     * request without dismissing, so the handler can update the still-visible card.
     */
    @OnClick({R.id.close, R.id.invite, R.id.hbicon, R.id.hbclose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                headDialog.dismiss();
                break;
            case R.id.invite:
                UIHelper.showInviteActivity(context);
                headDialog.dismiss();
                break;
            case R.id.hbicon:
                // The request body is an empty JSON object.
                HttpClient.getInstance().getInfo(handler, HttpUrl.NEWHB,"{}");
                break;
            case R.id.hbclose:
                headDialog.dismiss();
                break;

        }
    }
}
