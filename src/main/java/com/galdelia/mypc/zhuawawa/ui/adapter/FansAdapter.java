/*
 * Shows a list of strings as rows of the item_fans layout, putting each string in the row's nick
 * name view. The adapter reads the caller's list directly, so a change to that list appears only
 * after the adapter is notified.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Fans (or followed users) list: one row per entry, the entry being the user's nick name.
 */
public class FansAdapter extends RecyclerView.Adapter<FansAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. It must not be null, since getItemCount calls size on it.
     */
    private List<String> list;
    private Activity context;

    public FansAdapter(Activity context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView but leaves attaching the row to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nickName.setText(list.get(position));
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

        public ViewHolder(View view) {
            super(view);
            // Fills avatar and nickName from the inflated row, so item_fans must contain both ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
