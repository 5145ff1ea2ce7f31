package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * hb/send/list reply. No screen reads it, so only the envelope is kept.
 */
public class SendLogBean extends BaseResult {
}
