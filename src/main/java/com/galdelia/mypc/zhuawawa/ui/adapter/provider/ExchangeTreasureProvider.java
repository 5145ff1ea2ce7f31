/*
 * Renders one exchange record in a MultiTypeAdapter list, with three visual states chosen in
 * onBindViewHolder. Pending shows the apply button and the expiry time. Expired shows a fixed
 * label and no button. Received is greyed out and shows the receive time. The ViewHolder snapshots
 * the remaining-day text's original colours and drawables when created, so a recycled holder can
 * be restored after showing the greyed state. Tapping apply posts event 103 on RxBus, carrying an
 * OperateBean with the item.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.DateUtils;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.treasure.ExChangeRecord2Bean;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class ExchangeTreasureProvider extends ItemViewBinder<ExChangeRecord2Bean.DataBean.ListBean, ExchangeTreasureProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    public ExchangeTreasureProvider(MultiTypeAdapter multiTypeAdapter) {
        mMultiTypeAdapter = multiTypeAdapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_my_dig_treasure, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ExChangeRecord2Bean.DataBean.ListBean item) {

        holder.tvApplyMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that MainUtil.isFastClick reports as too quick are dropped, so rapid taps
                // do not post duplicate events.
                if (!MainUtil.isFastClick()) {
                    RxBus.getInstance().post(103, new OperateBean(0, item));
                }
            }
        });
        if (item.getImg_url() == null) {
            holder.ivProductImg.setImageResource(R.drawable.product_img);
        } else {
            ImageLoaderUtils.displayImageCorner(item.getImg_url(), holder.ivProductImg);
        }
        holder.tvProductName.setText(item.getTitle() + "  " + item.getDescX());
        // An is_expire of 2 marks the record expired. The label set here survives the else branch
        // below, whose own text update is skipped for that value.
        if (item.getIs_expire() == 2) {
            holder.tvApplyMail.setVisibility(View.GONE);
            holder.tvRemainDay.setText("已过期");
        }
        // Any receive_time other than this placeholder timestamp means the prize was received, and
        // this branch overrides the expired state. The button becomes INVISIBLE, keeping its
        // space, and the label shows the receive time in grey, without drawables or the hourglass.
        if (!"0001-01-01T00:00:00Z".equals(item.getReceive_time())) {
            holder.tvApplyMail.setVisibility(View.INVISIBLE);
            holder.tvRemainDay.setText(DateUtils.getFormatTime2(item.getReceive_time()));
            holder.tvRemainDay.setCompoundDrawables(null, null, null, null);
            holder.tvRemainDay.setTextColor(Color.parseColor("#ffb8b8b8"));
            holder.ivHourglass.setVisibility(View.GONE);
        } else {
            // Restores the look captured in the ViewHolder constructor, in the left, top, right,
            // bottom order that getCompoundDrawables returns. This undoes any greyed state left by
            // an earlier item.
            Drawable[] drawables = holder.remainDayDrawables;
            holder.tvRemainDay.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
            holder.tvRemainDay.setTextColor(holder.remainDayColors);
            holder.ivHourglass.setVisibility(View.VISIBLE);
            if (item.getIs_expire() != 2) {
                holder.tvApplyMail.setVisibility(View.VISIBLE);
                holder.tvRemainDay.setText(DateUtils.getFormatTime2(item.getExpire_time()));
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProductImg)
        ImageView ivProductImg;
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.tvApplyMail)
        TextView tvApplyMail;
        @BindView(R.id.tvRemainDay)
        TextView tvRemainDay;
        @BindView(R.id.ivHourglass)
        ImageView ivHourglass;
        /**
         * Snapshot of tvRemainDay's layout-defined colours and drawables, taken right after
         * binding and before any bind changes them.
         */
        ColorStateList remainDayColors;
        Drawable[] remainDayDrawables;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            remainDayColors = tvRemainDay.getTextColors();
            remainDayDrawables = tvRemainDay.getCompoundDrawables();
        }
    }
}
