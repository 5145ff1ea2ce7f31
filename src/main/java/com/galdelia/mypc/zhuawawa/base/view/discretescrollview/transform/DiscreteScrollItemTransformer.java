package com.galdelia.mypc.zhuawawa.base.view.discretescrollview.transform;

import android.view.View;

/**
 * Applied to every visible item while a DiscreteScrollView scrolls. position is the item's
 * distance from the centre in item sizes: 0 at the centre, -1 one item before, 1 one item after.
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
