/*
 * MultiType binder for DollBean items. onCreateViewHolder inflates item_doll. onBindViewHolder
 * writes the name, the price per catch, a free or busy label and the picture into the views the
 * holder cached. Register.registerDollListItem registers it beside RoomProvider on the same
 * adapter, so one list can hold both item types.
 */
package com.galdelia.mypc.zhuawawa.doll.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.doll.R;
import com.galdelia.mypc.zhuawawa.doll.bean.DollBean;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Binds one DollBean tile (DollMainActivity's fixed list) in the room tile layout.
 */
public class DollProvider extends ItemViewBinder<DollBean, DollProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    public DollProvider(MultiTypeAdapter adapter) {
        mMultiTypeAdapter = adapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_doll, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DollBean item) {
        holder.tvDollName.setText(item.getDoll_name());
        // The int price is joined to the unit text, e.g. a price of 10 shows as "10金币/次".
        holder.tvDollCoin.setText(item.getDool_catch_coin() + "金币/次");
        // Status 1 is free, as game_state 1 is for a device.
        holder.tvHasFree.setText(item.getDoll_stutas() == 1 ? "有空闲" : "忙碌中");

        // A null or empty url shows the placeholder directly. With a url, Glide shows the same
        // placeholder until the image arrives. Setting the picture in both branches keeps a
        // recycled tile from showing the previous doll's picture.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Glide.with(BaseApplication.getInstance())
                    .load(item.getImgUrl())
                    .placeholder(R.mipmap.doll_holder)
                    .into(holder.ivDollImg);
        } else {
            holder.ivDollImg.setImageResource(R.mipmap.doll_holder);
        }
    }

    /**
     * Looks up its four views once when created, so each bind only sets text and images.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDollImg;
        TextView tvDollName;
        TextView tvDollCoin;
        TextView tvHasFree;

        public ViewHolder(View itemView) {
            super(itemView);

            ivDollImg = itemView.findViewById(R.id.ivDollImg);
            tvDollName = itemView.findViewById(R.id.tvDollName);
            tvDollCoin = itemView.findViewById(R.id.tvDollCoin);
            tvHasFree = itemView.findViewById(R.id.tvHasFree);
        }
    }
}
