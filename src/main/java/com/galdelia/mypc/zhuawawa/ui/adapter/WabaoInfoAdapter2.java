/*
 * Ranks help records in the order the caller's list gives them. The adapter does no sorting, and
 * the rank shown is the position plus one. Each row shows that rank, an avatar loaded through
 * ImageLoaderUtils, the nick name and a help count.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.HelplistBean;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Help ranking (助力榜) of an issue: rank, avatar, nick name and how many times each friend helped.
 */
public class WabaoInfoAdapter2 extends RecyclerView.Adapter<WabaoInfoAdapter2.ViewHolder> {
    private List<HelplistBean.DataBean.ListBean> list;
    private Activity context;

    public WabaoInfoAdapter2(Activity context, List<HelplistBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list reference, then redraws every row.
     */
    public void notifyData(List<HelplistBean.DataBean.ListBean> list) {
        // Rank comes from position, so swapping the list and redrawing ranks every row again.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wabao_help, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HelplistBean.DataBean.ListBean bean = list.get(position);
        // Position 0 shows 1 and position 9 shows 10. Joining an empty string makes the number
        // text, so setText(CharSequence) is called and not the int resource-id overload.
        holder.rank.setText((position + 1) + "");
        ImageLoaderUtils.displayImage(bean.getAvatar(), holder.avatar);
        holder.nickName.setText(bean.getNick_name());
        // A count of 4 reads 助力4次.
        holder.count.setText("助力" + bean.getCount() + "次");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank)
        TextView rank;
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.nick_name)
        TextView nickName;
        @BindView(R.id.count)
        TextView count;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
