/*
 * Encrypts and decrypts strings with AES in CBC mode using a 32-byte key. encrypt draws a fresh
 * random 16-byte IV, prepends it to the ciphertext and Base64-encodes the whole. decrypt reverses
 * that layout, so only output of encrypt made with the same key decrypts correctly. Both methods
 * return null for empty input or for a key that is not 32 bytes.
 */
package com.galdelia.mypc.zhuawawa.base.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * =================================================
 * 描述：AES加解密
 * =================================================
 */
public class AESUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    /**
     * AES加密 AES/CBC/PKCS5Padding
     *
     * @param input 加密内容
     * @param key   加密密匙（32字节）
     * @return 返回加密后内容的byte数组
     * @throws Exception
     */

    public static byte[] encrypt(@NonNull String input, @NonNull byte[] key) throws Exception {
        if (TextUtils.isEmpty(input) || key.length != 32) return null; //校验密匙长度
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        // 随机向量
        SecureRandom r = new SecureRandom();
        // The IV is random on each call, so encrypting the same text twice gives different output.
        r.setSeed(r.generateSeed(IV_LENGTH));
        byte[] iv = new byte[IV_LENGTH];
        r.nextBytes(iv);

        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

        //输入内容小于区块时自动补位
        byte[] content = cipher.doFinal(input.getBytes("UTF-8"));

        // The layout is the IV followed by the ciphertext. For a 5-byte input, PKCS5 padding gives
        // 16 bytes of ciphertext, so the result is 32 bytes before Base64.
        byte[] result = new byte[iv.length + content.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(content, 0, result, iv.length, content.length);

        //返回base64之后的byte
        return Base64.encode(result, Base64.DEFAULT);
    }

    /**
     * AES解密 AES/CBC/PKCS5Padding
     *
     * @param input 解密内容（需为Base64字符串）
     * @param key   解密密匙
     * @return 解密后内容byte数组
     * @throws Exception
     */
    public static byte[] decrypt(@NonNull String input, @NonNull byte[] key) throws Exception {
        if (TextUtils.isEmpty(input) || key.length != 32) return null;

        // The decoded bytes must start with the 16-byte IV that encrypt wrote.
        byte[] result = Base64.decode(input.getBytes("UTF-8"), Base64.DEFAULT);

        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(result, 0, iv, 0, IV_LENGTH);

        byte[] content = new byte[result.length - IV_LENGTH];
        System.arraycopy(result, IV_LENGTH, content, 0, result.length - IV_LENGTH);

        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

        // Padding is checked and stripped here; a wrong key or altered data typically makes
        // doFinal throw.
        return cipher.doFinal(content);
    }
}
