// Stand-in for BRVAH's BaseItemProvider: binds the items of one view type of a
// MultipleItemRvAdapter, with its own item layout.
package com.chad.library.adapter.base.provider;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
