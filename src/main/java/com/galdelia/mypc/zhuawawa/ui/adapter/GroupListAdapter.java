/*
 * Fills item_group_list rows for one of three kinds of group data. The type given at construction
 * picks how each row is filled, and the element's own class plays no part in that choice. Type 0
 * shows only a name and reports taps to the listener set with setGroupNewsCallback. Types 1 and 2
 * show a name or date and a coin amount with a plus sign. Each case casts the element, so the
 * list's element class must match the type.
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
import com.galdelia.mypc.zhuawawa.bean.group.GroupIncomeBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupListBean;
import com.galdelia.mypc.zhuawawa.bean.group.GroupYIncomeBean;

import java.util.List;

/**
 * One adapter for the three group lists. type picks the row class: 0 my groups
 * (GroupListBean.DataBean, tappable), 1 historical income (GroupIncomeBean.DataBean) and
 * 2 yesterday's income (GroupYIncomeBean.DataBean).
 */
public class GroupListAdapter<T> extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> {
    private List<T> list;
    private Activity context;
    /**
     * Fixed for the adapter's life. A value other than 0, 1 or 2 leaves every row as inflated,
     * with nothing set.
     */
    private final int type;
    /**
     * May be null, or set after rows are bound. The click handler reads it at tap time.
     */
    private GroupListAdapterListener mListener;

    public GroupListAdapter(Activity context, List<T> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public void setGroupNewsCallback(GroupListAdapterListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = list.get(position);
        switch (type) {
            case 0:
                // An element of the wrong class throws ClassCastException here, during binding.
                final GroupListBean.DataBean group = (GroupListBean.DataBean) item;
                holder.tvName.setText(group.getName());
                // type is final, so every row of this adapter takes the same branch. A holder
                // whose coin view is hidden is never reused by a row that shows coins.
                holder.tvCoin.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // Passes the element captured when the row was bound.
                            mListener.OnItemClickListener(group);
                        }
                    }
                });
                break;
            case 1:
                GroupIncomeBean.DataBean income = (GroupIncomeBean.DataBean) item;
                holder.tvName.setText(income.getDate());
                // The plus sign is joined as text, so a coin of 5 shows as +5.
                holder.tvCoin.setText("+" + income.getCoin());
                break;
            case 2:
                GroupYIncomeBean.DataBean yIncome = (GroupYIncomeBean.DataBean) item;
                holder.tvName.setText(yIncome.getName());
                holder.tvCoin.setText("+" + yIncome.getCoin());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface GroupListAdapterListener {
        void OnItemClickListener(GroupListBean.DataBean dataBean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCoin)
        TextView tvCoin;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
