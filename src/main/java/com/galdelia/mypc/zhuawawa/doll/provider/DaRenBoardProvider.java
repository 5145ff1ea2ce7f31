/*
 * Binds DaRen list entries for a MultiType adapter, inflating item_daren and showing the nickname,
 * the count with a "次" suffix, and the avatar. Each bind resets all three views, so a recycled row
 * shows nothing from its previous entry.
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
import com.galdelia.mypc.zhuawawa.doll.bean.DaRenBoardBean;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DaRenBoardProvider extends ItemViewBinder<DaRenBoardBean.DataBean, DaRenBoardProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    public DaRenBoardProvider(MultiTypeAdapter adapter) {
        mMultiTypeAdapter = adapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_daren, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DaRenBoardBean.DataBean item) {
        holder.tvNickName.setText(item.getNick_name());
        // The count is concatenated into a string, which also avoids TextView.setText(int)
        // treating a number as a resource id; a count of 3 shows "3次".
        holder.tvGrabCount.setText(item.getCount() + "次");

        // An empty avatar URL loads nothing: any earlier load is cleared and the layout's placeholder shown.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            // The application context is used, so the load outlives any single screen's lifecycle.
            Glide.with(BaseApplication.getInstance())
                    .load(item.getAvatar())
                    .into(holder.ivAvatar);
        } else {
            Glide.clear(holder.ivAvatar);
            holder.ivAvatar.setImageResource(R.mipmap.plackhoder);
        }
    }

    /**
     * Looks up the three row views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvNickName;
        TextView tvGrabCount;
        public ViewHolder(View itemView) {
            super(itemView);

            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvNickName = itemView.findViewById(R.id.tvNickName);
            tvGrabCount = itemView.findViewById(R.id.tvGrabCount);
        }
    }
}
