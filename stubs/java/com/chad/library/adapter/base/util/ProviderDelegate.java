// Stand-in for BRVAH's ProviderDelegate: the item providers of a MultipleItemRvAdapter, by view type.
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public SparseArray<BaseItemProvider> getItemProviders() {
        return providers;
    }
}
