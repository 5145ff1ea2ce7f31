/*
 * Wraps one private preferences file, "app_data", behind a lazily created process-wide instance
 * built on the application context; each getter returns the given default when the key is absent,
 * and each setter commits its edit with apply().
 */
package com.galdelia.mypc.zhuawawa.utils;

import android.content.Context;

import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;

/**
 * =========================================================
 * 描述：应用数据的键值存储（token、login、userinfo、hbconfig、tel、hb_origin_id 等）
 * ==========================================================
 */
public class SharedPreferences {

    private static final String FILE_NAME = "app_data";

    private static SharedPreferences instance;

    /**
     * Fully qualified because this class's own name hides the platform SharedPreferences type.
     */
    private final android.content.SharedPreferences preferences;

    private SharedPreferences(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two first calls on different threads cannot build two wrappers;
     * BaseApplication's instance must already exist when this first runs.
     */
    public static synchronized SharedPreferences getInstance() {
        if (instance == null) {
            instance = new SharedPreferences(BaseApplication.getInstance());
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the value.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
