package com.galdelia.mypc.zhuawawa.bean.other;

import com.galdelia.mypc.zhuawawa.bean.ResultBean;

/**
 * Parent of the bean.other replies and of the rows the screens build themselves (DigNewsBean,
 * MyTreasureBean, ProductListBean, ...). It is the code/desc envelope of bean.ResultBean under the
 * name these beans extend.
 */
public class BaseResult extends ResultBean {
    // No members of its own: code (200 is success) and desc come from ResultBean.
}
