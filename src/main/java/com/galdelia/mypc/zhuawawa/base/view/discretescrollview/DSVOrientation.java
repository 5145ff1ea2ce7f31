/*
 * Maps each scroll direction to the RecyclerView orientation constant that setOrientation passes
 * to the layout manager.
 */
package com.galdelia.mypc.zhuawawa.base.view.discretescrollview;

import android.support.v7.widget.RecyclerView;

/**
 * Scroll direction of a {@link DiscreteScrollView}.
 */
public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
