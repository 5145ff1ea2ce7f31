/*
 * Pairs an integer operation code with a payload of any type, so one object can say which action
 * to run and on which data. Both fields stay mutable through setters.
 */
package com.galdelia.mypc.zhuawawa.base.bean;

/**
 * =========================================================
 * 描述： 方法标识与控件数据绑定
 * <p>
 * ==========================================================
 */
public class OperateBean<T> {
    private int operate_method;
    private T bean;

    public OperateBean(int operate_method, T bean) {
        this.operate_method = operate_method;
        this.bean = bean;
    }

    public int getOperate_method() {
        return operate_method;
    }

    public void setOperate_method(int operate_method) {
        this.operate_method = operate_method;
    }

    public T getBean() {
        return bean;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }
}
