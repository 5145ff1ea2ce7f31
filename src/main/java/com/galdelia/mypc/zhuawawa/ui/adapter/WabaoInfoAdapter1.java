/*
 * Shows each string of a caller-owned list as the text of one item_wabao_number cell. notifyData
 * replaces the list. Because no copy is kept, later edits to the passed list also show after the
 * next redraw.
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

import java.util.List;

/**
 * My dig numbers of an issue, one number per cell.
 */
public class WabaoInfoAdapter1 extends RecyclerView.Adapter<WabaoInfoAdapter1.ViewHolder> {
    /**
     * Replaced by notifyData. It must not be null, since getItemCount calls size on it.
     */
    private List<String> list;
    private Activity context;

    public WabaoInfoAdapter1(Activity context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list reference, then redraws every cell.
     */
    public void notifyData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell takes the parent's layout params but is not attached here, so the RecyclerView
        // can attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wabao_number, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each string is shown as given, with no formatting or padding.
        holder.number.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.number)
        TextView number;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
