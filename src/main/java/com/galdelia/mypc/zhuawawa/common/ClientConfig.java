/*
 * Reads and writes simple values in one private SharedPreferences file named client_config,
 * looking the file up through the application instance on every call. Reads fall back to an empty
 * string or 0. Writes use apply, so they land in memory at once and reach disk in the background.
 */
package com.galdelia.mypc.zhuawawa.common;

import android.content.Context;

import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;

/**
 * =========================================================
 * 描述：持久化的客户端配置（登录令牌、用户 id、登录状态）
 * ==========================================================
 */
public class ClientConfig {

    private static final String FILE_NAME = "client_config";

    /** 登录令牌 */
    public static final String USER_TOKEN = "user_token";
    /** 用户 id */
    public static final String USER_ID = "user_id";
    /** 是否已登录 */
    public static final String ISLOGIN = "is_login";
    /** 我的频道：频道 id 的 JSON 数组，按我的顺序；未保存时为全部频道 */
    public static final String MY_CHANNELS = "my_channels";

    private static android.content.SharedPreferences getPreferences() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未保存时返回空字符串
     */
    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    /**
     * 未保存时返回 0
     */
    public static int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    public static void setValue(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void setValue(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * This class has no boolean getter, and calling getInt or getString on a key stored as a
     * boolean throws ClassCastException.
     */
    public static void setValue(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
