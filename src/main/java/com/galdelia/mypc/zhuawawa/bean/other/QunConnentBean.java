package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * qun/post/list reply (HttpClient). No screen reads it, so only the envelope is kept.
 */
public class QunConnentBean extends BaseResult {
}
