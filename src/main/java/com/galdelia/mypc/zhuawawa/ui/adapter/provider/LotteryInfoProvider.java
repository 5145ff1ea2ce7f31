/*
 * Shows one lottery record per row of a MultiTypeAdapter list: the player's nickname and avatar,
 * the record time, a fixed line of text and a stamp image. The row comes from item_lottery_info,
 * and its views are bound through ButterKnife when the holder is built. onBindViewHolder only
 * reads the record and sets no click handling, so these rows are for display only.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.treasure.LotteryRecordBean;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 抽奖信息
 *
 */
public class LotteryInfoProvider extends ItemViewBinder<LotteryRecordBean.DataBean, LotteryInfoProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    public LotteryInfoProvider(MultiTypeAdapter multiTypeAdapter) {
        mMultiTypeAdapter = multiTypeAdapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_lottery_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final LotteryRecordBean.DataBean item) {
        holder.tvName.setText(item.getNick_name());
        // A null avatar skips loading. Any earlier load and the avatar view are cleared instead, so a
        // recycled holder does not keep the avatar of the previous record.
        if (item.getAvatar() != null) {
            ImageLoaderUtils.displayImage(item.getAvatar(), holder.ivAvatar);
        } else {
            Glide.clear(holder.ivAvatar);
            holder.ivAvatar.setImageDrawable(null);
        }
        // The time is shown exactly as the record holds it, with no formatting.
        holder.tvLotteryTime.setText(item.getCreate_time());
        // The same text is shown for every record, whatever was drawn.
        holder.tvLotteryContent.setText("用1级抽奖券抽到");
        // A stamp value above zero shows stamp_enable; zero or a negative value shows
        // pop_get_coin. Both branches set an image, so a recycled row never keeps the old one.
        if (item.getStamp() > 0) {
            holder.ivStamp.setImageResource(R.mipmap.stamp_enable);
        } else {
            holder.ivStamp.setImageResource(R.mipmap.pop_get_coin);
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvLotteryContent)
        TextView tvLotteryContent;
        @BindView(R.id.tvLotteryTime)
        TextView tvLotteryTime;
        @BindView(R.id.ivStamp)
        ImageView ivStamp;

        /**
         * ButterKnife.bind fills the annotated fields from itemView here, once per holder.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
