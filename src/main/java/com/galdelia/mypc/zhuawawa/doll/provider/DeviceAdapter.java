/*
 * Plain RecyclerView adapter that shows each device entry's coin price, id, idle or busy state,
 * and award image. It keeps the list passed to the constructor, so changes the caller makes to
 * that list appear after the adapter is notified.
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
import com.galdelia.mypc.zhuawawa.doll.bean.DollDeviceListBean;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
    /**
     * May be null: getItemCount then returns 0, so onBindViewHolder is never reached with a null
     * list.
     */
    List<DollDeviceListBean.DataBean.ListBean> datas = null;

    public DeviceAdapter(List<DollDeviceListBean.DataBean.ListBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The inflater is taken from the parent's context, and attachToRoot is false because the
        // RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DollDeviceListBean.DataBean.ListBean data = datas.get(position);

        // Numbers are concatenated into strings because TextView.setText(int) would look the value
        // up as a string resource id; a coin of 5 shows "5币/次".
        holder.tvDollCoin.setText(data.getCoin() + "币/次");
        // The id is shown in the name field; ""+ turns it into text for the same reason.
        holder.tvDollName.setText(""+data.getId());

        // Only game_state 1 shows the first label; 0 and every other value show the second.
        if (data.getGame_state() == 1) {
            holder.tvHasFree.setText("有空闲");
        } else {
            holder.tvHasFree.setText("忙碌中");
        }

        //图片添加
        Glide.with(BaseApplication.getInstance())
                .load(data.getAward_img())
                .into(holder.ivDollImg);
    }

    @Override
    public int getItemCount() {
        if (datas!=null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the row's four views, looked up once when the row is inflated.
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
