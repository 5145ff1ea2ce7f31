// Stand-in for the Zego LiveRoom SDK's ZegoStreamQuality: quality 0 excellent .. 3 poor.
package com.zego.zegoliveroom.entity;

public class ZegoStreamQuality {
    public int quality;
}
