/*
 * Shows the String items of a MultiTypeAdapter list as single-text rows. The layout to inflate is
 * fixed when the provider is built: item_text by default, or whatever a subclass passes through
 * the protected constructor. Binding only writes the string into tvText, so each such layout must
 * contain a TextView with that id.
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

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Binds a plain String item, such as the "帮挖记录" section title, to item_text.
 */
public class TextProvider extends ItemViewBinder<String, TextProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Final, so one provider instance inflates the same layout for all its rows.
     */
    private final int layoutId;

    public TextProvider(MultiTypeAdapter multiTypeAdapter) {
        this(multiTypeAdapter, R.layout.item_text);
    }

    /** The same binder over another row layout that holds a tvText. */
    protected TextProvider(MultiTypeAdapter multiTypeAdapter, int layoutId) {
        mMultiTypeAdapter = multiTypeAdapter;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout chosen at construction is used here; attachToRoot is false because the
        // RecyclerView adds the row itself.
        View root = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String item) {
        // A recycled row still shows the previous item's text until this call replaces it.
        holder.tvText.setText(item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText)
        TextView tvText;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
