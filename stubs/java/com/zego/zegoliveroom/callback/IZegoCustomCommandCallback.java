// Stand-in for the Zego LiveRoom SDK's custom command callback: errorCode 0 is sent.
package com.zego.zegoliveroom.callback;

public interface IZegoCustomCommandCallback {
    void onSendCustomCommand(int errorCode, String roomID);
}
