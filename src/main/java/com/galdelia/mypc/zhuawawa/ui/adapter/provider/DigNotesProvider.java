/*
 * Supplies the MultiTypeAdapter row type for ScrollNotesBeans items, each row hosting a
 * VerticalBannerView inflated from item_dig_note.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.ScrollNotesBeans;
import com.galdelia.mypc.zhuawawa.ui.adapter.DigTreasureAdapter;
import com.galdelia.mypc.zhuawawa.views.ui.verticalbanner.VerticalBannerView;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DigNotesProvider extends ItemViewBinder<ScrollNotesBeans, DigNotesProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    DigTreasureAdapter mDigTreasureAdapter;

    public DigNotesProvider(MultiTypeAdapter multiTypeAdapter) {
        mMultiTypeAdapter = multiTypeAdapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is not attached to parent here because the RecyclerView attaches it when it lays
        // out the holder.
        View root = inflater.inflate(R.layout.item_dig_note, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ScrollNotesBeans beans) {
    }

    /**
     * The banner field is filled by ButterKnife.bind while the holder is constructed, so it is
     * ready before any bind call reaches this holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vbDigTreasureNote)
        VerticalBannerView vbDigTreasureNote;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
