/*
 * Shows nested comment threads, choosing the source list and row layout by state. With state 3
 * rows come from data, otherwise from list. States 0 and 3 show "name: text", and any other state
 * shows the reply form with "@ parent:". Each row whose entry has children builds a new
 * CommentCommentAdapter in its own RecyclerView and feeds it through notifyData with state 1 and
 * the row author's name, so the tree is drawn by recursion down to entries whose children are
 * null.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.CommentslistBean;

import java.util.ArrayList;
import java.util.List;

public class CommentCommentAdapter extends RecyclerView.Adapter<CommentCommentAdapter.ViewHolder> {
    private Context context;
    /**
     * Author name of the comment these rows answer. Only the reply layout, where state is neither
     * 0 nor 3, prints it after "@ ".
     */
    private String nickName2;


    private List<CommentslistBean.ChildrenBean> list;//二级评论
    private List<CommentslistBean> data;//一级评论
    /**
     * 0 shows list entries as plain comments, 3 shows data entries the same way, and any other
     * value shows list entries as replies. getItemCount uses the same split.
     */
    private int state = 0;
    int mExpandedMenuPos = -1;


    @SuppressLint("HandlerLeak")
    public CommentCommentAdapter(Context context, List<CommentslistBean.ChildrenBean> list) {
        this.context = context;
        this.list = list;


    }

    /**
     * Replaces list, state and parent name, then redraws every row. Nested adapters pass type 1
     * here so their rows use the reply layout.
     */
    public void notifyData(List<CommentslistBean.ChildrenBean> data, String nick, int type) {
        this.list = data;
        this.state = type;
        this.nickName2 = nick;
        notifyDataSetChanged();
    }

    /**
     * The last int is never read. Both List parameters erase to the same type, so the int gives
     * this overload its own signature. Only state 3 makes getItemCount and onBindViewHolder read
     * data, so pass type 3.
     */
    public void notifyData(List<CommentslistBean> data, String nick, int type, int i) {
        this.data = data;
        this.state = type;
        this.nickName2 = nick;
        notifyDataSetChanged();
    }

    public List<String> getList() {
        List<String> list = new ArrayList<>();
        return list;
    }

    /**
     * 记录当前展开项
     *
     * @return 展开项的位置
     */
    public int getPostion() {
        return mExpandedMenuPos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_comment, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (state == 0) {//二级评论
            holder.line2.setVisibility(View.GONE);
            // Only the first user of each entry is shown, and an entry with an empty user list
            // makes get(0) throw.
            holder.nickName.setText(list.get(position).getUser().get(0).getNick_name() + ":");
            holder.comment.setText(list.get(position).getContent());

            if (list.get(position).getChildren() != null) {
                LinearLayoutManager manager = new LinearLayoutManager(context);
                holder.recyView.setLayoutManager(manager);
                // For example, entry A with children [B] gets a child adapter whose row shows B
                // with "@ A:". If B has children [C], that row nests again with "@ B:".
                CommentCommentAdapter adapter = new CommentCommentAdapter(context, null);
                holder.recyView.setAdapter(adapter);
                adapter.notifyData(list.get(position).getChildren(), list.get(position).getUser().get(0).getNick_name(), 1);
            } else {
                // Clears any child list left over from the entry this recycled holder showed
                // before.
                holder.recyView.setAdapter(null);
            }
        } else if (state == 3) {
            holder.line2.setVisibility(View.GONE);
            holder.nickName.setText(data.get(position).getUser().get(0).getNick_name() + ":");
            holder.comment.setText(data.get(position).getContent());
            if (data.get(position).getChildren() != null) {
                LinearLayoutManager manager = new LinearLayoutManager(context);
                holder.recyView.setLayoutManager(manager);
                CommentCommentAdapter adapter = new CommentCommentAdapter(context, null);
                holder.recyView.setAdapter(adapter);
                adapter.notifyData(data.get(position).getChildren(), data.get(position).getUser().get(0).getNick_name(), 1);
            } else {
                holder.recyView.setAdapter(null);
            }
        } else {//三级评论
            // Reply layout: line1 is hidden, and line2 shows the author, the text and the parent
            // name stored by notifyData.
            holder.line1.setVisibility(View.GONE);
            holder.nickName1.setText(list.get(position).getUser().get(0).getNick_name());
            holder.comment1.setText(list.get(position).getContent());
            holder.nickName2.setText("@ " + nickName2 + ":");
            if (list.get(position).getChildren() != null) {
                LinearLayoutManager manager = new LinearLayoutManager(context);
                holder.recyView.setLayoutManager(manager);
                CommentCommentAdapter adapter = new CommentCommentAdapter(context, null);
                holder.recyView.setAdapter(adapter);
                adapter.notifyData(list.get(position).getChildren(), list.get(position).getUser().get(0).getNick_name(), 1);
            } else {
                holder.recyView.setAdapter(null);
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    public int getItemCount() {

        // Counts data only for state 3 and list otherwise. A null source gives 0 rows, so a nested
        // adapter created with null stays empty until notifyData fills it.
        if (state == 3) {
            return data == null ? 0 : data.size();
        }
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nick_name)
        TextView nickName;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.line1)
        LinearLayout line1;
        @BindView(R.id.nick_name1)
        TextView nickName1;
        @BindView(R.id.nick_name2)
        TextView nickName2;
        @BindView(R.id.comment1)
        TextView comment1;
        @BindView(R.id.line2)
        LinearLayout line2;
        @BindView(R.id.recyView)
        RecyclerView recyView;

        public ViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, itemView);
        }
    }
}
