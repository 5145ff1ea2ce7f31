package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * A lottery ticket row (LotteryProvider): title, level, probability text, prize drawable and the
 * ticket count (0 none).
 */
public class LotteryBean {

    private String title;
    private int level;
    private String probability;
    private int resId;
    private int hasLottery;

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public String getProbability() {
        return probability;
    }

    public int getResId() {
        return resId;
    }

    public int getHasLottery() {
        return hasLottery;
    }
}
