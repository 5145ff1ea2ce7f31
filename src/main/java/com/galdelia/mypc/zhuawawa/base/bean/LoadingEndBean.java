/*
 * Carries the text of the closing "no more" row that BaseListFragment appends once nothing more
 * can be loaded.
 */
package com.galdelia.mypc.zhuawawa.base.bean;

/**
 * =========================================================
 * 描述：列表末尾"没有更多"提示
 * <p>
 * ==========================================================
 */
public class LoadingEndBean {

    private String desc;

    public LoadingEndBean(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
