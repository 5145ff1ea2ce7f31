/*
 * Static helpers whose only shared state is the time of the last accepted click used by
 * isFastClick. The share methods build a web page card with the Umeng share library and send it to
 * one platform.
 */
package com.galdelia.mypc.zhuawawa.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.galdelia.mypc.zhuawawa.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * =========================================================
 * 描述：常用工具（分页参数、金额格式、分享、打开其他应用等）
 * ==========================================================
 */
public class MainUtil {

    private static final int FAST_CLICK_DELAY = 1000;
    /**
     * Shared by every caller in the process, so a tap on another button within a second also
     * counts as fast.
     */
    private static long lastClickTime;

    /**
     * 分页请求参数 {"offset":offset,"limit":limit}
     */
    public static String fenYe(int offset, int limit) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("offset", offset);
        map.put("limit", limit);
        // The linked map keeps insertion order, so fenYe(0, 10) gives {"offset":0,"limit":10}.
        return new Gson().toJson(map);
    }

    /**
     * 保留两位小数，如 1.5 → "1.50"
     */
    public static String doubleTwo(double value) {
        // Going through String.valueOf uses the short decimal text of the double, so 1.005 rounds
        // half up to "1.01". new BigDecimal(1.005) would hold 1.00499... and give "1.00".
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 分享邀请链接：img 为网页缩略图，thumb 为该图的缩略图
     */
    public static void shareToInviteFriends(Activity activity, String url, int img, int thumb, SHARE_MEDIA platform) {
        UMImage image = new UMImage(activity, img);
        image.setThumb(new UMImage(activity, thumb));
        UMWeb web = new UMWeb(url);
        web.setTitle(activity.getString(R.string.invite_share_title));
        web.setThumb(image);
        web.setDescription(activity.getString(R.string.invite_share_desc));
        new ShareAction(activity).withMedia(web).setPlatform(platform).share();
    }

    /**
     * 分享网页（挖宝助力、抓中娃娃等）
     */
    public static void shareToFriendsDig(Activity activity, String title, String url, String imgUrl, String desc, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, imgUrl));
        web.setDescription(desc);
        new ShareAction(activity).withMedia(web).setPlatform(platform).share();
    }

    /**
     * 打开已安装的应用；未安装时不做任何事
     */
    public static void openApp(Context context, String packageName) {
        // This is null when the package is not installed or has no launch activity, and then
        // nothing starts.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // Needed to start an activity from a context that is not an Activity, such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 应用是否已安装
     */
    public static boolean checkPackInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 是否全是数字
     */
    public static boolean isNumeric(String str) {
        // + needs at least one digit, so an empty string gives false, as do signs, spaces and
        // decimal points.
        return str != null && Pattern.compile("[0-9]+").matcher(str).matches();
    }

    /**
     * 两个时间 "yyyy-MM-dd'T'HH:mm:ss" 之差，格式 "HH:mm:ss"（小时可超过 24）；解析失败为 "00:00:00"
     */
    public static String getTimeExpend(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        long diff = 0;
        try {
            // A null time throws inside withoutZone, and an unparsable one throws from parse; both
            // leave diff at 0.
            diff = sdf.parse(withoutZone(endTime)).getTime() - sdf.parse(withoutZone(startTime)).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // abs makes the argument order irrelevant, and hours are not wrapped, so 90061 seconds
        // gives "25:01:01".
        long seconds = Math.abs(diff) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private static String withoutZone(String time) {
        // Keeps only the first 19 characters, dropping any fraction and zone, so both times are
        // read in the device's default zone.
        return time.length() > 19 ? time.substring(0, 19) : time;
    }

    /**
     * 是否连续快速点击（与上次间隔不足 1 秒）
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_DELAY;
        // Only an accepted click moves the timestamp, so taps at 0, 500 and 1000 ms give false,
        // true, false.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
