/*
 * Extends BaseResult with a product's name, image URL, dig progress, coin amount, remark and dig
 * status. All six are given to the constructor and exposed through getters and setters that only
 * read or assign.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

public class ProductListBean extends BaseResult {
    private String productName;
    private String productImgUrl;
    /**
     * digProgress is stored exactly as given, with no range check.
     */
    private int digProgress;
    /**
     * productCoin is kept as a String, so any arithmetic on it needs parsing first.
     */
    private String productCoin;
    private String digRemark;
    /**
     * digStatus is a bare int code, and nothing here maps its values to meanings.
     */
    private int digStatus;

    /**
     * Four of the six parameters are Strings and two are ints, so a mixed-up argument order
     * compiles and silently swaps values.
     */
    public ProductListBean(String productName,String productImgUrl,int digProgress,String productCoin,String digRemark,int digStatus){
        this.productName = productName;
        this.productImgUrl = productImgUrl;
        this.digProgress = digProgress;
        this.productCoin = productCoin;
        this.digRemark = digRemark;
        this.digStatus = digStatus;

    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public int getDigProgress() {
        return digProgress;
    }

    public void setDigProgress(int digProgress) {
        this.digProgress = digProgress;
    }

    public String getProductCoin() {
        return productCoin;
    }

    public void setProductCoin(String productCoin) {
        this.productCoin = productCoin;
    }

    public String getDigRemark() {
        return digRemark;
    }

    public void setDigRemark(String digRemark) {
        this.digRemark = digRemark;
    }

    public int getDigStatus() {
        return digStatus;
    }

    public void setDigStatus(int digStatus) {
        this.digStatus = digStatus;
    }
}
