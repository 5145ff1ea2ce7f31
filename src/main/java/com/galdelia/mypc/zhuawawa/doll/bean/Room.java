/*
 * Flat, mutable room record with public fields and no methods. It implements Serializable so it
 * can go through Java object serialization.
 */
package com.galdelia.mypc.zhuawawa.doll.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Room implements Serializable {

    public int deviceId;
    public int roomID;
    public int playerUid;
    public int viewerCount;
    public int luckyValue;
    public int occupyCount;
    public int occupyDiamond;
    public String roomIcon;
    public String roomName;
    public String videoRoomID;
    public int gameState;
    public int expendCoin;
    public int streamState;
    /**
     * This list starts out empty rather than null, so callers can add to it or iterate it without
     * a null check.
     */
    public ArrayList<String> streamList = new ArrayList<>();

    public int awardID;
    public int state;
}
