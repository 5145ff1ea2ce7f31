/*
 * Extends BaseResult with an image URL and a news title, both set by the constructor and
 * replaceable through plain setters.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

public class DigNewsBean extends BaseResult {

    private String imagUrl;
    private String newsTitle;

    /**
     * Both arguments are Strings, so passing them in the wrong order still compiles and stores the
     * title as the URL.
     */
    public DigNewsBean(String imagUrl,String newsTitle){
        this.imagUrl = imagUrl;
        this.newsTitle = newsTitle;
    }

    public String getImagUrl() {
        return imagUrl;
    }

    public void setImagUrl(String imagUrl) {
        this.imagUrl = imagUrl;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }
}
