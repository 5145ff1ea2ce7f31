package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * A help-dig record row built by the dig progress screen: avatar url (may be null), helper name
 * and text.
 */
public class DigRecordBean extends BaseResult {

    private String img;
    private String name;
    private String text;

    public DigRecordBean(String img, String name, String text) {
        this.img = img;
        this.name = name;
        this.text = text;
    }
}
