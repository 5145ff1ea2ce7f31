package com.galdelia.mypc.zhuawawa.base.base;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * =========================================================
 * 描述：Fragment 基类
 * <p>
 * onCreateView inflates attachLayoutId(), then calls setPresenter(presenter) (subclasses create
 * their presenter when given null), initView(view) and initData(), in that order.
 * ==========================================================
 */
public abstract class BaseFragment<T extends IBasePresenter> extends Fragment {

    protected T presenter;

    /**
     * 布局 id
     */
    protected abstract int attachLayoutId();

    /**
     * 初始化视图控件
     */
    protected abstract void initView(View view);

    /**
     * 初始化数据
     */
    protected abstract void initData() throws NullPointerException;

    /**
     * 设置 presenter，传入 null 时由子类创建
     */
    public abstract void setPresenter(T presenter);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(attachLayoutId(), container, false);
        setPresenter(presenter);
        initView(view);
        initData();
        return view;
    }

    /**
     * 绑定 fragment 生命周期，在 onDestroy 时取消订阅
     */
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
