// Stand-in for BRVAH's MultipleItemRvAdapter: the view type of each item comes from getViewType,
// and each type is laid out and bound by the provider that registerItemProvider registered for it
// (into mProviderDelegate). Subclasses call finishInitialize() from their constructor.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        BaseItemProvider provider = provider(viewType);
        if (provider == null) {
            throw new IllegalStateException("No item provider registered for view type " + viewType);
        }
        return provider.layout();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider provider = provider(helper.getItemViewType());
        if (provider != null) {
            provider.convert(helper, item, helper.getAdapterPosition());
        }
    }

    private BaseItemProvider provider(int viewType) {
        return mProviderDelegate == null ? null : mProviderDelegate.getItemProviders().get(viewType);
    }
}
