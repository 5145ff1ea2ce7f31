/*
 * Shows one avatar per player from a caller-owned list in item_wabao_player cells and passes each
 * image address to ImageLoaderUtils. Only the avatar is shown. notifyData replaces the list
 * reference and redraws, and the grid's size follows the current list because getItemCount reads
 * its size.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.PlayersBean;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Participants of an issue, shown as a grid of avatars.
 */
public class WabaoInfoAdapter3 extends RecyclerView.Adapter<WabaoInfoAdapter3.ViewHolder> {
    /**
     * Read directly on every bind and count, so a change to it appears only after a notify call.
     */
    private List<PlayersBean.DataBean.ListBean> list;
    private Activity context;

    public WabaoInfoAdapter3(Activity context, List<PlayersBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list reference, then redraws every cell.
     */
    public void notifyData(List<PlayersBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wabao_player, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loading the image is left to ImageLoaderUtils, and this adapter sets no placeholder or
        // size.
        ImageLoaderUtils.displayImage(list.get(position).getAvatar(), holder.avatar);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        CircleImageView avatar;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
