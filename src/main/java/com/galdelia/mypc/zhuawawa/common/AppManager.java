/*
 * Keeps one process-wide list of activities in the order they were added, with the last live one
 * counting as current. Every public method is synchronized, and addActivity and currentActivity
 * first drop destroyed activities, so currentActivity only returns an entry that was live when it
 * checked.
 */
package com.galdelia.mypc.zhuawawa.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * =========================================================
 * 描述：Activity 栈管理
 * <p>
 * Activities are added in BaseActivity.onCreate and never removed explicitly, so destroyed ones
 * are dropped whenever the stack is read or grows.
 * ==========================================================
 */
public class AppManager {

    /**
     * Created lazily inside the synchronized getAppManager, and that is the only place it is set,
     * so two threads cannot create two instances.
     */
    private static AppManager instance;

    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈顶
     */
    public synchronized void addActivity(Activity activity) {
        removeFinished();
        activityStack.add(activity);
    }

    /**
     * 当前 Activity（栈顶，最后加入且未销毁的）
     */
    public synchronized Activity currentActivity() {
        removeFinished();
        if (activityStack.isEmpty()) {
            return null;
        }
        // For example, with A, B and C added and C destroyed, removeFinished drops C and B is
        // returned.
        return activityStack.get(activityStack.size() - 1);
    }

    /**
     * 结束当前 Activity
     */
    public synchronized void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的 Activity
     */
    public synchronized void finishActivity(Class<?> cls) {
        // This loop does not call removeFinished first; every entry whose exact class equals cls
        // is removed and finished, and subclasses do not match.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * Checks isDestroyed, so activities that are finishing but not yet destroyed stay in the list.
     */
    private void removeFinished() {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.isDestroyed()) {
                iterator.remove();
            }
        }
    }
}
