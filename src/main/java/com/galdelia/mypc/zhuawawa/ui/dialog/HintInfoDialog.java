/*
 * Shows a hint text with an optional title, image and up to two buttons, and reports which button
 * was pressed to a callback. Chained setters only store values. onCreate inflates the layout,
 * binds the views with ButterKnife and calls initView, which reads the stored values once to fill
 * or hide each view. Either button notifies the listener, and every click handled here then
 * dismisses the dialog.
 */
package com.galdelia.mypc.zhuawawa.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;

public class HintInfoDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHintInfo)
    TextView tvHintInfo;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Starts empty, so the title stays hidden unless setTitle supplies text.
     */
    private String titleStr = "";
    private String content; //提示内容
    private String positiveName; //左侧按钮文字
    private String negativeName; // 右侧按钮文字
    private Context mContext;
    private OnCloseListener listener; //监听接口

    /**
     * Both ids start at -1 and are applied only when above zero, so by default the image is hidden
     * and the hint colour is left unchanged.
     */
    private int _resId = -1;
    private int colorResId = -1;

    public HintInfoDialog(@NonNull Context context, String content, OnCloseListener listener) {
        super(context, R.style.hintInfoDialogStyle);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    /**
     * This constructor leaves content and listener null, so the hint text is hidden and button
     * clicks only dismiss.
     */
    protected HintInfoDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * The setters return this for chaining and must be called before the dialog is first shown,
     * since initView reads the values only during onCreate.
     */
    public HintInfoDialog setTitle(String title){
        this.titleStr = title;
        return this;
    }

    public HintInfoDialog setContentTextColor(int colorResId) {
        this.colorResId = colorResId;
        return this;
    }

    public HintInfoDialog setLeftBtn(String positive){
        this.positiveName = positive;
        return this;
    }

    public HintInfoDialog setRightBtn(String negative){
        this.negativeName = negative;
        return this;
    }

    public HintInfoDialog setResId(int resId){
        this._resId = resId;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_redeem_baby);
        ButterKnife.bind(this);
        // Tapping outside closes the dialog without notifying the listener.
        setCanceledOnTouchOutside(true);

        initView();
    }

    private void initView() {
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // Null or empty text hides a view rather than leaving it blank; the same rule applies to
        // both buttons and the title.
        if (!TextUtils.isEmpty(content)){
            tvHintInfo.setText(content);
        }else {
            tvHintInfo.setVisibility(View.GONE);
        }

        if(colorResId > 0) tvHintInfo.setTextColor(mContext.getResources().getColor(colorResId));

        if (!TextUtils.isEmpty(positiveName)){
            tvLeft.setText(positiveName);
        }else {
            tvLeft.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(negativeName)){
            tvRight.setText(negativeName);
        }else {
            tvRight.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(titleStr)){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleStr);
        } else tvTitle.setVisibility(View.GONE);

        if(_resId > 0) {
            ivImg.setVisibility(View.VISIBLE);
            ivImg.setImageResource(_resId);
        } else ivImg.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The left button reports confirm false and the right true; the close icon matches neither
        // case and only dismisses.
        switch (v.getId()){
            case R.id.tvLeft:
                if (listener != null) listener.onClick(this,false);
                break;
            case R.id.tvRight:
                if (listener != null) listener.onClick(this,true);
                break;
        }
        dismiss();
    }

    public interface OnCloseListener{
        void onClick(Dialog dialog, boolean confirm);
    }

}
