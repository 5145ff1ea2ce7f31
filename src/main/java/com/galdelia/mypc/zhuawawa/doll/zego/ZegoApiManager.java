package com.galdelia.mypc.zhuawawa.doll.zego;

import android.content.Context;
import android.util.Log;

import com.galdelia.mypc.zhuawawa.doll.util.PreferenceUtil;
import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * 作用：即构（Zego）视频SDK的唯一入口
 * Holds the one ZegoLiveRoom of the process. The instance exists from the first getInstance, so
 * callers may keep it before initSDK runs; initSDK sets the user and initialises the SDK once.
 */
public class ZegoApiManager {

    private static final String TAG = "ZegoApiManager";

    /**
     * Placeholders for the app id and sign key issued by the Zego console.
     */
    private static final long APP_ID = 1L;
    private static final byte[] SIGN_KEY = new byte[32];

    private static ZegoApiManager sInstance;

    private Context mContext;
    private ZegoLiveRoom mZegoLiveRoom;
    private boolean mInitSuccess = false;

    private ZegoApiManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mZegoLiveRoom = new ZegoLiveRoom();
    }

    public static synchronized ZegoApiManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ZegoApiManager(context);
        }
        return sInstance;
    }

    /**
     * Logs in to the SDK as the user kept in PreferenceUtil, the same id the machine's commands
     * name. A second call does nothing once the SDK is up.
     */
    public void initSDK() {
        if (mInitSuccess) {
            return;
        }
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(mContext);
        ZegoLiveRoom.setUser(preferenceUtil.getUserID(), preferenceUtil.getUserName());
        mInitSuccess = mZegoLiveRoom.initSDK(APP_ID, SIGN_KEY);
        if (!mInitSuccess) {
            Log.e(TAG, "Zego SDK init failed");
        }
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        return mZegoLiveRoom;
    }
}
