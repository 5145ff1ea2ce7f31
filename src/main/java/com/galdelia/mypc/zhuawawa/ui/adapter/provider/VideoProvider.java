/*
 * Renders a news entry with title, author, read count and a right-hand image in a MultiType list,
 * and opens the post on tap. onCreateViewHolder inflates the row and binds its views.
 * onBindViewHolder fills those views and sets a click listener that starts BaseNewsActivity with
 * the item's channel, post id and title. Unlike PureTextProvider, it holds no adapter, and a tap
 * leaves the read count unchanged.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.bean.other.Newslist;
import com.galdelia.mypc.zhuawawa.ui.activity.news.BaseNewsActivity;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import me.drakeet.multitype.ItemViewBinder;

public class VideoProvider extends ItemViewBinder<Newslist.DataBean.ListBean, VideoProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_news2, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Newslist.DataBean.ListBean item) {
        // The read count, image and filler are forced visible on every bind, so each holder is
        // shown in the same full form whatever the layout's defaults are.
        holder.tvTitle.setText(item.getTitle());
        holder.tvAuthorName.setText(item.getNick_name());
        holder.tv_type.setVisibility(View.VISIBLE);
        holder.tv_type.setText(item.getRead_count() + "");
        // The image slot is filled from the item's avatar URL through ImageLoaderUtils.
        ImageLoaderUtils.displayImage(item.getAvatar(), holder.ivRightImg1);
        holder.ivRightImg1.setVisibility(View.VISIBLE);
        holder.viewFill.setVisibility(View.VISIBLE);
        // The listener captures the final item, so a tap opens the post most recently bound to
        // this holder. Channel and post id are turned into strings before the call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseNewsActivity.startNews(BaseApplication.getInstance(),
                        "https://api.example/api/v2/post/get",
                        item.getChannel() + "",
                        item.getPost_id() + "",
                        item.getTitle()
                );
            }
        });

    }

    /**
     * All five views are bound by ButterKnife in the constructor through the matching binding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvAuthorName)
        TextView tvAuthorName;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.ivRightImg1)
        ImageView ivRightImg1;
        @BindView(R.id.viewFill)
        View viewFill;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
