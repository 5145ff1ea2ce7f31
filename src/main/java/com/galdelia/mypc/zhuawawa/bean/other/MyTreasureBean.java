/*
 * Extends BaseResult with an image URL, a name, a count of remaining days, a status code and an
 * apply time. All five are set in one constructor call and can be read or replaced through plain
 * getters and setters.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

public class MyTreasureBean extends BaseResult{
    private String imgUrl;
    private String treasureName;
    private int remainDay;
    /**
     * treasureStatus is a bare int, and nothing here maps its values to meanings or checks their
     * range.
     */
    private int treasureStatus;
    /**
     * The apply time is kept as a String, so any date arithmetic needs parsing first.
     */
    private String treasureApplyTime;

    /**
     * Arguments bind by position: three of them are Strings and remainDay and treasureStatus are
     * both ints. Swapping either int pair or any String pair still compiles but stores the wrong
     * values.
     */
    public MyTreasureBean(String imgUrl,String treasureName,int remainDay,int treasureStatus,String treasureApplyTime){
        this.imgUrl = imgUrl;
        this.treasureName = treasureName;
        this.remainDay = remainDay;
        this.treasureStatus = treasureStatus;
        this.treasureApplyTime = treasureApplyTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTreasureName() {
        return treasureName;
    }

    public void setTreasureName(String treasureName) {
        this.treasureName = treasureName;
    }

    public int getRemainDay() {
        return remainDay;
    }

    public void setRemainDay(int remainDay) {
        this.remainDay = remainDay;
    }

    public int getTreasureStatus() {
        return treasureStatus;
    }

    public void setTreasureStatus(int treasureStatus) {
        this.treasureStatus = treasureStatus;
    }

    public String getTreasureApplyTime() {
        return treasureApplyTime;
    }

    public void setTreasureApplyTime(String treasureApplyTime) {
        this.treasureApplyTime = treasureApplyTime;
    }
}
