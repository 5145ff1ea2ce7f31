package com.galdelia.mypc.zhuawawa.base.view.easybarrage;

/**
 * One line of bullet-screen text. The colour is a colour resource id; 0 means the view's default
 * colour.
 */
public class Barrage {

    private String content;
    private int color;

    public Barrage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getColor() {
        return color;
    }

    /**
     * @param color a colour resource id, e.g. R.color.barrage_text
     */
    public void setColor(int color) {
        this.color = color;
    }
}
