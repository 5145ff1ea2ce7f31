/*
 * A RecyclerView adapter that lists replies to a comment. It can nest to any depth: every reply
 * that has children of its own gets a fresh instance of this adapter inside its row. A single
 * state field, set through either notifyData overload, picks for every row both the source list
 * (list, or data when state is 3) and the layout branch. State 0 shows "name: text", and any other
 * value except 3 shows "name @ parent:" followed by the text. A nested instance is always built
 * with a null list and is then given its children with state 1.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.annotation.SuppressLint;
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
import com.galdelia.mypc.zhuawawa.ui.activity.news.CommentActivity;

import java.util.ArrayList;
import java.util.List;

public class CommentCommentAdapter1 extends RecyclerView.Adapter<CommentCommentAdapter1.ViewHolder> {

    int mExpandedMenuPos = -1;
    private List<CommentslistBean.ChildrenBean> list;
    private List<CommentslistBean> data;
    private CommentActivity context;
    /**
     * nickName2 is the parent's nickname that reply rows show after "@ ". commentPeople is only
     * stored here.
     */
    private String nickName2, commentPeople;
    private int state = 0;//0: 一级回复，3: 直接显示data，其他: 多级回复
    /**
     * The list may be null, as it is for every nested instance built in onBindViewHolder.
     * getItemCount then returns 0 until notifyData supplies the rows.
     */
    @SuppressLint("HandlerLeak")

    public CommentCommentAdapter1(CommentActivity context, List<CommentslistBean.ChildrenBean> list, String commentPeople) {
        this.context = context;
        this.list = list;
        this.commentPeople = commentPeople;
    }


    /**
     * Any pos other than 0 or 3 selects the reply layout, and nested adapters pass 1. The list is
     * kept by reference, not copied.
     */
    public void notifyData(List<CommentslistBean.ChildrenBean> list, String nickName2, int pos) {//刷新数据数据
        this.list = list;
        this.state = pos;
        this.nickName2 = nickName2;
        notifyDataSetChanged();
    }

    /**
     * Meant for state 3, where rows come from data instead of list. The trailing int only picks
     * this overload, and its value is never read.
     */
    public void notifyData(List<CommentslistBean> data, String nickName2, int status, int a) {//刷新数据数据
        this.data = data;
        this.state = status;
        this.nickName2 = nickName2;
        notifyDataSetChanged();
    }

    /**
     * Returns a new empty list on every call, unrelated to the adapter's rows.
     */
    public List<String> getList() {

        return new ArrayList<>();
    }

    public int getPostion() {

        return mExpandedMenuPos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_comment, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The same state applies to every row of this adapter instance, so all its rows take the
        // same branch.
        if (state == 0) {
            holder.line2.setVisibility(View.GONE);//不展开评论的按钮隐藏
            // Uses the first entry of the user list as the author, so an empty user list throws
            // here.
            holder.nickName.setText(list.get(position).getUser().get(0).getNick_name() + ":");
            holder.comment.setText(list.get(position).getContent());

            if (list.get(position).getChildren() != null) {//有子评论继续显示
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                holder.recyView.setLayoutManager(linearLayoutManager);
                // Example of the nesting. Row X is shown as "X: text", and its child Y is shown
                // inside it by a new adapter with state 1 as "Y @ X:". If Y also has children, Y's
                // row repeats this one level deeper.
                CommentCommentAdapter1 commentCommentAdapter11 = new CommentCommentAdapter1(context, null, list.get(position).getUser().get(0).getNick_name());
                holder.recyView.setAdapter(commentCommentAdapter11);
                commentCommentAdapter11.notifyData(list.get(position).getChildren(), list.get(position).getUser().get(0).getNick_name(), 1);


            } else {
                // The adapter is cleared so that a recycled holder does not keep showing replies
                // from the row it showed before.
                holder.recyView.setAdapter(null);
            }


        } else if (state == 3) {//直接显示
            holder.line2.setVisibility(View.GONE);//不展开评论的按钮隐藏

            // In state 3 the rows are full CommentslistBean objects taken from data. Their
            // children are still shown through nested reply adapters.
            holder.nickName.setText(data.get(position).getUser().get(0).getNick_name() + ":");
            holder.comment.setText(data.get(position).getContent());

            if (data.get(position).getChildren() != null) {//有子评论继续显示
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                holder.recyView.setLayoutManager(linearLayoutManager);
                CommentCommentAdapter1 commentCommentAdapter11 = new CommentCommentAdapter1(context, null, data.get(position).getUser().get(0).getNick_name());

                //开始设置值
                holder.recyView.setAdapter(commentCommentAdapter11);
                commentCommentAdapter11.notifyData(data.get(position).getChildren(), data.get(position).getUser().get(0).getNick_name(), 1);
            } else {
                holder.recyView.setAdapter(null);
            }

        } else {//不展开多级评论
            // Reply layout: line1 is hidden and line2's views carry the reply's author, the parent
            // name held in nickName2, and the text.
            holder.line1.setVisibility(View.GONE);
            holder.nickName1.setText(list.get(position).getUser().get(0).getNick_name());
            holder.comment1.setText(list.get(position).getContent());
            holder.nickName2.setText("@ " + nickName2 + ":");

            if (list.get(position).getChildren() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                holder.recyView.setLayoutManager(linearLayoutManager);
                CommentCommentAdapter1 commentCommentAdapter11 = new CommentCommentAdapter1(context, null, list.get(position).getUser().get(0).getNick_name());
                holder.recyView.setAdapter(commentCommentAdapter11);
                commentCommentAdapter11.notifyData(list.get(position).getChildren(), list.get(position).getUser().get(0).getNick_name(), 1);
            } else {
                holder.recyView.setAdapter(null);
            }


        }

    }

    @Override
    public int getItemCount() {
        // The count must read the same list that onBindViewHolder reads for this state, or
        // positions would index the wrong list. A null list counts as 0.
        if (state == 3) {
            return data != null ? data.size() : 0;
        } else {
            return list != null ? list.size() : 0;
        }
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
