package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * post/channel/list reply. No screen reads it, so only the envelope is kept.
 */
public class NewsType extends BaseResult {
}
