/*
 * Binds a list footer item: it inflates the item_loading_end layout for each ViewHolder and fills
 * its single TextView with the description carried by the LoadingEndBean.
 */
package com.galdelia.mypc.zhuawawa.base.adpterbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.base.R;
import com.galdelia.mypc.zhuawawa.base.bean.LoadingEndBean;

import me.drakeet.multitype.ItemViewBinder;

public class LoadingEndViewBinder extends ItemViewBinder<LoadingEndBean, LoadingEndViewBinder.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself; the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_loading_end, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LoadingEndBean bean) {
        holder.tvNoMoreHint.setText(bean.getDesc());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNoMoreHint;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets the text.
            tvNoMoreHint = (TextView) itemView.findViewById(R.id.tvNoMoreHint);
        }
    }

}
