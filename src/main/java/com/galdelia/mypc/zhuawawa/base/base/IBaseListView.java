/*
 * View contract for paged lists: it adds delivering a page of data and signaling that no more
 * pages exist.
 */
package com.galdelia.mypc.zhuawawa.base.base;

import java.util.List;

public interface IBaseListView<T> extends IBaseView<T> {


    /**
     * 设置刷新后数据
     *
     * @param pageIndex
     * @param data
     */
    void onSetData(int pageIndex, List<?> data, String num);

    void onShowNoMore();
}
