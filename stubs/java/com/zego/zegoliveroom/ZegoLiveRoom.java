// Stand-in for the Zego LiveRoom SDK (live video), which is not part of this build. Login succeeds
// (on the main thread) into a room with no streams; playing a stream shows nothing; a custom
// command reaches no other machine but is reported sent. The callbacks set are kept and can be
// read back (getZegoLivePlayerCallback / getZegoRoomCallback) so that tests can fire room events.
package com.zego.zegoliveroom;

import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoCustomCommandCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;

public class ZegoLiveRoom {

    private IZegoLivePlayerCallback playerCallback;
    private IZegoRoomCallback roomCallback;
    private String roomID;

    /** Process-wide options such as "prefer_play_ultra_source=1"; they change nothing here. */
    public static void setConfig(String config) {
    }

    public static boolean setUser(String userID, String userName) {
        return true;
    }

    public boolean initSDK(long appID, byte[] signKey) {
        return true;
    }

    /** Logs in to roomID; the callback gets errorCode 0 and no streams. */
    public boolean loginRoom(final String roomID, int role, final IZegoLoginCompletionCallback callback) {
        this.roomID = roomID;
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onLoginCompletion(0, new ZegoStreamInfo[0]);
                }
            });
        }
        return true;
    }

    public boolean logoutRoom() {
        roomID = null;
        return true;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        this.playerCallback = callback;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        this.roomCallback = callback;
    }

    public IZegoLivePlayerCallback getZegoLivePlayerCallback() {
        return playerCallback;
    }

    public IZegoRoomCallback getZegoRoomCallback() {
        return roomCallback;
    }

    /** The room of the last login, null after logoutRoom. */
    public String getRoomID() {
        return roomID;
    }

    /** Accepted, but no video arrives, so the player callback never reports the stream. */
    public boolean startPlayingStream(String streamID, Object view) {
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return true;
    }

    /** Delivered to nobody; the callback gets errorCode 0 (sent) for the current room. */
    public boolean sendCustomCommand(ZegoUser[] members, String content, final IZegoCustomCommandCallback callback) {
        final String room = roomID;
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSendCustomCommand(0, room);
                }
            });
        }
        return true;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
