/*
 * Builds and shows a non-cancelable, centred dialog from the dialog_wanfa layout, sized from the
 * screen width, with two buttons that both dismiss it. showDialog creates the Dialog first and
 * only then calls initDialogView, which needs that Dialog to attach the back-key handler; the
 * class itself is the click listener and tells the buttons apart by view id.
 */
package com.galdelia.mypc.zhuawawa.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.listener.OnPriorityListener;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;

public class Dialogwan implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.yes)
    TextView yes;
    private TextView no;
    Dialog headDialog;
    OnPriorityListener mListener = null;
    private final Activity context;





    public void setPriorityListener(OnPriorityListener listener) {
        this.mListener = listener;
    }
    public Dialogwan(Activity context) {


        this.context = context;
    }

    public void showDialog() {


        // Each call creates a new Dialog and replaces the one held in headDialog.
        headDialog = new Dialog(context, R.style.Dialog_Fullscreen);
        View viewalert = LayoutInflater.from(context).inflate(R.layout.dialog_wanfa, null);
        headDialog.setContentView(viewalert);
        initDialogView(viewalert);
        Window window = headDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        headDialog.setCancelable(false);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Both sides come from the width: on a 1080-pixel-wide screen the height is (int) 961.2 =
        // 961 and the width (int) 950.4 = 950.
        lp.height = (int) (screenWidth * 0.89);
        lp.width = (int) (screenWidth * 0.88);
        window.setAttributes(lp);
        headDialog.show();
    }

    private void initDialogView(View view) {

        yes = (TextView) view.findViewById(R.id.yes);
        no=(TextView)view.findViewById(R.id.no);
        no.setOnClickListener(this);
        yes.setOnClickListener(this);
        // setCancelable(false) stops the default back-key cancel, so this handler is what lets
        // back close the dialog; it acts on key release and returns false, leaving the event
        // unconsumed.
        headDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    headDialog.dismiss();
                }
                return false;
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no:
                UIHelper.showQuestionActivity(context);
                headDialog.dismiss();
                break;
            case R.id.yes:
                headDialog.dismiss();
                break;

        }
    }
}
