package com.galdelia.mypc.zhuawawa.base.bean;

/**
 * =========================================================
 * 描述：加载数据
 * <p>
 * ==========================================================
 */
public class LoadingBean {
}
