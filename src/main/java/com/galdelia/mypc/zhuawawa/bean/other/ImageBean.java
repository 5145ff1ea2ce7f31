package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * An image row of the dig news list (ImageHintProvider): the image url and the hint shown on it.
 */
public class ImageBean extends BaseResult {

    private String imgUrl;
    private String hint;

    public ImageBean(String imgUrl, String hint) {
        this.imgUrl = imgUrl;
        this.hint = hint;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHint() {
        return hint;
    }
}
