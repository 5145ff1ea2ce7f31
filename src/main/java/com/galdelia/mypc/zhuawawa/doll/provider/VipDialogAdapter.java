/*
 * Shows a list of VIP style cards, one row per StyleBean, in one of two looks fixed by
 * displayPosition at construction. A value of 1 inflates item_dialog_vip and loads each card_url;
 * any other value inflates item_vip and loads card_url_shadow. The list is held by reference, so
 * the row count follows its current size.
 */
package com.galdelia.mypc.zhuawawa.doll.provider;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galdelia.mypc.zhuawawa.doll.R;
import com.galdelia.mypc.zhuawawa.doll.bean.VipLevelBean;

import java.util.List;

public class VipDialogAdapter extends RecyclerView.Adapter<VipDialogAdapter.ViewHolder> {

    private List<VipLevelBean.DataBean.StyleBean> data;
    int displayPosition;

    public VipDialogAdapter(List<VipLevelBean.DataBean.StyleBean> data,int displayPosition) {
        this.data = data;
        this.displayPosition=displayPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view=null;
        if(displayPosition==1){
            view = inflater.inflate(R.layout.item_dialog_vip, parent, false);
        }else{
            view = inflater.inflate(R.layout.item_vip, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The shadow URL picks the branch in both modes. A row whose shadow is null or empty shows
        // the experience_card image even when displayPosition is 1 and card_url is set.
        if (!TextUtils.isEmpty(data.get(position).getCard_url_shadow())) {
            if(displayPosition==1) {
                Glide.with(holder.itemView.getContext()).load(data.get(position).getCard_url()).into(holder.ivVipCard);
            }else{
                Glide.with(holder.itemView.getContext()).load(data.get(position).getCard_url_shadow()).into(holder.ivVipCard);
            }
        }else {
            holder.ivVipCard.setImageResource(R.mipmap.experience_card);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the views once per inflated row. Both layouts need an ivVipCard id, or
     * onBindViewHolder gets a null image view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout clVip;

        private ImageView ivVipCard;

        public ViewHolder(View view) {
            super(view);
            ivVipCard = view.findViewById(R.id.ivVipCard);
            clVip = view.findViewById(R.id.clVip);

        }
    }
}
