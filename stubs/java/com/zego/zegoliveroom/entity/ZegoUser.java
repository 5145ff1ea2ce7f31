// Stand-in for the Zego LiveRoom SDK's ZegoUser: a room member.
package com.zego.zegoliveroom.entity;

public class ZegoUser {
    public String userID;
    public String userName;
}
