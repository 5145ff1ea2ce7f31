package com.galdelia.mypc.zhuawawa.utils.glide;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Glide 缓存清理
 */
public class GlideCatchUtil {

    /**
     * 清除内存缓存（主线程）和磁盘缓存（后台线程）
     */
    public static void clearImageAllCache(Context context) {
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(appContext).clearMemory();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        }).start();
    }
}
