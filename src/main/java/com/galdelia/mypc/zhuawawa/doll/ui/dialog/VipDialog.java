/*
 * Shows the VIP levels from a VipLevelBean as a looping horizontal carousel with a row of
 * indicator dots. initView copies the levels and their style beans into two index-aligned lists,
 * builds one dot per level and wraps the adapter for infinite scrolling. When the centered item
 * changes, its wrapped position is mapped back to a real index and stored in curPosition. That
 * index highlights the dot and refreshes the description and the action button. Clicks read
 * curPosition to tell the listener which level was chosen.
 */
package com.galdelia.mypc.zhuawawa.doll.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.base.view.discretescrollview.DSVOrientation;
import com.galdelia.mypc.zhuawawa.base.view.discretescrollview.DiscreteScrollView;
import com.galdelia.mypc.zhuawawa.base.view.discretescrollview.InfiniteScrollAdapter;
import com.galdelia.mypc.zhuawawa.base.view.discretescrollview.transform.ScaleTransformer;
import com.galdelia.mypc.zhuawawa.doll.R;
import com.galdelia.mypc.zhuawawa.doll.bean.VipLevelBean;
import com.galdelia.mypc.zhuawawa.doll.provider.VipDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipDialog extends Dialog implements View.OnClickListener, DiscreteScrollView.OnItemChangedListener {

    VipLevelBean vipLevelBean;
    DiscreteScrollView vipPicker;   //会员信息列表
    ImageView ivClose;              //关闭按钮
    LinearLayout llIndicating;
    /**
     * vipList and mStyleBeans share indexes: entry i of mStyleBeans is the style of level i, so
     * one real position addresses both.
     */
    List<VipLevelBean.DataBean> vipList = new ArrayList<>();
    List<VipLevelBean.DataBean.StyleBean> mStyleBeans = new ArrayList<>();

    private InfiniteScrollAdapter infiniteAdapter;
    LinearLayout llVipDetail;
    TextView tvVipEnable;
    TextView tvVipDesc;
    TextView tvVipHint;
    private String content;
    private Drawable unSelectedDrawable;
    private Drawable selectedDrawable;

    /**
     * Holds the real index into vipList, never the wrapped adapter position.
     */
    private int curPosition = 0;  //当前position

    private Context mContext;
    private OnCloseListener listener;

    /**
     * vipLevel must hold a data list, since initView reads it without a null check.
     */
    public VipDialog(Context context, String content, VipLevelBean vipLevel, int level, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        this.vipLevelBean = vipLevel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip);
        setCanceledOnTouchOutside(true);
        initView();
    }


    private void initView() {
        vipList.addAll(vipLevelBean.getData());

        for (VipLevelBean.DataBean dataBean : vipList) {
            mStyleBeans.add(dataBean.getStyle());
        }

        vipPicker = findViewById(R.id.vipPicker);
        ivClose = findViewById(R.id.ivClose);
        llIndicating = findViewById(R.id.llIndicating);
        tvVipEnable = findViewById(R.id.tvVipEnable);
        tvVipDesc = findViewById(R.id.tvVipDesc);
        tvVipHint = findViewById(R.id.tvVipHint);
        llVipDetail = findViewById(R.id.llVipDetail);
        // Must run after llIndicating is found and mStyleBeans is filled, because it adds one dot
        // per style into that layout.
        initDrawable();
        tvVipHint.setText(content);
        ivClose.setOnClickListener(this);
        llVipDetail.setOnClickListener(this);
        tvVipEnable.setOnClickListener(this);
        vipPicker.setOrientation(DSVOrientation.HORIZONTAL);  //水平方向滚动
        vipPicker.addOnItemChangedListener(this);
        // Because the adapter is wrapped, positions reported to onCurrentItemChanged must go
        // through getRealPosition before indexing the lists.
        infiniteAdapter = InfiniteScrollAdapter.wrap(new VipDialogAdapter(mStyleBeans,1));
        vipPicker.setAdapter(infiniteAdapter);
        //设置item切换时间
        vipPicker.setItemTransitionTimeMillis(150);
        vipPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.6f)
                .build());
    }

    /**
     * Builds two drawables in pixels, shared by all dots: an unselected 20 by 20 oval, and a
     * selected 40 by 20 rectangle. The rectangle's corner radius of 10 is half its height,
     * rounding its ends into a pill.
     */
    private void initDrawable() {

        int width = 20;
        int height = 20;

        //没有选中的drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        // This local shadows the field of the same name, and the field is assigned through this at
        // the end.
        GradientDrawable selectedDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        selectedDrawable.setShape(GradientDrawable.RECTANGLE);
        selectedDrawable.setCornerRadius(10);

        int normalColor = Color.parseColor("#ffd8d8d8");
        gradientDrawable.setColor(normalColor);
        gradientDrawable.setSize(width, height);
        unSelectedDrawable = new LayerDrawable(new GradientDrawable[]{gradientDrawable});

        int selectedColor = Color.parseColor("#ffffda89");
        selectedDrawable.setColor(selectedColor);
        selectedDrawable.setSize(width * 2, height);
        this.selectedDrawable = new LayerDrawable(new GradientDrawable[]{selectedDrawable});


        // All dots start unselected, and the highlight appears only once switchIndicator runs from
        // onCurrentItemChanged.
        for (int i = 0; i < mStyleBeans.size(); i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            indicator.setPadding(10, 10, 10, 10);
            indicator.setImageDrawable(unSelectedDrawable);
            llIndicating.addView(indicator);
        }
    }

    @Override
    public void onClick(View v) {

        // After reporting the current level with confirm true, control falls through to the
        // dismiss at the end. The detail row instead dismisses first, passes curPosition to
        // onFinish and returns, so dismiss is not called twice.
        if (v.getId() == R.id.tvVipEnable) {
            listener.onClick(this,vipList.get(curPosition).getLevel(),true);
        }

        if (v.getId() == R.id.llVipDetail) {
            dismiss();
            listener.onFinish(curPosition);
            return;
        }
        dismiss();

    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int currentPosition) {
        curPosition = infiniteAdapter.getRealPosition(currentPosition);
        switchIndicator(curPosition);
        VipLevelBean.DataBean dataBean = vipList.get(curPosition);
        tvVipDesc.setText(mStyleBeans.get(curPosition).getDesc_under_button());
        initChargeableStatus(dataBean);
    }

    /**
     * charge_able 1 enables the button and 2 disables it, while charge_type 1, 2 and 3 pick the
     * activate, upgrade and renew labels. Other values leave the previous item's state in place,
     * so a level with charge_able 0 keeps whatever enabled state the last level set.
     */
    private void initChargeableStatus(VipLevelBean.DataBean dataBean) {
        if (dataBean.getCharge_able() == 1) {
            tvVipEnable.setEnabled(true);
        }
        if (dataBean.getCharge_able() == 2) {
            tvVipEnable.setEnabled(false);
        }
        if (dataBean.getCharge_type() == 1) {
            tvVipEnable.setText("立即激活");
        }
        if (dataBean.getCharge_type() == 2) {
            tvVipEnable.setText("立即升级");
        }
        if (dataBean.getCharge_type() == 3) {
            tvVipEnable.setText("立即续费");
        }
    }


    /**
     * Dot i matches level i because the dots were added in the same order as mStyleBeans, so the
     * real position selects the right dot.
     */
    private void switchIndicator(int currentPosition) {
        for (int i = 0; i < llIndicating.getChildCount(); i++) {
            ImageView childAt = (ImageView) llIndicating.getChildAt(i);
            childAt.setImageDrawable(i == currentPosition ? selectedDrawable : unSelectedDrawable);
        }
    }


    public interface OnCloseListener {
        void onClick(Dialog dialog, int level, boolean confirm);

        void onCancel();

        void onFinish(int curPosition);
    }
}
