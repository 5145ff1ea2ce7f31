/*
 * Shows questions and their answers in item_question rows and tracks one expanded position. Each
 * bind shows the answer only for that position. A tap changes the position and redraws the whole
 * list, which collapses the answer that was open.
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
import com.galdelia.mypc.zhuawawa.bean.QuestionBean;

import java.util.List;

/**
 * FAQ list. Each row shows a question; tapping it shows its answer, and tapping again (or
 * another question) hides it, so at most one answer is open.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {
    /**
     * -1 means no answer is open. Otherwise it holds an adapter index, not a question, so it keeps
     * pointing at the same index if the list changes.
     */
    int mExpandedMenuPos = -1; //展开的postion
    private List<QuestionBean> list;
    private Activity context;

    public QuestionAdapter(Activity context, List<QuestionBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(list.get(position).getTitle());
        holder.content.setText(list.get(position).getContent());
        holder.content.setVisibility(position == mExpandedMenuPos ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // From -1, tapping row 2 opens 2. Tapping 2 again resets to -1, and tapping 5
                // while 2 is open moves to 5. NO_POSITION is -1, so a tap during removal always
                // leaves -1.
                mExpandedMenuPos = pos == mExpandedMenuPos ? -1 : pos;
                // Two rows change, the one closing and the one opening, so every row is redrawn.
                notifyDataSetChanged();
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
        @BindView(R.id.content)
        TextView content;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
