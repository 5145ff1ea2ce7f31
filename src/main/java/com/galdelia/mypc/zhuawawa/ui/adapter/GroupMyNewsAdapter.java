/*
 * Lists article titles from a caller-owned list in item_group_my_news rows and forwards row taps
 * and delete taps to one callback. The adapter removes nothing itself. deleteCurGroupNews only
 * reports a position, so changing the list and notifying the adapter is left to the callback.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.group.GroupNewsBean;

import java.util.List;

/**
 * Articles of the chosen group or class. Tapping a row hands its article to the callback; the
 * delete icon asks the callback to drop the row at its current position.
 */
public class GroupMyNewsAdapter extends RecyclerView.Adapter<GroupMyNewsAdapter.ViewHolder> {
    private List<GroupNewsBean.DataBean.ListBean> list;
    private Activity context;
    /**
     * Null until setGroupNewsCallback runs. Taps before then do nothing.
     */
    private GroupNewsCallback mCallback;

    public GroupMyNewsAdapter(Activity context, List<GroupNewsBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setGroupNewsCallback(GroupNewsCallback callback) {
        mCallback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_my_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // The position is read at tap time, not captured at bind time. A row bound at
                    // 3 reports 2 once an item above it has been removed and notified.
                    // NO_POSITION, as during the row's own removal, skips the call.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        mCallback.OnItemClickListener(list.get(pos));
                    }
                }
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same live position as the row tap. Both a callback and a real position
                // are required before anything is reported.
                int pos = holder.getAdapterPosition();
                if (mCallback != null && pos != RecyclerView.NO_POSITION) {
                    mCallback.deleteCurGroupNews(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface GroupNewsCallback {
        void OnItemClickListener(GroupNewsBean.DataBean.ListBean listBean);

        void deleteCurGroupNews(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
