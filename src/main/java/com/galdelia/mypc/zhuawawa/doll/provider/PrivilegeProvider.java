/*
 * Binds VIP permission entries for a MultiType adapter, inflating item_privilege with an icon, a
 * title and a description. Icons load through Glide, and the chest_coin image is used when there
 * is no URL.
 */
package com.galdelia.mypc.zhuawawa.doll.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.doll.R;
import com.galdelia.mypc.zhuawawa.doll.bean.VipLevelBean;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class PrivilegeProvider extends ItemViewBinder<VipLevelBean.DataBean.PermissionsBean,
        PrivilegeProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    public PrivilegeProvider(MultiTypeAdapter adapter) {
        mMultiTypeAdapter = adapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_privilege, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VipLevelBean.DataBean.PermissionsBean item) {
        // Only null falls back to the local icon; an empty string is still handed to Glide.
        if (item.getIcon_url()!=null) {
            Glide.with(BaseApplication.getInstance())
                    .load(item.getIcon_url())
                    .into(holder.ivIcon);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.chest_coin);
        }

        // The fields cross over: desc_up goes into the description view and desc_down into the
        // title view.
        holder.tvDesc.setText(item.getDesc_up());
        holder.tvTitle.setText(item.getDesc_down());

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Looks up the icon, title and description views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvDesc;
        public ViewHolder(View itemView) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }
    }
}
