package com.galdelia.mypc.zhuawawa.doll.bean;

/**
 * Common part of every doll server response: the result code (200 on success) and its text.
 * Gson fills the fields by name from the JSON keys "code" and "desc".
 */
public class BaseBean {

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
