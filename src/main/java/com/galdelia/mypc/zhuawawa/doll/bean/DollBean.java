/*
 * Plain value holder for one doll entry: image URL, name, catch cost in coins and a status code.
 * Unlike the other holders here, it does not extend BaseBean.
 */
package com.galdelia.mypc.zhuawawa.doll.bean;

public class DollBean {

    private String imgUrl;
    private String doll_name;
    private int doll_catch_coin;
    private int doll_stutas;

    /**
     * There is no no-argument constructor, so every instance starts with all four values given
     * explicitly.
     */
    public DollBean(String imgUrl, String doll_name, int doll_catch_coin, int doll_stutas) {
        this.imgUrl = imgUrl;
        this.doll_name = doll_name;
        this.doll_catch_coin = doll_catch_coin;
        this.doll_stutas = doll_stutas;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDoll_name() {
        return doll_name;
    }

    public void setDoll_name(String doll_name) {
        this.doll_name = doll_name;
    }

    /**
     * The accessors for doll_catch_coin are spelled getDool_catch_coin and setDool_catch_coin, and
     * callers must use those names.
     */
    public int getDool_catch_coin() {
        return doll_catch_coin;
    }

    public void setDool_catch_coin(int doll_catch_coin) {
        this.doll_catch_coin = doll_catch_coin;
    }

    public int getDoll_stutas() {
        return doll_stutas;
    }

    public void setDoll_stutas(int doll_stutas) {
        this.doll_stutas = doll_stutas;
    }
}
