package com.galdelia.mypc.zhuawawa.base.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * =========================================================
 * 描述：懒加载 Fragment
 * <p>
 * fetchData() runs once, the first time the view exists and the fragment is visible (user-visible
 * in a ViewPager and not hidden).
 * ==========================================================
 */
public abstract class LazyLoadFragment<T extends IBasePresenter> extends BaseFragment<T> {

    protected boolean isViewInitiated;
    protected boolean isDataInitiated;

    /**
     * 第一次可见时加载数据
     */
    public abstract void fetchData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        prepareFetchData();
    }

    protected void prepareFetchData() {
        if (isViewInitiated && getUserVisibleHint() && !isHidden() && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }
}
