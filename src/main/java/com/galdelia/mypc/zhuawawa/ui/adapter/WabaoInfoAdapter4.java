/*
 * Shows past-winner records in a RecyclerView, one item_wabao_winning row per record. The list
 * given to the constructor, or later to notifyData, is read directly by getItemCount and
 * onBindViewHolder, so the adapter keeps no copy of its own. Each bind takes the record at its
 * position, loads the avatar through ImageLoaderUtils and writes the nick name, issue and lucky
 * number into their labels.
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
import com.galdelia.mypc.zhuawawa.bean.other.WinninglistBean;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Past winners of the product: avatar, nick name, issue and the lucky number that won it.
 */
public class WabaoInfoAdapter4 extends RecyclerView.Adapter<WabaoInfoAdapter4.ViewHolder> {
    /**
     * Shared with the caller rather than copied, so its changes show once a notify runs. It must
     * be non-null, because getItemCount calls size() on it.
     */
    private List<WinninglistBean.DataBean.ListBean> list;
    private Activity context;

    public WabaoInfoAdapter4(Activity context, List<WinninglistBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list reference, then redraws every row.
     */
    public void notifyData(List<WinninglistBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wabao_winning, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WinninglistBean.DataBean.ListBean bean = list.get(position);
        ImageLoaderUtils.displayImage(bean.getAvatar(), holder.avatar);
        holder.nickName.setText(bean.getNick_name());
        // Issue 12 is shown as "第12期"; the next line puts "幸运号：" in front of the lucky number in
        // the same way.
        holder.issue.setText("第" + bean.getIssue_id() + "期");
        holder.luckyNumber.setText("幸运号：" + bean.getLucky_number());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.nick_name)
        TextView nickName;
        @BindView(R.id.issue)
        TextView issue;
        @BindView(R.id.lucky_number)
        TextView luckyNumber;

        public ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields from the row view. onBindViewHolder reads them, so
            // this has to run in the constructor, before any bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
