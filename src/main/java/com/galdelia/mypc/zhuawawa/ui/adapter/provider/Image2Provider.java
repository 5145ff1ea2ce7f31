/*
 * Renders a news item with two images in a MultiTypeAdapter list. The global Constants.isPsStutas
 * flag picks the layout variant on each bind. When the flag is set, the author panel with read
 * count, nickname and avatar is shown and the date remark is hidden; otherwise only the formatted
 * creation date appears. Tapping the row, under the same flag, bumps the item's read count and
 * refreshes that row through the stored adapter. It then opens the article through
 * BaseNewsActivity.startNews.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.base.utils.DateUtils;
import com.galdelia.mypc.zhuawawa.bean.other.Newslist;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.ui.activity.news.BaseNewsActivity;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class Image2Provider extends ItemViewBinder<Newslist.DataBean.ListBean, Image2Provider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    public Image2Provider(MultiTypeAdapter multiTypeAdapter) {
        mMultiTypeAdapter = multiTypeAdapter;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.news_item_image2, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Newslist.DataBean.ListBean item) {
        holder.tvTitle.setText(item.getTitle());
        if (Constants.isPsStutas) {
            holder.rlPs.setVisibility(View.VISIBLE);
            holder.tvRemark.setVisibility(View.GONE);
            // Concatenating with an empty string turns the count into text; passing the int to
            // setText would be taken as a string resource id.
            holder.tv_type.setText("" + item.getRead_count());
            holder.tvAuthorName.setText(item.getNick_name());
            ImageLoaderUtils.displayImage(item.getAvatar(), holder.ivAvatar);
        } else {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.rlPs.setVisibility(View.GONE);
            holder.tvRemark.setText(DateUtils.getFormatTime(item.getCreated_at()));
        }
        // The item must carry at least two image URLs, since indexes 0 and 1 are read unchecked.
        // Each URL gets Constants.IMAGE_FORMAT appended before loading.
        ImageLoaderUtils.displayImageCorner(item.getImg_urls().get(0) + Constants.IMAGE_FORMAT, holder.ivImageOne);
        ImageLoaderUtils.displayImageCorner(item.getImg_urls().get(1) + Constants.IMAGE_FORMAT, holder.ivImageTwo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.isPsStutas) {
                    // Changes the item in place and notifies its current adapter position with the
                    // item as payload, so the row rebinds and shows the incremented count.
                    item.setRead_count(item.getRead_count() + 1);
                    mMultiTypeAdapter.notifyItemChanged(holder.getAdapterPosition(), item);
                }
                // Channel and post id are passed as strings by appending them to an empty string.
                BaseNewsActivity.startNews(BaseApplication.getInstance(), "https://posts.example/api/v2/post/get", item.getChannel() + "", item.getPost_id() + "",
                        item.getTitle());

            }
        });


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.ivImageOne)
        ImageView ivImageOne;
        @BindView(R.id.ivImageTwo)
        ImageView ivImageTwo;
        @BindView(R.id.rlPs)
        RelativeLayout rlPs;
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
