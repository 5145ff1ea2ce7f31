package com.galdelia.mypc.zhuawawa.doll.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Random;

/**
 * 作用：娃娃机模块的本地配置（视频房间里的用户身份）
 * The id made here is the user id the video SDK logs in with, so the machine's commands name this
 * player by it. It is created once and then kept.
 */
public class PreferenceUtil {

    private static final String PREFERENCE_NAME = "doll_preference";
    private static final String KEY_USER_ID = "zego_user_id";
    private static final String KEY_USER_NAME = "zego_user_name";

    private static PreferenceUtil sInstance;
    private SharedPreferences mPreferences;

    private PreferenceUtil(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferenceUtil(context);
        }
        return sInstance;
    }

    /**
     * Made from the current time and a random number on first use, e.g. "1700000000000123".
     */
    public String getUserID() {
        String userID = mPreferences.getString(KEY_USER_ID, "");
        if (TextUtils.isEmpty(userID)) {
            userID = System.currentTimeMillis() + "" + new Random().nextInt(1000);
            mPreferences.edit().putString(KEY_USER_ID, userID).apply();
        }
        return userID;
    }

    /**
     * "player_" followed by the user id unless a name was stored before.
     */
    public String getUserName() {
        String userName = mPreferences.getString(KEY_USER_NAME, "");
        if (TextUtils.isEmpty(userName)) {
            userName = "player_" + getUserID();
            mPreferences.edit().putString(KEY_USER_NAME, userName).apply();
        }
        return userName;
    }
}
