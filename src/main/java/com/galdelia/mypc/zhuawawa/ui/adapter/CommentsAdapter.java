/*
 * Lists the top-level comments of a news post together with their nested replies. notifyData fills
 * list and, for each added row, creates one child adapter in commentAdapters and one entry in
 * listline; onBindViewHolder later looks both up by row position. Taps on the like area and on the
 * more bar record the row in mExpandedMenuPos. The like tap then sends a request through
 * HttpClient with the Handler as callback. When the Handler receives the result, it uses
 * mExpandedMenuPos to find the row to update. getSize counts all nested replies through the shared
 * size field, which decides whether the more bar is shown.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.utils.HttpUtils;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.DateUtils;
import com.galdelia.mypc.zhuawawa.bean.other.CommentlistBean1;
import com.galdelia.mypc.zhuawawa.bean.other.CommentslistBean;
import com.galdelia.mypc.zhuawawa.bean.other.NewsDetails;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.activity.news.details.NewsDetailActivity;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

    /**
     * Also read by handler case 2 to pick which child adapter receives the fetched replies. It
     * stays -1 until a row is tapped.
     */
    int mExpandedMenuPos = -1;
    /**
     * One int per row, added as 0 in notifyData. The more bar can be visible only while the row's
     * entry is 0.
     */
    List<Integer> listline = new ArrayList<>();
    private String GROUP_ID, ITEM_ID;
    private List<CommentslistBean> list;
    private List<CommentlistBean1.DataBean> data;
    private NewsDetailActivity context;
    private NewsDetails post_id;
    @SuppressLint("HandlerLeak")

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // A toast is shown only when arg1 is Forbidden (403001); any other failure code is
                // silent.
                case HttpClient.HANDLER_9://点赞失败
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (msg.arg1 == HttpClient.Forbidden) {
                                UIHelper.ToastMessage(context, "您已经赞过了");
                            }
                        }
                    });
                    break;
                // Example: a comment with a like count of 4 is set to liked and shows 5.
                // notifyItemChanged with a payload rebinds only that row.
                case HttpClient.HANDLER_3://评论点赞
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            list.get(mExpandedMenuPos).setIs_like(true);
                            list.get(mExpandedMenuPos).setLike_count(list.get(mExpandedMenuPos).getLike_count() + 1);
                            notifyItemChanged(mExpandedMenuPos, list.get(mExpandedMenuPos));
                        }
                    });
                    break;
                // msg.obj must be a List. It goes to the child adapter of the stored row along
                // with that comment author's nickname.
                case 2://查看全部评论
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List obj = (List) msg.obj;
                            commentAdapters.get(mExpandedMenuPos).notifyData(obj, list.get(mExpandedMenuPos).getUser().get(0).getNick_name(), 3, 0);
                        }
                    });
                    break;
            }
        }
    };
    /**
     * Holds one child adapter per row and reuses it on every bind. Every row in list therefore
     * needs an entry added by notifyData before it can be bound; rows that came only through the
     * constructor have none.
     */
    List<CommentCommentAdapter> commentAdapters = new ArrayList<>();
    /**
     * Accumulator for getSize. It must be set to 0 before each count.
     */
    int size = 0;


    /**
     * The list is kept by reference, so the clear and addAll calls in notifyData also change the
     * caller's list.
     */
    public CommentsAdapter(NewsDetailActivity context, List<CommentslistBean> data, String groupid, String itemid, NewsDetails post_id) {
        this.GROUP_ID = groupid;
        this.ITEM_ID = itemid;
        this.post_id = post_id;
        this.context = context;
        this.list = data;

    }


    /**
     * type 0 replaces the rows and any other value appends them. Each added row gets a new empty
     * child adapter and a 0 in listline.
     */
    public void notifyData(List<CommentslistBean> list, int type) {//刷新数据
        if (type == 0)
            this.list.clear();
        this.list.addAll(list);
        if (list != null)
            for (int i = 0; i < list.size(); i++) {
                CommentCommentAdapter commentCommentAdapter = new CommentCommentAdapter(context, null);
                commentAdapters.add(commentCommentAdapter);
                listline.add(0);
            }

        // Rows are both replaced and appended here, so the whole list is refreshed.
        notifyDataSetChanged();
    }


    /**
     * Returns a new empty list on every call, unrelated to the rows.
     */
    public List<String> getList() {

        return new ArrayList<>();
    }

    public int getPostion() {

        return mExpandedMenuPos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int positon) {
        holder.createdAt.setText(DateUtils.getSpaceTime(DateUtils.timeStrTo8Second((list.get(positon).getCreated_at()))));//time
        holder.nickName.setText(list.get(positon).getUser().get(0).getNick_name());//昵称
        holder.content.setText(list.get(positon).getContent());//评论内容
        if (list.get(positon).isIs_like()) {//是红心还是黑心
            holder.isLike.setImageResource(R.mipmap.like_yes);
        } else {
            holder.isLike.setImageResource(R.mipmap.like_no);
        }


        holder.lineLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 评论点赞
                // Stored so that handler case HANDLER_3 knows which row to mark as liked.
                mExpandedMenuPos = positon;
                Gson gson = new Gson();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // The request body is JSON holding post_id and comment_id, in that order because
                // LinkedHashMap keeps insertion order. The response comes back through handler.
                linkedHashMap.put("post_id", post_id.getData().getPost().getPost_id());
                linkedHashMap.put("comment_id", list.get(positon).getComment_id());
                final String json = gson.toJson(linkedHashMap);
                HttpClient.getInstance().getInfo(handler, HttpUrl.LIKEADDCOMMENT, json);
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        holder.recyView.setLayoutManager(linearLayoutManager);
        // Each row reuses its own child adapter, so re-binding a row does not build new adapters.
        holder.recyView.setAdapter(commentAdapters.get(positon));

        if (list.get(positon).getChildren() != null) {
            // Passing state 0 makes the child adapter show direct replies in the "name: text"
            // layout, and deeper replies nest inside them.
            commentAdapters.get(positon).notifyData(list.get(positon).getChildren(), list.get(positon).getUser().get(0).getNick_name(), 0);
            holder.line1.setVisibility(View.VISIBLE);
            // The reset is needed because getSize adds onto the field. Without it, counts from
            // earlier rows would pile up and show the bar wrongly.
            size = 0;
            // The check counts replies at every depth, but the hint text shows only the direct
            // count. Example: 2 direct replies, one of which has 1 reply, gives getSize 3, which
            // is over 2, so the bar is shown with the text "查看全部2条评论".
            if (getSize(list.get(positon).getChildren()) > 2) {
                holder.line2.setVisibility(listline.get(positon) == 0 ? View.VISIBLE : View.GONE);
                holder.tvMoreHint.setText("查看全部" + list.get(positon).getChildren().size() + "条评论");
            } else {
                holder.line2.setVisibility(View.GONE);
            }

        } else {
            holder.line1.setVisibility(View.GONE);
        }


        // Like the nickname above, the avatar comes from the first user entry.
        ImageLoaderUtils.displayImage(list.get(positon).getUser().get(0).getAvatar(), holder.ivAvatar);//头像
        holder.likeCount.setText(list.get(positon).getLike_count() + "");//点赞数


        holder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//回复子评论

                // Hands this comment's id to the activity, which handles the reply input.
                context.setCommentext(list.get(positon).getComment_id());


            }
        });


        holder.line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//查看子评论
                mExpandedMenuPos = positon;
                // The row is recorded before the comment screen opens, and that screen gets this
                // row's bean, the group and item ids, and the post.
                UIHelper.showCommentActivity(context, list.get(positon), GROUP_ID, ITEM_ID, post_id);
            }
        });

    }

    /**
     * Adds the size of each level to the size field, recursing into every child that has children.
     * Example: 3 children, one with 2 replies, gives 3 + 2 = 5. The return value is the running
     * field, not a count of just this subtree.
     */
    private int getSize(List<CommentslistBean.ChildrenBean> children) {


        size += children.size();
        for (int i = 0; i < children.size(); i++) {

            if (children.get(i).getChildren() != null)
                getSize(children.get(i).getChildren());
        }

        return size;
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0.
        return list == null ? 0 : list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.is_like)
        ImageView isLike;
        @BindView(R.id.line_like)
        LinearLayout lineLike;
        @BindView(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @BindView(R.id.nick_name)
        TextView nickName;
        @BindView(R.id.created_at)
        TextView createdAt;
        @BindView(R.id.like_count)
        TextView likeCount;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.recyView)
        RecyclerView recyView;
        @BindView(R.id.line2)
        LinearLayout line2;
        @BindView(R.id.line1)
        LinearLayout line1;
        @BindView(R.id.ivComment)
        ImageView ivComment;
        @BindView(R.id.tvMoreHint)
        TextView tvMoreHint;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
