/*
 * Compares two item lists with DiffUtil and sends the resulting inserts, removes, moves and
 * changes to a MultiTypeAdapter. The static create is the only way in, and each callback instance
 * serves a single comparison.
 */
package com.galdelia.mypc.zhuawawa.base.utils;

import android.support.v7.util.DiffUtil;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * =========================================================
 * 描述：比较新旧列表并把差异通知给 adapter
 * <p>
 * Called while the adapter still holds the old list; the caller then clears and refills it.
 * ==========================================================
 */
public class DiffCallback extends DiffUtil.Callback {

    private final List<?> oldList;
    private final List<?> newList;

    private DiffCallback(List<?> oldList, List<?> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    public static void create(Items oldList, Items newList, MultiTypeAdapter adapter) {
        // true asks DiffUtil to detect moved items as well, at extra computing cost.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(oldList, newList), true);
        result.dispatchUpdatesTo(adapter);
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        // Items match only when they have the same class and are equal. Types without their own
        // equals therefore match only the same instance, and an edited item counts as removed and
        // inserted rather than changed.
        return oldItem.getClass().equals(newItem.getClass()) && oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
