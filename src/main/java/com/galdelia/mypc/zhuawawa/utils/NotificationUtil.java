/*
 * Shows and updates an ongoing progress notification for a download on a low-importance channel.
 * The constructor creates the channel on Android O and later. showNotification builds a fresh
 * builder at 0%, updateNotification reuses that builder to change the bar and the percentage, and
 * cancelNotification removes the notification. One builder is held per instance and is reused for
 * whatever id is passed in.
 */
package com.galdelia.mypc.zhuawawa.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.galdelia.mypc.zhuawawa.R;

/**
 * =========================================================
 * 描述：下载进度通知
 * ==========================================================
 */
public class NotificationUtil {

    private static final String CHANNEL_ID = "download";

    private Context mContext;
    private NotificationManager mManager;
    private NotificationCompat.Builder mBuilder;

    public NotificationUtil(Context context) {
        // The application context is kept, so this object does not hold on to the caller's
        // activity.
        this.mContext = context.getApplicationContext();
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; on older versions the channel id given to the builder
        // has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.download_channel_name), NotificationManager.IMPORTANCE_LOW);
            mManager.createNotificationChannel(channel);
        }
    }

    /**
     * 显示进度为 0 的下载通知
     */
    public void showNotification(int notificationId) {
        // setOnlyAlertOnce keeps repeated progress updates from alerting again, and setOngoing
        // keeps the user from swiping the notification away.
        mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(mContext.getString(R.string.download_notification_title))
                .setContentText("0%")
                .setProgress(100, 0, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        mManager.notify(notificationId, mBuilder.build());
    }

    /**
     * 更新下载进度（0-100）
     */
    public void updateNotification(int notificationId, int progress) {
        // If showNotification was never called, the 0% notification is posted first so that the
        // builder exists.
        if (mBuilder == null) {
            showNotification(notificationId);
        }
        // Progress is on a 0-100 scale, e.g. 42 shows the bar at 42 of 100 and the text 42%.
        mBuilder.setProgress(100, progress, false).setContentText(progress + "%");
        mManager.notify(notificationId, mBuilder.build());
    }

    /**
     * 取消通知
     */
    public void cancelNotification(int notificationId) {
        mManager.cancel(notificationId);
    }
}
