/*
 * Renders a help-dig record row in a MultiTypeAdapter list. The holder is inflated from the record
 * layout and bound with ButterKnife. Each bind shows the helper's nickname, a hint built from the
 * record's expire time and coin amount, and the helper's avatar.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.bean.treasure.HelpDigRecordBean;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DigRecordProvider extends ItemViewBinder<HelpDigRecordBean.DataBean, DigRecordProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    public DigRecordProvider(MultiTypeAdapter multiTypeAdapter) {
        mMultiTypeAdapter = multiTypeAdapter;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_dig_record, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HelpDigRecordBean.DataBean item) {
        holder.tvDigName.setText(item.getNick_name());
        // help_dig_hint receives expire_time as its first argument and coin as its second, so its
        // placeholders must follow that order.
        holder.tvDigContent.setText(String.format(BaseApplication.getInstance().getString(R.string.help_dig_hint), item.getExpire_time(), item.getCoin()));
        // A null avatar shows the bundled girl_head image instead of being passed to the loader.
        if (item.getAvatar() == null) {
            holder.ivDigHeader.setImageResource(R.mipmap.girl_head);
        } else {
            ImageLoaderUtils.displayImage(item.getAvatar(), holder.ivDigHeader);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDigHeader)
        CircleImageView ivDigHeader;
        @BindView(R.id.tvDigName)
        TextView tvDigName;
        @BindView(R.id.tvDigContent)
        TextView tvDigContent;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated view fields, which are null before this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
