/*
 * Lazily created singleton that owns one MediaPlayer, created on first play and kept afterwards.
 * Each play call resets that player and loads the new file, so a second call replaces whatever was
 * playing.
 */
package com.galdelia.mypc.zhuawawa.base.utils;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 背景音乐播放（循环播放一个资源文件）
 */
public class MediaUtil {

    private static MediaUtil instance;

    private MediaPlayer mediaPlayer;

    private MediaUtil() {
    }

    public static synchronized MediaUtil getInstance() {
        if (instance == null) {
            instance = new MediaUtil();
        }
        return instance;
    }

    /**
     * 从头开始循环播放
     */
    public void play(AssetFileDescriptor file) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns the reused player to the idle state, which setDataSource requires
            // after an earlier play.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Only a playing player is stopped, and it is kept; the next play resets it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }
}
