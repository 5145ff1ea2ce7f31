/*
 * Base of the reply beans; each subclass adds its own data field beside these two values.
 */
package com.galdelia.mypc.zhuawawa.bean;

/**
 * 接口返回的公共部分 {"code":int,"desc":String,"data":...}；HttpClient 先用它判断 code。
 */
public class ResultBean {

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
