/*
 * Keeps one shared SoundPool of up to ten streams, loads three raw sound resources into it under
 * keys 1 to 3, and plays them by key. init must run before play. After release the pool is null,
 * so play does nothing until init creates a new pool and reloads the sounds.
 */
package com.galdelia.mypc.zhuawawa.doll.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.galdelia.mypc.zhuawawa.doll.R;

import java.util.HashMap;

/**
 * 作用：声音池工具类
 */
public class SoundPoolUtil {
    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
    public static SoundPoolUtil soundPlayUtils;
    static Context mContext;

    public static SoundPoolUtil init(Context context) {
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPoolUtil();
        }

        if (mSoundPlayer == null) {
            mSoundPlayer = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        }
        mContext = context;
        // Each key maps to the sample ID returned by load; calling init again loads the sounds
        // anew and overwrites these entries.
        musicId.put(1, mSoundPlayer.load(mContext, R.raw.anjian, 1));
        musicId.put(2, mSoundPlayer.load(mContext, R.raw.success, 1));
        musicId.put(3, mSoundPlayer.load(mContext, R.raw.yingbi, 1));

        mSoundPlayer.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }

        });
        return soundPlayUtils;
    }

    static HashMap musicId = new HashMap();

    public static void play(int i) {
        if (mSoundPlayer != null) {
            mSoundPlayer.play((Integer) musicId.get(i), 1, 1, 0, 0, 1);
        }
    }

    public static void release() {
        mSoundPlayer.release();
        mSoundPlayer = null;
    }
}
