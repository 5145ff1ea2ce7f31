package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * qun/class/list reply (HttpClient). No screen reads it, so only the envelope is kept.
 */
public class QuntitleBean extends BaseResult {
}
