/*
 * Shows a news entry with three pictures as one row type of a MultiTypeAdapter list.
 * onCreateViewHolder inflates news_item_image3, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills the row and reads the shared static flag
 * Constants.isPsStutas to choose between an author-and-read-count strip and a date line. A click
 * raises the read count when that flag is set, asks the adapter to redraw the row and opens the
 * article through BaseNewsActivity. A nested AsyncTask can download one image through Glide on a
 * worker thread and log where it was stored.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.content.Context;
import android.os.AsyncTask;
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

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.base.utils.DateUtils;
import com.galdelia.mypc.zhuawawa.bean.other.Newslist;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.ui.activity.news.BaseNewsActivity;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class Image3Provider extends ItemViewBinder<Newslist.DataBean.ListBean, Image3Provider.ViewHolder> {
    /**
     * Held only so the click handler can ask the adapter to redraw a single row.
     */
    private MultiTypeAdapter mMultiTypeAdapter;

    public Image3Provider(MultiTypeAdapter multiTypeAdapter) {
        mMultiTypeAdapter = multiTypeAdapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets its layout params apply.
        View view = inflater.inflate(R.layout.news_item_image3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Newslist.DataBean.ListBean item) {
        holder.tvTitle.setText(item.getTitle());
        // Both branches set the visibility of both views, since a recycled holder may still show
        // the other mode.
        if (Constants.isPsStutas) {
            holder.rlPs.setVisibility(View.VISIBLE);
            holder.tvRemark.setVisibility(View.GONE);
            // Appending "" makes a String, so setText(CharSequence) is chosen; setText(int) would
            // treat the count as a resource id.
            holder.tv_type.setText(item.getRead_count() + "");
            holder.tvAuthorName.setText(item.getNick_name());
            ImageLoaderUtils.displayImage(item.getAvatar(), holder.ivAvatar);

        } else {

            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.rlPs.setVisibility(View.GONE);
            holder.tvRemark.setText(DateUtils.getFormatTime(item.getCreated_at()));
        }
        // Expects at least three URLs: with fewer, get(1) or get(2) throws. Constants.IMAGE_FORMAT
        // is appended to each URL before loading.
        ImageLoaderUtils.displayImageCorner(item.getImg_urls().get(0) + Constants.IMAGE_FORMAT, holder.ivImageOne);
        ImageLoaderUtils.displayImageCorner(item.getImg_urls().get(1) + Constants.IMAGE_FORMAT, holder.ivImageTwo);
        ImageLoaderUtils.displayImageCorner(item.getImg_urls().get(2) + Constants.IMAGE_FORMAT, holder.ivImageThree);
        // The listener is set again on every bind, so it captures the item this recycled holder
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.isPsStutas) {
                    // Changes the model object itself; a count of 41 becomes 42, and the rebind
                    // that follows shows 42.
                    item.setRead_count(item.getRead_count() + 1);
                    // The position is read at click time because the row may have moved since it
                    // was bound; the item goes along as the payload.
                    mMultiTypeAdapter.notifyItemChanged(holder.getAdapterPosition(), item);
                }
                // Channel and post id are turned into strings by appending "".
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
        @BindView(R.id.ivImageOne)
        ImageView ivImageOne;
        // 图片2
        @BindView(R.id.ivImageTwo)
        ImageView ivImageTwo;
        // 图片3
        @BindView(R.id.ivImageThree)
        ImageView ivImageThree;

        // 底部演示区域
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

    boolean printer = true;


    /**
     * doInBackground blocks until Glide has fetched the URL and returns the file, so it must stay
     * off the main thread; onPostExecute then gets that file on the main thread.
     */
    private class getImageCacheAsyncTask extends AsyncTask<String, Void, File> {
        private final Context context;

        public getImageCacheAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(final String... params) {
            // 获取图片地址
            String url = params[0];
            try {
                // 对本地缓存的获取一定要放在子线程中进行
                return Glide.with(context)
                        .load(url)
                        // 开启一个下载，并返回目标文件
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        // 同步，等待下载
                        .get();
            } catch (Exception ex) {
                // Any failure of the download becomes a null result, which onPostExecute ignores.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // 如果下载文件失败，直接返回。
            if (file == null) {
                return;
            }
            String path = file.getPath();
            // The path is only logged; nothing else reads it.
            Logger.e("path", path);
        }
    }
}
