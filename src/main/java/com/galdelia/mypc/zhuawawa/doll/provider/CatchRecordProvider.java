/*
 * Binds grab-record entries for a MultiType adapter, inflating item_record and filling in the
 * nickname, a time passed through DateUtils.getShortTime, and the avatar. Each holder looks up its
 * three views once; each bind overwrites all three, so recycled rows show only the current entry.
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
import com.galdelia.mypc.zhuawawa.base.utils.DateUtils;
import com.galdelia.mypc.zhuawawa.doll.R;
import com.galdelia.mypc.zhuawawa.doll.bean.GrabRecordBean;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class CatchRecordProvider extends ItemViewBinder<GrabRecordBean.DataBean.ListBean, CatchRecordProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    public CatchRecordProvider(MultiTypeAdapter adapter) {
        mMultiTypeAdapter = adapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_record, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GrabRecordBean.DataBean.ListBean item) {
        holder.tvNickName.setText(item.getNick_name());
        holder.tvTime.setText(DateUtils.getShortTime(item.getGrabbed_at()));

        // Glide is only called for a non-empty avatar URL; otherwise any earlier load is cleared and
        // the layout's placeholder shown, so a recycled holder does not keep the previous record's avatar.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            // Glide is started with the application context, so the load is not tied to any
            // activity or fragment lifecycle.
            Glide.with(BaseApplication.getInstance())
                    .load(item.getAvatar())
                    .into(holder.ivAvatar);
        } else {
            Glide.clear(holder.ivAvatar);
            holder.ivAvatar.setImageResource(R.mipmap.plackhoder);
        }
    }

    /**
     * Caches the row's view lookups when the row is inflated, so binding does not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvNickName;
        TextView tvTime;
        public ViewHolder(View itemView) {
            super(itemView);

            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvNickName = itemView.findViewById(R.id.tvNickName);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
