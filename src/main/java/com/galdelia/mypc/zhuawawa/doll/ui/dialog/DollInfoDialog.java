/*
 * Builds a configurable prompt dialog from values stored by the constructor and setters. It
 * applies them to the inflated layout once, in initView during onCreate. Because fields are only
 * read there, setters must run before the dialog is first created, and later calls change nothing
 * on screen. Text and image fields hide their views when empty, and the dialog type switches
 * between four layout variants. Each button click is reported to OnCloseListener, and then the
 * dialog dismisses itself.
 */
package com.galdelia.mypc.zhuawawa.doll.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdelia.mypc.zhuawawa.doll.R;

public class DollInfoDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private OnCloseListener listener;
    TextView tvLeft, tvRight, tvTitle, tvHintInfo;
    ImageView ivClose, ivImg, ivOverLord, ivWaitYou;
    private String positiveName;
    private String negativeName;
    private String titleStr = "";
    private String content;
    private int _dialogType = 0;

    /**
     * Resource ids use -1 as unset, and initView treats any value of 0 or below as absent.
     */
    private int _resId = -1;
    private int colorResId = -1;

    ConstraintLayout cLNotEnoughDiamond;
    FrameLayout fl_center_catch_doll;
    View viewHolder;
    TextView tvDiamond;
    TextView tvCoin;

    private int coin = 0;
    private int diamond = 0;

    private String netImgUrl = "";

    /**
     * Returns void, so it cannot be chained like the other setters. A non-empty URL is loaded into
     * ivImg with Glide and overrides the local image resource.
     */
    public void setNetImgUrl(String netImgUrl) {
        this.netImgUrl = netImgUrl;
    }

    public DollInfoDialog setTitle(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    /**
     * The value is resolved as a color resource id through getResources().getColor in initView,
     * not applied as a raw color.
     */
    public DollInfoDialog setContentTextColor(int textColor) {
        this.colorResId = textColor;
        return this;
    }

    /**
     * The left button reports confirm as false and the right button reports true. A null or empty
     * label hides that button.
     */
    public DollInfoDialog setLeftBtn(String leftStr) {
        this.positiveName = leftStr;
        return this;
    }

    public DollInfoDialog setRightBtn(String rightStr) {
        this.negativeName = rightStr;
        return this;
    }

    public DollInfoDialog setResId(int resId) {
        this._resId = resId;
        return this;
    }

    /**
     * Coin and diamond counts are only shown when the dialog type is 2.
     */
    public void setCoin(int coinCount) {
        this.coin = coinCount;

    }

    public void setDiamond(int diamondCount) {
        this.diamond = diamondCount;

    }

    public DollInfoDialog(Context context, String content, int dialogType, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.content = content;
        this._dialogType = dialogType;
        this.listener = listener;
    }

    /**
     * Leaves content null and the type 0, so the hint text is hidden and no layout variant from
     * the switch is applied.
     */
    protected DollInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById there looks up views in
        // it.
        setContentView(R.layout.dialog_doll_catch);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        tvLeft = findViewById(R.id.tvLeft);
        tvRight = findViewById(R.id.tvRight);
        tvTitle = findViewById(R.id.tvTitle);
        tvHintInfo = findViewById(R.id.tvHintInfo);
        tvCoin = findViewById(R.id.tvCoin);
        tvDiamond = findViewById(R.id.tvDiamond);
        tvRight = findViewById(R.id.tvRight);
        ivClose = findViewById(R.id.ivClose);
        ivImg = findViewById(R.id.ivImg);
        ivOverLord = findViewById(R.id.ivOverLord);
        ivWaitYou = findViewById(R.id.ivWaitYou);
        fl_center_catch_doll = findViewById(R.id.fl_center_catch_doll);
        cLNotEnoughDiamond = findViewById(R.id.cLNotEnoughDiamond);
        viewHolder = findViewById(R.id.viewHolder);

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        if (!TextUtils.isEmpty(content)) {
            tvHintInfo.setText(content);
        } else {
            tvHintInfo.setVisibility(View.GONE);
        }
        if (colorResId > 0) {
            tvHintInfo.setTextColor(mContext.getResources().getColor(colorResId));
        }

        if (!TextUtils.isEmpty(positiveName)) {
            tvLeft.setText(positiveName);
        } else {
            tvLeft.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            tvRight.setText(negativeName);
        } else {
            tvRight.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleStr);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // A positive resource id shows ivImg, and a non-empty URL then loads over it. ivImg stays
        // hidden only when neither is set: resId 0 with an empty URL hides it, while resId 0 with
        // a URL shows the loaded image.
        if (_resId > 0) {
            ivImg.setVisibility(View.VISIBLE);
            ivImg.setImageResource(_resId);
        } else {
            ivImg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(netImgUrl)) {
            ivImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(netImgUrl).into(ivImg);
        } else if (_resId <= 0) {
            ivImg.setVisibility(View.GONE);
        }

        // Type 1 reveals the wait image, and 2 replaces the central area with the diamond panel.
        // Types 3 and 4 show the header image and hide the close button, with 4 also switching the
        // header background. Any other value keeps the layout's defaults.
        switch (_dialogType) {
            case 1:
                ivWaitYou.setVisibility(View.VISIBLE);
                break;
            case 2:
                fl_center_catch_doll.setVisibility(View.GONE);
                cLNotEnoughDiamond.setVisibility(View.VISIBLE);
                // Concatenating with an empty string passes text, because setText with a bare int
                // would be read as a string resource id.
                tvCoin.setText(coin + "");
                tvDiamond.setText(diamond + "");
                break;
            case 3:
                viewHolder.setVisibility(View.VISIBLE);
                ivOverLord.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.GONE);
                break;
            case 4:
                viewHolder.setVisibility(View.VISIBLE);
                ivOverLord.setBackgroundResource(R.mipmap.overlord_fail_header);
                ivOverLord.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onClick(View v) {

        // Each check is independent, and every click, including one on ivClose, ends with dismiss
        // after the listener has been called.
        if (v.getId() == R.id.tvLeft) {
            listener.onClick(this, false);
        }
        if (v.getId() == R.id.tvRight) {
            listener.onClick(this, true);
        }
        if (v.getId() == R.id.ivClose) {
            listener.onCancel();
        }
        dismiss();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);

        void onCancel();
    }
}
