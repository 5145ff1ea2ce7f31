/*
 * Renders one award entry per row of a MultiType list, showing its image, name, coin cost,
 * participant count and a progress bar. onCreateViewHolder inflates the row, and the ViewHolder
 * binds its views through ButterKnife. onBindViewHolder then fills those views from the item and
 * installs two click listeners. Neither listener acts directly: both post an OperateBean carrying
 * the item to the RxBus under key 115, differing only in the code (102 for the button, 116 for the
 * whole row), so the reaction lives with whoever subscribes to that key.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.treasure.TreasureBean;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;
import com.galdelia.mypc.zhuawawa.views.ui.NumberProgressBar;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class ProductListProvider extends ItemViewBinder<TreasureBean.DataBean.AwardBean, ProductListProvider.ViewHolder> {

    private MultiTypeAdapter mMultiTypeAdapter;

    public ProductListProvider(MultiTypeAdapter multiTypeAdapter) {
        mMultiTypeAdapter = multiTypeAdapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // is still used to resolve the row's layout parameters.
        View root = inflater.inflate(R.layout.item_dig_product_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TreasureBean.DataBean.AwardBean item) {
        // The percentage is drawn by tvProgress further down, so the bar's own progress text is
        // hidden.
        holder.nbDigProgress.setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Invisible);
        // Only a process of exactly 100 switches the button to the redeem look ("点击兑换"); any other
        // value, including one above 100, shows the free-get look. Both branches set the
        // background and the text, so a recycled holder never keeps the previous item's button
        // state.
        if (item.getProcess() == 100) {
            holder.btnOperate.setBackgroundResource(R.mipmap.redeed_btn);
            holder.btnOperate.setText("点击兑换");
        } else {
            holder.btnOperate.setBackgroundResource(R.mipmap.free_get);
            holder.btnOperate.setText("点击免费拿");
        }
        // Listeners are replaced on every bind and capture the final item, so a click reports the
        // item currently shown in this holder rather than an earlier one.
        holder.btnOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(Integer.valueOf(115), new OperateBean(102, item));
            }
        });
        // Only a null URL falls back to the bundled placeholder image; an empty string is still
        // handed to the loader.
        if (item.getImg_url() == null) {
            holder.ivProductImg.setImageResource(R.drawable.product_img);
        } else {
            ImageLoaderUtils.displayImageCorner(item.getImg_url(), holder.ivProductImg);
        }
        // Title and description are joined with two spaces; a null part prints as the text "null".
        holder.tvProductName.setText(item.getTitle() + "  " + item.getDescX());
        holder.tvDigCoin.setText(item.getCoin_cost() + "金币");
        holder.tvParticipate.setText(item.getParticipant_cnt() + "人已免费拿");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(Integer.valueOf(115), new OperateBean(116, item));
            }
        });
        // The same process value drives both the bar and the label, e.g. 45 gives a bar at 45 and
        // the text "45%".
        holder.nbDigProgress.setProgress(item.getProcess());
        holder.tvProgress.setText(item.getProcess() + "%");
    }

    /**
     * Holds the row's seven views; ButterKnife.bind in the constructor fills the annotated fields
     * through the matching binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivProductImg)
        ImageView ivProductImg;

        @BindView(R.id.tvProductName)
        TextView tvProductName;

        @BindView(R.id.nbDigProgress)
        NumberProgressBar nbDigProgress;

        @BindView(R.id.tvDigCoin)
        TextView tvDigCoin;
        @BindView(R.id.tvParticipate)
        TextView tvParticipate;

        @BindView(R.id.btnOperate)
        Button btnOperate;

        @BindView(R.id.tvProgress)
        TextView tvProgress;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
