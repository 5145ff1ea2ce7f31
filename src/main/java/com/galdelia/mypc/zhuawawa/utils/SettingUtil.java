/*
 * Eagerly created singleton that resolves the theme's primary colour through the application
 * context, so callers such as pull-to-refresh need no Context of their own.
 */
package com.galdelia.mypc.zhuawawa.utils;

import android.support.v4.content.ContextCompat;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;

/**
 * 界面设置
 */
public class SettingUtil {

    private static final SettingUtil instance = new SettingUtil();

    private SettingUtil() {
    }

    public static SettingUtil getInstance() {
        return instance;
    }

    /**
     * 主题色（下拉刷新等）
     */
    public int getColor() {
        return ContextCompat.getColor(BaseApplication.getInstance(), R.color.colorPrimary);
    }
}
