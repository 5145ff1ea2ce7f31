/*
 * Shows one of four reward layouts, picked by dialog_type: a VIP card image, coin and diamond
 * amounts, chest bonus percentages or a stamp count. Values come from the constructor and chained
 * setters and are applied once in initView during onCreate, so they must be set before the dialog
 * is first created. Pressing the confirm text reports to the listener and then dismisses, and the
 * close icon only dismisses.
 */
package com.galdelia.mypc.zhuawawa.doll.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.doll.R;

public class VipInfoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OnCloseListener listener;

    TextView tvVipHint;
    TextView tvGetConfirm;
    ImageView ivClose, ivVipCard;

    LinearLayout llCoinDiamond, llGetChest, llGetStamp;
    TextView tvGetDiamond, tvGetCoin, tvGetChest, tvGetStamp;

    /**
     * Used only by type 1 as the card image. The coin and diamond counts are read only by type 2,
     * the two percentages by type 3 and stampCount by type 4.
     */
    private int resId;

    private String content;

    private int coinCount;
    private int diamondCount;
    private int coinTimes;
    private int diamondTimes;
    private int stampCount;
    int dialog_type = 0;

    public VipInfoDialog(Context context, String content, int type, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        this.dialog_type = type;
    }

    public VipInfoDialog setResId(int resId) {
        this.resId = resId;
        return this;
    }

    public VipInfoDialog setCoinCount(int coinCount) {
        this.coinCount = coinCount;
        return this;
    }

    public VipInfoDialog setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
        return this;
    }

    public VipInfoDialog setCoinTimes(int coinTimes) {
        this.coinTimes = coinTimes;
        return this;
    }

    public VipInfoDialog setDiamondTimes(int diamondTimes) {
        this.diamondTimes = diamondTimes;
        return this;
    }

    public VipInfoDialog setStampCount(int stampCount) {
        this.stampCount = stampCount;
        return this;
    }

    /**
     * Overrides the type given to the constructor, and has effect only before onCreate runs.
     */
    public void setDialog_type(int dialog_type) {
        this.dialog_type = dialog_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_info);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        ivClose = findViewById(R.id.ivClose);
        tvGetConfirm = findViewById(R.id.tvGetConfirm);
        ivVipCard = findViewById(R.id.ivVipCard);
        tvVipHint = findViewById(R.id.tvVipHint);
        tvGetDiamond = findViewById(R.id.tvGetDiamond);
        tvGetCoin = findViewById(R.id.tvGetCoin);
        tvGetChest = findViewById(R.id.tvGetChest);
        tvGetStamp = findViewById(R.id.tvGetStamp);
        llCoinDiamond = findViewById(R.id.llCoinDiamond);
        llGetChest = findViewById(R.id.llGetChest);
        llGetStamp = findViewById(R.id.llGetStamp);

        ivClose.setOnClickListener(this);
        tvGetConfirm.setOnClickListener(this);

        tvVipHint.setText(content);

        //根据不同的type初始化不同的布局
        switch (dialog_type) {
            case 1:
                ivVipCard.setImageResource(resId);
                ivVipCard.setVisibility(View.VISIBLE);
                llCoinDiamond.setVisibility(View.GONE);
                llGetChest.setVisibility(View.GONE);
                llGetStamp.setVisibility(View.GONE);
                tvGetConfirm.setText("领取会员权益");
                break;
            case 2:
                // Amounts get a plus and two spaces, so coinCount 50 displays as "+  50".
                tvGetCoin.setText("+  " + coinCount);
                tvGetDiamond.setText("+  " + diamondCount);
                ivVipCard.setVisibility(View.GONE);
                llCoinDiamond.setVisibility(View.VISIBLE);
                llGetChest.setVisibility(View.GONE);
                llGetStamp.setVisibility(View.GONE);
                tvGetConfirm.setText("领取");
                break;
            case 3:
                // Percent signs are appended before formatting, so coinTimes 20 and diamondTimes
                // 10 are passed to chest_get_hint as "20%" and "10%".
                tvGetChest.setText(String.format(mContext.getString(R.string.chest_get_hint), coinTimes + "%", diamondTimes + "%"));
                ivVipCard.setVisibility(View.GONE);
                llCoinDiamond.setVisibility(View.GONE);
                llGetChest.setVisibility(View.VISIBLE);
                llGetStamp.setVisibility(View.GONE);
                tvGetConfirm.setText("领取");
                break;
            case 4:
                tvGetStamp.setText("+  " + stampCount);
                ivVipCard.setVisibility(View.GONE);
                llCoinDiamond.setVisibility(View.GONE);
                llGetChest.setVisibility(View.GONE);
                llGetStamp.setVisibility(View.VISIBLE);
                tvGetConfirm.setText("领取");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only ivClose and tvGetConfirm get this listener in initView. Confirm calls onClick with
        // true before dismissing, while ivClose goes straight to dismiss without onCancel.
        if (v.getId() == R.id.tvGetConfirm) {
            listener.onClick(this, true);
        }
        if (v.getId() == R.id.llVipDetail) {
            dismiss();
            listener.onFinish();
            return;
        }
        dismiss();

    }


    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);

        void onCancel();

        void onFinish();
    }
}
