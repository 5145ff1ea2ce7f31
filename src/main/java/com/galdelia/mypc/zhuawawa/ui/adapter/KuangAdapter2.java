/*
 * Shows a ranking of KugongBean entries in item_kugong2 rows, each with a rank, a nick name and a
 * gold figure. The first three positions show a rank image in the count view. Later positions show
 * position plus one as text. notifyData replaces the list and redraws every row.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.KugongBean;

import java.util.ArrayList;
import java.util.List;

public class KuangAdapter2 extends RecyclerView.Adapter<KuangAdapter2.ViewHolder> {
    private List<KugongBean.DataBean.ListBean> list = new ArrayList<>();
    int mExpandedMenuPos = -1;
    Handler handler;
    boolean xinshou = true;
    private Activity context;

    @SuppressLint("HandlerLeak")
    public KuangAdapter2(Activity context, List<String> list, Handler handler) {
        this.handler = handler;
        this.context = context;
    }

    public void notifyData(List<KugongBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kugong2, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Text is cleared first so that a recycled holder which showed a number does not keep it
        // under a rank image.
        holder.count.setText("");
        if (position == 0) {
            holder.count.setBackgroundResource(R.mipmap.first);
        } else if (position == 1) {
            holder.count.setBackgroundResource(R.mipmap.second);
        } else if (position == 2) {
            holder.count.setBackgroundResource(R.mipmap.third);
        } else {
            // Resource 0 removes any rank image left from an earlier top-three bind. Position 3
            // then shows 4.
            holder.count.setBackgroundResource(0);
            holder.count.setText((position + 1) + "");
        }
        // The list must have an entry at every position up to getItemCount, since each bind
        // indexes it directly.
        holder.taskName.setText(list.get(position).getNick_name());
        holder.gold.setText("" + list.get(position).getGold());


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four row views found by ButterKnife.bind. icon is bound but never set by the
     * adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.task_name)
        TextView taskName;
        @BindView(R.id.gold)
        TextView gold;
        @BindView(R.id.icon)
        ImageView icon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
