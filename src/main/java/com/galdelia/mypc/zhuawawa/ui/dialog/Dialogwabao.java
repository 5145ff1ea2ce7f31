/*
 * Shows a full-width pop-up anchored at the top whose panels depend on a type string: jinbi,
 * wabao, duihuan or publish. The longer showDialog overloads store content, price and the image
 * URL, then call the three-argument version, which inflates, binds and shows the dialog.
 * onViewClicked reports yes, no and close to an OnPriorityListener1 as 1, 0 and -1, and it can
 * open a Dialog3 type 3 share built from the stored fields. It dismisses the dialog after each
 * handled tap.
 */
package com.galdelia.mypc.zhuawawa.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.utils.HttpUtils;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.listener.OnPriorityListener1;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;

public class Dialogwabao {


    private final Activity context;
    android.app.Dialog headDialog;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.wxnumer)
    TextView wxnumer;
    @BindView(R.id.hbicon)
    ImageView hbicon;
    @BindView(R.id.jinbi)
    TextView jinbi;
    @BindView(R.id.zhuan)
    TextView zhuan;
    @BindView(R.id.invite)
    TextView invite;
    @BindView(R.id.relate2)
    RelativeLayout relate2;
    @BindView(R.id.success)
    TextView success;
    String title;
    @BindView(R.id.relate)
    RelativeLayout relate;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.relate3)
    RelativeLayout relate3;
    private String content;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.close)
    ImageView close;
    /**
     * Optional; every call to it is null-checked.
     */
    OnPriorityListener1 mListener=null;
    private String imageurl;

    private String price;

    private int id;

    public Dialogwabao(Activity context) {
        this.context = context;
    }

    public void setPriorityListener(OnPriorityListener1 listener){
        this.mListener=listener;
    }

    /**
     * Sets content and price but not imageurl, which the share text in onViewClicked still
     * appends.
     */
    public  void showDialog(String type,String title,String content,int id,String price){
        this.content=content;
        this.price=price;
        showDialog(type,title,id);
    }

    /**
     * Sets all three fields that the share text in onViewClicked uses.
     */
    public  void showDialog(String type,String title,String content,String imageurl,int id,String price){
        this.content=content;
        this.imageurl=imageurl;
        this.price=price;
        showDialog(type,title,id);
    }
    /**
     * type must not be null, because equals is called on it; an unknown type keeps the layout's
     * default visibility. title is used as a coin count, a lucky number or copied text, depending
     * on type and button.
     */
    public void showDialog(String type,String title,int id) {
        this.title=title;
        this.id=id;
        headDialog = new android.app.Dialog( context , R.style.Dialog_Fullscreen );
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_wabao,null);
        ButterKnife.bind(this,view);
        // Not cancelable, so the back key does not close it; only onViewClicked dismisses it.
        headDialog.setCancelable(false);
        if (type.equals("jinbi")){
            relate.setVisibility(View.INVISIBLE);
            relate2.setVisibility(View.VISIBLE);
            // jinbi hides the main panel, shows the second one and puts title into the shortfall
            // text, so "30" ends the line with 30 coins.
            jinbi.setText("金币不足，还差"+title+"金币");
        }else if (type.equals("wabao")){
            number.setText("幸运号："+title);
        }else if (type.equals("duihuan")){
            // duihuan shows the third panel with a fixed contact line, together with the second
            // panel.
            relate3.setVisibility(View.VISIBLE);
            relate.setVisibility(View.INVISIBLE);
            relate2.setVisibility(View.VISIBLE);
            wxnumer.setText("客服微信：demo-service");
        }else if (type.equals("publish")){
            // publish reuses the second panel, swaps the coin text for the success label, hides
            // invite and shows a check icon.
            relate.setVisibility(View.INVISIBLE);
            relate2.setVisibility(View.VISIBLE);
            jinbi.setVisibility(View.INVISIBLE);
            success.setVisibility(View.VISIBLE);
            zhuan.setText("审核通过后发布");
            invite.setVisibility(View.GONE);
            hbicon.setImageResource(R.mipmap.dialog_yes);
        }
        headDialog.setContentView(view);
        Window dialogWindow = headDialog.getWindow();
        //设置背景颜色隐藏效果
        dialogWindow.setDimAmount(0.82f);
        dialogWindow.setGravity( Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = context.getWindowManager().getDefaultDisplay();
        int width = d.getWidth();
        // Height is the display height plus 100 pixels, for example 1920 + 100 = 2020, and width
        // is the full display width.
        lp.height = d.getHeight() + 100;  //设置显示界面的高为屏幕高度加100
        lp.width = width;  //设置显示界面的宽为屏幕宽度
        dialogWindow.setAttributes(lp);
        headDialog.show();
    }

    @OnClick({R.id.copy, R.id.yes, R.id.invite, R.id.zhuan, R.id.no, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                // Copies the title value to the system clipboard.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(title);
                UIHelper.ToastMessage(context,"微信号已复制");
                break;
            case R.id.yes:
                if (mListener!=null){
                    mListener.refreshPriorityUI(1);
                }
                // The message is joined with ",," so Dialog3 type 3 splits it into a description
                // before the separator and the imageurl thumbnail after it. id becomes the issue
                // id in the share link.
                new Dialog3(context).showDialog(3, "我在免费拿" + content + "，亲能帮我挖一下吗？", "挖的次数越多，中奖概览越高，一起免费挖挖挖，奖品" + price + "元带回家,," + imageurl, id);
                break;
            case R.id.invite:
                // Same share as yes, but without notifying the listener.
                new Dialog3(context).showDialog(3, "我在免费拿" + content + "，亲能帮我挖一下吗？", "挖的次数越多，中奖概览越高，一起免费挖挖挖，奖品" + price + "元带回家,," + imageurl, id);
                break;
            case R.id.zhuan:
                UIHelper.showMainActivity(context,"Hongbao");
                break;
            case R.id.no:
                // no reports 0 and close reports -1, against 1 for yes.
                if (mListener!=null){
                    mListener.refreshPriorityUI(0);
                }
                break;
            case R.id.close:
                if (mListener!=null){
                    mListener.refreshPriorityUI(-1);
                }
                break;
        }
        // Runs after every listed button, so each tap also closes this dialog. A Dialog3 opened
        // above is a separate dialog and stays open.
        headDialog.dismiss();
    }
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        public void handleMessage(Message message){
            if (message.what==2){
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        }
    };
}
