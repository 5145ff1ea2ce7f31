/*
 * RecyclerView adapter that inflates item_audience for each row and fills it from the viewer list
 * it was given. The list is not copied. The owner adds or removes viewers in that same list and
 * then calls a notify method, and getItemCount reads its size again on each layout. Rows with no
 * avatar url get the doll_holder image.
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
import com.galdelia.mypc.zhuawawa.doll.bean.VideoRoomInfoBean;

import java.util.List;

/**
 * Viewer strip of the play screen: avatar and nickname of each viewer, over a list held by
 * reference (changes show after a notify call).
 */
public class AudienceAdapter extends RecyclerView.Adapter<AudienceAdapter.ViewHolder> {
    /**
     * Shared with the caller by reference; a null list yields zero rows instead of a crash.
     */
    List<VideoRoomInfoBean.DataBean.ViewerBean.ListBean> datas;

    public AudienceAdapter(List<VideoRoomInfoBean.DataBean.ViewerBean.ListBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audience, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoRoomInfoBean.DataBean.ViewerBean.ListBean data = datas.get(position);
        holder.tvNickName.setText(data.getNick_name());
        // The else branch sets the placeholder explicitly so a recycled holder does not keep the
        // avatar of the viewer it showed before.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            // Loads through the application context, so the request follows the application's
            // lifecycle rather than the screen's.
            Glide.with(BaseApplication.getInstance())
                    .load(data.getAvatar())
                    .into(holder.ivAvatar);
        } else {
            holder.ivAvatar.setImageResource(R.mipmap.doll_holder);
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvNickName;

        public ViewHolder(View itemView) {
            super(itemView);

            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvNickName = itemView.findViewById(R.id.tvNickName);
        }
    }
}
