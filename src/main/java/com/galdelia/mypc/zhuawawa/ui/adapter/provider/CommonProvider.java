/*
 * Binds news list entries to rows showing title, read count, author nickname, avatar and one
 * preview image, and opens a news screen when a row is tapped. Both images go through
 * ImageLoaderUtils: the avatar plainly and the preview with rounded corners. A tap passes the
 * application instance, a fixed API address, and the item's channel, post id and title to
 * BaseNewsActivity.startNews.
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

public class CommonProvider extends ItemViewBinder<Newslist.DataBean.ListBean, CommonProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is not attached here; the RecyclerView adds it when the holder is used.
        View root = inflater.inflate(R.layout.news_item_ps, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Newslist.DataBean.ListBean item) {
        holder.tvTitle.setText(item.getTitle());
        // Appending an empty string turns the read count into text. Passing a bare int to setText
        // would instead be read as a string resource id.
        holder.tv_type.setText(item.getRead_count()+"");
        holder.tvAuthorName.setText(item.getNick_name());
        ImageLoaderUtils.displayImage(item.getAvatar(), holder.ivAvatar);
        // A non-empty img_urls list wins: with two urls the first is shown, and with zero the
        // cover image is shown.
        if(item.getImg_urls().size()>0) {
            ImageLoaderUtils.displayImageCorner(item.getImg_urls().get(0), holder.ivImageOne);
        }else {
            ImageLoaderUtils.displayImageCorner(item.getCover_img(), holder.ivImageOne);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Channel and post id become strings by concatenation, so a null value from either
                // getter arrives as the text null.
                BaseNewsActivity.startNews(BaseApplication.getInstance(), "https://api.example/api/v2/post/get",""+item.getChannel(), ""+item.getPost_id(),item.getTitle());
            }
        });
    }

    /**
     * The view fields are filled by ButterKnife.bind during construction, so onBindViewHolder can
     * use them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivImageOne)
        ImageView ivImageOne;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvAuthorName)
        TextView tvAuthorName;
        @BindView(R.id.tv_type)
        TextView tv_type;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
