/*
 * Shows a news entry with a single picture as one row type of a MultiTypeAdapter list. The row is
 * inflated from news_item_image, and its views are bound through ButterKnife when the holder is
 * built. onBindViewHolder sets the title and reads the shared static flag Constants.isPsStutas.
 * With the flag set it shows the author and read-count strip, and otherwise a date line. It then
 * loads one picture through ImageLoaderUtils.displayImageCorner. A click raises the read count
 * when the flag is set, redraws the row through the adapter and opens the article via
 * BaseNewsActivity.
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

public class ImageProvider extends ItemViewBinder<Newslist.DataBean.ListBean, ImageProvider.ViewHolder> {
    /**
     * Kept only so the click handler can refresh its own row.
     */
    private MultiTypeAdapter mMultiTypeAdapter;

    public ImageProvider(MultiTypeAdapter multiTypeAdapter) {
        mMultiTypeAdapter = multiTypeAdapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.news_item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Newslist.DataBean.ListBean item) {
        holder.tvTitle.setText(item.getTitle());
        // Each branch sets both visibilities, so a recycled holder never shows both modes at once.
        if (Constants.isPsStutas) {
            holder.rlPs.setVisibility(View.VISIBLE);
            holder.tvRemark.setVisibility(View.GONE);
            // Appending "" turns the int into text; setText(int) would look it up as a resource
            // id.
            holder.tv_type.setText(item.getRead_count() + "");
            holder.tvAuthorName.setText(item.getNick_name());
            ImageLoaderUtils.displayImage(item.getAvatar(), holder.ivAvatar);

        } else {

            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.rlPs.setVisibility(View.GONE);
            holder.tvRemark.setText(DateUtils.getFormatTime(item.getCreated_at()));
        }
        // With no image URLs the cover image is shown; otherwise only the first URL is used, so a
        // list of three shows just its first. getImg_urls() must not be null.
        if (item.getImg_urls().size() == 0) {
            ImageLoaderUtils.displayImageCorner(item.getCover_img() + Constants.IMAGE_FORMAT, holder.ivImg);
        } else {
            ImageLoaderUtils.displayImageCorner(item.getImg_urls().get(0) + Constants.IMAGE_FORMAT, holder.ivImg);
        }
        // Replaced on each bind so it acts on the item that this holder now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.isPsStutas) {
                    // Changes the model itself, then the row is rebound from it with the item
                    // passed as the payload.
                    item.setRead_count(item.getRead_count() + 1);
                    // The adapter position is read when the row is clicked, since rows may have
                    // shifted after binding.
                    mMultiTypeAdapter.notifyItemChanged(holder.getAdapterPosition(), item);
                }
                BaseNewsActivity.startNews(BaseApplication.getInstance(), "https://news.example/api/v2/post/get", item.getChannel() + "", item.getPost_id() + "", item.getTitle());
            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        // 简介
        @BindView(R.id.tvRemark)
        TextView tvRemark;

        // 图片1
        @BindView(R.id.ivImg)
        ImageView ivImg;
        /**
         * 作者，阅读时长
         */
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvAuthorName)
        TextView tvAuthorName;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.rlPs)
        RelativeLayout rlPs;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
