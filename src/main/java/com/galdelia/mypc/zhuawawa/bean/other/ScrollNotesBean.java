package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * A line of the dig notes ticker built by the dig progress screen: image url (may be null) and
 * text.
 */
public class ScrollNotesBean extends BaseResult {

    private String img;
    private String text;

    public ScrollNotesBean(String img, String text) {
        this.img = img;
        this.text = text;
    }
}
