package com.galdelia.mypc.zhuawawa.bean;

/**
 * RxBus 通知事件：BaseActivity.post(Notice) 以它的类为标签发出，订阅方 register(Notice.class) 接收。
 */
public class Notice {
}
