/*
 * Shows a news title and an image for DigNewsBean items in a MultiTypeAdapter list. The image
 * comes from the bean's url through ImageLoaderUtils, or from the bundled product_img drawable
 * when no url is set. Rows are inflated from item_dig_news_list, and their two views are reached
 * through the holder's bound fields.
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
import com.galdelia.mypc.zhuawawa.bean.other.DigNewsBean;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DigNewsProvider extends ItemViewBinder<DigNewsBean, DigNewsProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    public DigNewsProvider(MultiTypeAdapter multiTypeAdapter) {
        mMultiTypeAdapter = multiTypeAdapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_dig_news_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DigNewsBean bean) {
        holder.tvNewsTitle.setText(bean.getNewsTitle());
        // Only a null url selects the bundled drawable. Any other value, whatever its content, is
        // handed to ImageLoaderUtils.
        if (bean.getImagUrl() == null) {
            holder.ivNewsImg.setImageResource(R.drawable.product_img);
        } else {
            ImageLoaderUtils.displayImage(bean.getImagUrl(), holder.ivNewsImg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Both fields are set by ButterKnife.bind while the holder is constructed, and they stay set
     * until the matching binding is unbound.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivNewsImg)
        ImageView ivNewsImg;
        @BindView(R.id.tvNewsTitle)
        TextView tvNewsTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
