/*
 * Builds and shows one of several modal popups over the given activity from a single inflated
 * layout. The status string passed to showDialog decides which child views appear: a feedback
 * confirmation, a friend-invite reward card, a share-copied prompt, or an invite-code entry form.
 * showDialog must run first, because it creates headDialog and binds the view fields that the
 * click handler, key listener and network handler all use. The invite-code submit sends a JSON
 * body through HttpClient, and the reply comes back through the Handler, which toasts the outcome
 * and dismisses the dialog on success. The optional OnPriorityListener is told true by the yes and
 * close buttons and false by the back key.
 */
package com.galdelia.mypc.zhuawawa.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.utils.HttpUtils;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.listener.OnPriorityListener;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;

import java.util.LinkedHashMap;

public class Dialog implements View.OnClickListener {
    private final Activity context;

    public Dialog(Activity context) {
        this.context = context;
    }
    /**
     * Filled by ButterKnife.bind in showDialog and null until then; each call to showDialog
     * rebinds them to a freshly inflated layout.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.hbicon)
    ImageView hbicon;
    @BindView(R.id.content1)
    TextView content1;
    @BindView(R.id.invitecode)
    EditText invitecode;
    @BindView(R.id.invite)
    TextView invite;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.close_1)
    ImageView close1;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.makesure)
    TextView makesure;
    @BindView(R.id.relate)
    RelativeLayout relate;
    @BindView(R.id.line1)
    LinearLayout line1;

    /**
     * Optional; every callback site checks it for null first.
     */
    OnPriorityListener mListener = null;

    public void setPriorityListener(OnPriorityListener listener) {
        this.mListener = listener;
    }
    /**
     * Recreated by each showDialog call, so every dismiss acts on the most recently shown
     * instance.
     */
    android.app.Dialog headDialog;
    /**
     * Receives HttpClient results for the invite-code request; msg.what selects the outcome and,
     * for code 9, msg.obj carries the message text.
     */
    @SuppressLint("HandlerLeak") private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9:
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When the server text matches this fixed invalid-parameter message, a
                            // prompt asking for a correct invite code is shown instead; any other
                            // text is toasted as received.
                            if (msg.obj.equals("参数不合法，请检查参数")) {
                                UIHelper.ToastMessage(context, "请输入正确的邀请码");
                            } else {
                                UIHelper.ToastMessage(context, (String) msg.obj);
                            }
                        }
                    });
                    break;
                // Code 3 is the success path; it needs headDialog, so it only works after
                // showDialog has run.
                case 3:
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIHelper.ToastMessage(context, "邀请成功");
                            headDialog.dismiss();
                        }
                    });
                    break;
            }
        }
    };
    public void showDialog(String status, int friend, int rule, int gold) {

        // A new layout is inflated and bound on every call; the bind must come before any field
        // access below.
        headDialog = new android.app.Dialog(context, R.style.Dialog_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tousu, null);
        ButterKnife.bind(this, view);
        // yes and close_1 get listeners in every mode, while the other clickable views are wired
        // only in the branches that show them.
        yes.setOnClickListener(this);
        close1.setOnClickListener(this);
        // Feedback confirmation: the top close icon is hidden, so yes or the back key are the only
        // ways out.
        if(status.equals("tousu")) {
            title.setText("反馈已提交");
            close.setVisibility(View.GONE);
            content.setText("我们已收到您的反馈，会尽快处理感谢您的支持！");
            yes.setText("关闭");
        } else if(status.equals("zhaomu")||status.equals("lingqu")) {
            close.setVisibility(View.VISIBLE);
            hbicon.setVisibility(View.VISIBLE);
            amount.setText(gold+"元");
            invite.setOnClickListener(this);
            close.setOnClickListener(this);
            line1.setVisibility(View.GONE);
            yes.setVisibility(View.GONE);
            content1.setVisibility(View.VISIBLE);
            content1.setText("您已有 " + friend + "位有效挖友\n\n还差 " + rule + " 位领取奖励");
            // On claim the progress text is blanked and amount is overwritten with the success
            // text, so gold is not shown.
            if(status.equals("lingqu")){
                content1.setText("");
                amount.setText("领取成功");
            }
        } else if(status.equals("QQ")||status.equals("微信")){
            title.setTextSize(17);
            title.setText("成功复制"+rule+"条[热点]资讯");
            close.setVisibility(View.GONE);
            content.setText("去立即分享给群友");
            yes.setText("去"+status+"粘贴");
        } else {
            relate.setBackgroundColor(0x00000000);
            close1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
            makesure.setOnClickListener(this);
            yes.setVisibility(View.GONE);
            invite.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }
        headDialog.setContentView(view);
        //设置窗口大小及显示内容
        initDialogView();
        Window window = headDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.82f);

        // Sizes come from the screen. On a 1080-pixel-wide screen the width is
        // (int)(1080*0.78)=842 in every mode, and the height is 864 for share prompts or 961 in
        // the default case.
        WindowManager.LayoutParams attributes = window.getAttributes();
        if(status.equals("invitecode")){
            // The invite form takes the full screen height plus 100 pixels and cannot be
            // cancelled, leaving its buttons and the key listener to close it.
            attributes.height = context.getResources().getDisplayMetrics().heightPixels+100;
            attributes.width = (int)(context.getResources().getDisplayMetrics().widthPixels*0.78);
            headDialog.setCancelable(false);
        } else if(status.equals("QQ")||status.equals("微信")){
            attributes.height = (int)(context.getResources().getDisplayMetrics().widthPixels*0.8);
            attributes.width = (int)(context.getResources().getDisplayMetrics().widthPixels*0.78);
        } else{
            headDialog.setCancelable(false);
            attributes.height = (int)(context.getResources().getDisplayMetrics().widthPixels*0.89);
            attributes.width = (int)(context.getResources().getDisplayMetrics().widthPixels*0.78);
        }
        window.setAttributes(attributes);
        headDialog.show();
    }

    /**
     * Installs a back-key handler, which is how the non-cancelable modes close on back. It fires
     * on key release only, so one press gives one callback, and it returns false so the event is
     * not consumed.
     */
    private void initDialogView() {
        //取消按钮事件

        headDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (mListener != null) {
                        mListener.refreshPriorityUI(false);
                    }
                    headDialog.dismiss();
                }
                return false;
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.yes:
                if(mListener!= null){
                    mListener.refreshPriorityUI(true);
                }
                headDialog.dismiss();
                break;
            case R.id.close:
                if(mListener!= null){
                    mListener.refreshPriorityUI(true);
                }
                headDialog.dismiss();
                break;
            // close_1 on the invite form dismisses without notifying the listener.
            case R.id.close_1:
                headDialog.dismiss();
                break;
            case R.id.invite:
                UIHelper.showInviteActivity(context);
                headDialog.dismiss();
                break;
            // Empty input is rejected locally with a toast. Otherwise the code is wrapped as a
            // one-key JSON object (input AB12 gives {"code":"AB12"}) and posted to INVITEINPUT.
            // The dialog stays open until the handler's success case dismisses it.
            case R.id.makesure:
                if(TextUtils.isEmpty(invitecode.getText())){
                    UIHelper.ToastMessage(context,"邀请码不能为空!");
                    return;
                }
                Gson gson = new Gson();
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                params.put("code",invitecode.getText().toString());
                String body = gson.toJson(params);
                HttpClient.getInstance().getInfo(handler,HttpUrl.INVITEINPUT,body);
                break;
        }
    }
}
