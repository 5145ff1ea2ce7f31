/*
 * Signs requests by hashing a text built from their fields with MD5 and writing the 16-byte digest
 * as 32 hex characters.
 */
package com.galdelia.mypc.zhuawawa.base.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名
 */
public class KeyUtil {

    /**
     * 宝箱接口签名：MD5("timestamp=<timestamp>&uid=<uid>")，32 位小写十六进制
     */
    public static String getDollChestSign(long timestamp, int uid) {
        return md5("timestamp=" + timestamp + "&uid=" + uid);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff widens the signed byte to 0..255, so each byte prints as exactly two
                // hex digits, for example -1 as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
