/*
 * Reports whether this app's process is in the foreground by finding the running process named
 * after the package and checking its importance. A missing service, no process list or no matching
 * process all count as background.
 */
package com.galdelia.mypc.zhuawawa.base.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 系统状态
 */
public class SystemUtil {

    /**
     * 本应用进程是否在前台
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(packageName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
