/*
 * Renders a prize detail item as the header row of a MultiTypeAdapter list. onCreateViewHolder
 * inflates the header layout, and the nested ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills the product image, user name and avatar, coin hint, title, price
 * line and progress, and wires two taps. Tapping the invite text posts event 101 on RxBus. Tapping
 * the row opens TreasureDetailActivity with the item's id, coin cost, progress and detail URL as
 * extras.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.content.Intent;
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
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.treasure.PrizeDetailBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.TreasureDetailActivity;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;
import com.galdelia.mypc.zhuawawa.views.ui.NumberProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DigProgressHeaderProvider extends ItemViewBinder<PrizeDetailBean.DataBean, DigProgressHeaderProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    public DigProgressHeaderProvider(MultiTypeAdapter multiTypeAdapter) {
        mMultiTypeAdapter = multiTypeAdapter;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to attach it.
        View root = inflater.inflate(R.layout.item_dig_progress_head, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final PrizeDetailBean.DataBean item) {
        // The bar's own percentage label is hidden because tvProgress shows the same value as
        // text.
        holder.nbDigProgress.setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Invisible);
        // Only a null URL falls back to the bundled product image; any non-null string goes to the
        // loader.
        if (item.getImg_url() == null) {
            holder.ivProductImg.setImageResource(R.drawable.product_img);
        } else {
            ImageLoaderUtils.displayImageCorner(item.getImg_url(), holder.ivProductImg);
        }

        // The name comes from the global Constants.USER_NAME rather than the item, while the
        // avatar below comes from the item.
        holder.tvNickName.setText(Constants.USER_NAME);
        ImageLoaderUtils.displayImage(item.getAvatar(), holder.ivHeader);

        // Argument order matters: coin_cost fills the first placeholder of coin_less_hint and left
        // fills the second.
        holder.tvCoinHint.setText(String.format(BaseApplication.getInstance().getString(R.string.coin_less_hint),
                item.getCoin_cost(), item.getLeft()));

        holder.tvProductName.setText(item.getTitle() + "  " + item.getDescX());
        holder.tvProductPrice.setText(String.format(BaseApplication.getInstance().getString(R.string.value_yuan), item.getParticipant_cnt()));

        // The same process value drives both the bar and the text, so a process of 40 sets the bar
        // to 40 and the label to "40%".
        holder.nbDigProgress.setProgress(item.getProcess());
        holder.tvProgress.setText(item.getProcess() + "%");
        holder.tvRemark.setText(String.format(BaseApplication.getInstance().getString(R.string.people_free_get),
                item.getParticipant_cnt()));

        // Listeners are replaced on every bind so a recycled holder never keeps the click target
        // of the item it showed before. Both listeners capture the final item.
        holder.tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post(101);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built on the application context, which has no task of its own.
                // That is why FLAG_ACTIVITY_NEW_TASK is added below: startActivity needs it from
                // this context.
                Intent intent = new Intent(BaseApplication.getInstance(), TreasureDetailActivity.class);
                intent.putExtra("aid", item.getUaid());
                intent.putExtra("coin", item.getCoin_cost());
                intent.putExtra("progress", item.getProcess());
                intent.putExtra("detail_url", item.getDetail_url());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getInstance().startActivity(intent);
            }
        });
    }

    /**
     * Fields stay package-private because the generated binding class writes them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHeader)
        CircleImageView ivHeader;
        @BindView(R.id.tvNickName)
        TextView tvNickName;
        @BindView(R.id.tvDecs)
        TextView tvDecs;
        @BindView(R.id.ivProductImg)
        ImageView ivProductImg;
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.tvProductPrice)
        TextView tvProductPrice;
        @BindView(R.id.tvCoinHint)
        TextView tvCoinHint;
        @BindView(R.id.nbDigProgress)
        NumberProgressBar nbDigProgress;
        @BindView(R.id.tvInvite)
        TextView tvInvite;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvProgress)
        TextView tvProgress;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding; they stay null until this
            // runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
