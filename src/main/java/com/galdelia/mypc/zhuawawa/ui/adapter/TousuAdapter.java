/*
 * Lists category strings in item_tousu rows. The position passed on a tap is the list index, so
 * the order of the list decides which category the feedback screen receives.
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
import com.galdelia.mypc.zhuawawa.ui.UIHelper;

import java.util.List;

/**
 * Feedback categories. Tapping a row opens the feedback form with the row's position, which
 * FeedbackActivity uses as the index of the chosen category.
 */
public class TousuAdapter extends RecyclerView.Adapter<TousuAdapter.ViewHolder> {
    private List<String> list;
    /**
     * Used to start the feedback screen from a tap.
     */
    private Activity context;

    public TousuAdapter(Activity context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tousu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The string itself is the title and no separate id is kept, so the position is the only
        // link to the category.
        holder.title.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time. If the row is being removed it is NO_POSITION,
                // -1, and that value is passed on unchanged.
                UIHelper.showFeedbackActivity(context, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
