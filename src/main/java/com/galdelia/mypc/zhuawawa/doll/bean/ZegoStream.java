package com.galdelia.mypc.zhuawawa.doll.bean;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.doll.zego.ZegoApiManager;

/**
 * One camera of a machine: the stream id, the view it plays on and the icon that stands for its
 * state while no video shows. A camera the room does not have gets a null id, kept as "" so that
 * getStreamID never returns null.
 */
public class ZegoStream {

    /**
     * The ordinal is the index of the state's icon in the typed array given to the constructor
     * (video1_state / video2_state: waiting, playing, failed).
     */
    public enum StreamState {
        /**
         * No stream id, not played yet, or no video yet.
         */
        WaitPublish,
        PlaySuccess,
        PlayFail
    }

    private String mStreamID;
    private TextureView mTextureView;
    private TypedArray mStateDrawables;
    private StreamState mStreamState = StreamState.WaitPublish;

    public ZegoStream(String streamID, TextureView textureView, TypedArray stateDrawables) {
        mStreamID = streamID == null ? "" : streamID;
        mTextureView = textureView;
        mStateDrawables = stateDrawables;
    }

    /**
     * Waits for the first video (onVideoSizeChangedTo) in WaitPublish; a camera without a stream
     * id never leaves it.
     */
    public void playStream() {
        if (TextUtils.isEmpty(mStreamID)) {
            mStreamState = StreamState.WaitPublish;
            return;
        }
        boolean started = ZegoApiManager.getInstance(BaseApplication.getInstance()).getZegoLiveRoom()
                .startPlayingStream(mStreamID, mTextureView);
        mStreamState = started ? StreamState.WaitPublish : StreamState.PlayFail;
    }

    public void stopPlayStream() {
        if (!TextUtils.isEmpty(mStreamID)) {
            ZegoApiManager.getInstance(BaseApplication.getInstance()).getZegoLiveRoom().stopPlayingStream(mStreamID);
        }
        mStreamState = StreamState.WaitPublish;
    }

    public void show() {
        mTextureView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mTextureView.setVisibility(View.INVISIBLE);
    }

    public boolean isPlaySuccess() {
        return mStreamState == StreamState.PlaySuccess;
    }

    /**
     * The icon of the current state; an array shorter than the states gives its last icon, an
     * empty one null.
     */
    public Drawable getStateDrawable() {
        if (mStateDrawables == null || mStateDrawables.length() == 0) {
            return null;
        }
        int index = Math.min(mStreamState.ordinal(), mStateDrawables.length() - 1);
        return mStateDrawables.getDrawable(index);
    }

    public String getStreamID() {
        return mStreamID;
    }

    public void setStreamSate(StreamState streamState) {
        mStreamState = streamState;
    }
}
