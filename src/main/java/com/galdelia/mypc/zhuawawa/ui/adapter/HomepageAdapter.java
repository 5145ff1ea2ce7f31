/*
 * Feeds a RecyclerView one inflated item_homepage row per entry in the string list. Rows never
 * read the strings, so only the list's size matters. The who value, fixed at construction, picks a
 * row variant: when it is 2, line1 is shown and state and time are hidden. A click on a row
 * records its position, which getPostion returns. notifyData swaps the list and redraws every row.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;

import java.util.ArrayList;
import java.util.List;

public class HomepageAdapter extends RecyclerView.Adapter<HomepageAdapter.ViewHolder> {
    /**
     * Position of the last clicked row. It stays -1 until any row is clicked.
     */
    int mExpandedMenuPos = -1;
    private final int who;
    private List<String> list ;
    private Activity context;

    @SuppressLint("HandlerLeak")
    public HomepageAdapter(Activity context, List<String> list, int who) {
        this.who=who;
        this.context = context;
        this.list = list;
    }


    /**
     * Keeps the given list reference without copying it and rebinds all rows, so getItemCount
     * reads the new list's size.
     */
    public void notifyData(List<String> list ){
        this.list = list;
        notifyDataSetChanged();
    }

    public List<String> getList(){
        return new ArrayList<>();
    }

    public int getPostion() {
        return mExpandedMenuPos;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Because who is final, every row gets the same treatment. For values other than 2, the
        // visibilities stay as the layout defines them.
        if (who==2){
            holder.line1.setVisibility(View.VISIBLE);
            holder.state.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the position passed at bind time, not a position looked up at click time.
                mExpandedMenuPos = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor or notifyData makes this throw.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_count)
        TextView commentCount;
        @BindView(R.id.line_comment)
        LinearLayout lineComment;
        @BindView(R.id.like_count)
        TextView likeCount;
        @BindView(R.id.line_like)
        LinearLayout lineLike;
        @BindView(R.id.line_share)
        LinearLayout lineShare;
        @BindView(R.id.line1)
        LinearLayout line1;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
