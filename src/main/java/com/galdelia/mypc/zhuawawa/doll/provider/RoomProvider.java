/*
 * Binds room entries for a MultiType adapter, inflating item_doll with the name and description,
 * the coin price and the award image. Tapping a row posts an ENTER_ROOM OperateBean carrying that
 * entry on RxBus under the "doll" key, so opening the room is handled by whoever subscribes to
 * that key rather than by this class.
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
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.doll.R;
import com.galdelia.mypc.zhuawawa.doll.bean.RoomListBean;
import com.galdelia.mypc.zhuawawa.doll.common.Constants;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class RoomProvider extends ItemViewBinder<RoomListBean.DataBean.ListBean, RoomProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    public RoomProvider(MultiTypeAdapter adapter) {
        mMultiTypeAdapter = adapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_doll, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RoomListBean.DataBean.ListBean item) {
        // Name and description are joined by four spaces; name "A" with a null description shows
        // "A    null".
        holder.tvDollName.setText(item.getName()+"    "+item.getDescr());
        // A coin of 10 shows "10金币/次"; the concatenation also avoids setText(int) treating the
        // number as a resource id.
        holder.tvDollCoin.setText(item.getCoin()+"金币/次");

        // The placeholder shows while the image loads; with an empty URL no load starts and the
        // view shows the placeholder.
        if (!TextUtils.isEmpty(item.getAward_img())) {
            Glide.with(BaseApplication.getInstance())
                    .load(item.getAward_img())
                    .placeholder(R.mipmap.doll_holder)
                    .into(holder.ivDollImg);
        } else {
            Glide.clear(holder.ivDollImg);
            holder.ivDollImg.setImageResource(R.mipmap.doll_holder);
        }

        // The listener is replaced on every bind and captures the current item, so a recycled row
        // posts the entry it now shows rather than the one it was created for.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // open the game room dialog for this item
                RxBus.getInstance().post("doll", new OperateBean(
                        Constants.OperateId.ENTER_ROOM,item
                ));
            }
        });
    }

    /**
     * Caches the row's view lookups once per inflated row.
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
