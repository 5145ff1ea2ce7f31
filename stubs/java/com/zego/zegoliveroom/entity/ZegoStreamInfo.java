// Stand-in for the Zego LiveRoom SDK's ZegoStreamInfo: a stream published in the room and its user.
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String userID;
    public String userName;
    public String streamID;

    @Override
    public String toString() {
        return "ZegoStreamInfo{userID=" + userID + ", userName=" + userName + ", streamID=" + streamID + "}";
    }
}
