/*
 * Renders a text-only news entry in a MultiType list and opens the full post when the row is
 * tapped. onBindViewHolder picks one of two layouts from the global flag Constants.isPsStutas.
 * With the flag set, the author block (avatar, nickname, read count) is shown and the remark is
 * hidden; otherwise only a formatted creation time is shown. The flag is read again at click time.
 * There, when set, it also increments the item's read count and asks the adapter passed to the
 * constructor to refresh that row, before starting BaseNewsActivity.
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

public class PureTextProvider extends ItemViewBinder<Newslist.DataBean.ListBean, PureTextProvider.ViewHolder> {

    private MultiTypeAdapter mMultiTypeAdapter;

    public PureTextProvider(MultiTypeAdapter adapter) {
        mMultiTypeAdapter = adapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.news_item_pure_text, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Newslist.DataBean.ListBean item) {
        holder.tvTitle.setText(item.getTitle());
        // Each branch sets the visibility of both rlPs and tvRemark, so a recycled holder last
        // bound under the other branch is fully reset.
        if (Constants.isPsStutas) {
            holder.rlPs.setVisibility(View.VISIBLE);
            holder.tvRemark.setVisibility(View.GONE);
            // Appending "" turns the read count into a String before it reaches setText.
            holder.tv_type.setText(item.getRead_count() + "");
            holder.tvAuthorName.setText(item.getNick_name());
            ImageLoaderUtils.displayImage(item.getAvatar(), holder.ivAvatar);
        } else {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.rlPs.setVisibility(View.GONE);
            holder.tvRemark.setText(DateUtils.getFormatTime(item.getCreated_at()));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The count is raised on the item itself and the row is refreshed with the item as
                // payload, e.g. a count of 7 redraws as 8. getAdapterPosition gives the holder's
                // current position, which stays correct even after earlier rows were inserted or
                // removed.
                if (Constants.isPsStutas) {
                    item.setRead_count(item.getRead_count() + 1);
                    mMultiTypeAdapter.notifyItemChanged(holder.getAdapterPosition(), item);
                }
                // Channel and post id are converted to strings and passed with the title and the
                // post endpoint; the application context is used, not the row's own context.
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
     * Four views are bound by ButterKnife. tvTitle and tvRemark are looked up directly after bind,
     * so the binding class neither sets nor clears them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlPs)
        RelativeLayout rlPs;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvAuthorName)
        TextView tvAuthorName;
        @BindView(R.id.tv_type)
        TextView tv_type;

        private TextView tvTitle;
        private TextView tvRemark;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvRemark = (TextView) itemView.findViewById(R.id.tvRemark);
        }
    }
}
