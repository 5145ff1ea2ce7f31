package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * user/chest/state reply. No screen reads it, so only the envelope is kept.
 */
public class ChestInfo extends BaseResult {
}
