/*
 * View contract shared by screens: presenter injection, loading and network-error display, and
 * AutoDispose lifecycle binding.
 */
package com.galdelia.mypc.zhuawawa.base.base;

import com.uber.autodispose.AutoDisposeConverter;

public interface IBaseView<T> {
    void setPresenter(T presenter);


    void onShowLoading();

    void onHideLoading();

    void onShowNetError(String type);

    <X> AutoDisposeConverter<X> bindAutoDispose();
}
