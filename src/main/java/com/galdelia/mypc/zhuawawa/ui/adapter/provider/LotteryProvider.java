/*
 * Shows one lottery option per row of a MultiTypeAdapter list and forwards taps on its action
 * image through RxBus. The row comes from item_lottery. onBindViewHolder picks the background and
 * action image from the item's hasLottery value, fills the title, level and probability, and puts
 * the prize picture above the prize text. The tap handler posts the bound item on RxBus under the
 * code 105, so whatever listens for that code does the work. Apart from the adapter reference, the
 * class keeps no state.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.other.LotteryBean;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 抽奖
 *
 */
public class LotteryProvider extends ItemViewBinder<LotteryBean, LotteryProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    public LotteryProvider(MultiTypeAdapter multiTypeAdapter) {
        mMultiTypeAdapter = multiTypeAdapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_lottery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final LotteryBean item) {
        // A hasLottery of 0 gives the no-ticket background and the get_lottery image; any other
        // value, such as 1 or 2, gives the ticket background and use_immediately. Both branches
        // set both resources, so recycled rows don't mix modes.
        if (item.getHasLottery() == 0) {
            holder.clGetLottery.setBackgroundResource(R.mipmap.lottery_no_ticket_bg);
            holder.ivLotteryOperate.setImageResource(R.mipmap.get_lottery);
        } else {
            holder.clGetLottery.setBackgroundResource(R.mipmap.lottery_ticket_bg);
            holder.ivLotteryOperate.setImageResource(R.mipmap.use_immediately);
        }
        holder.tvTitle.setText(item.getTitle());
        // Appending "" makes a String, so setText(int) does not read the level as a resource id.
        holder.tvLotteryLevel.setText(item.getLevel() + "");
        holder.tvProbability.setText(item.getProbability());
        // The resource id comes from the item, so it must name an existing drawable or getDrawable
        // throws.
        Drawable drawable = BaseApplication.getInstance().getResources().getDrawable(item.getResId());
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size; a 48x48 image gets the bounds 0, 0, 48, 48.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The slots are ordered left, top, right, bottom, so the picture sits above the text.
        holder.tvLotteryPrize.setCompoundDrawables(null, drawable, null, null);
        // Replaced on each bind, so a recycled row posts the item it shows now.
        holder.ivLotteryOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.valueOf boxes 105 as the event code, and the bound item is the payload.
                RxBus.getInstance().post(Integer.valueOf(105), item);
            }
        });


    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvLotteryLevel)
        TextView tvLotteryLevel;
        @BindView(R.id.tvProbability)
        TextView tvProbability;
        @BindView(R.id.tvLotteryPrize)
        TextView tvLotteryPrize;
        @BindView(R.id.ivLotteryOperate)
        ImageView ivLotteryOperate;
        @BindView(R.id.clGetLottery)
        ConstraintLayout clGetLottery;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
