/*
 * Sets each item's scale between minScale and maxScale by how close it is to the centre, pivoting
 * on the item's middle.
 */
package com.galdelia.mypc.zhuawawa.base.view.discretescrollview.transform;

import android.view.View;

/**
 * Scales items down as they leave the centre: full size at the centre, minScale one item away or
 * further.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private float minScale = 0.8f;
    private float maxScale = 1f;

    private ScaleTransformer() {
    }

    @Override
    public void transformItem(View item, float position) {
        // closeness is 1 at the centre and 0 from one item away; position 0.5 with minScale 0.8
        // gives 0.8 + 0.2 * 0.5 = 0.9.
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
