package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * An image row of the dig news list (ImageHintProvider): the image url and the hint shown on it.
 */
public class ImageBean extends BaseResult {

    private String imgUrl;
    private String hint;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHint() {
        return hint;
    }
}
