/*
 * Works out the download directory path once, when the class is first loaded, and creates the
 * directory if needed.
 */
package com.galdelia.mypc.zhuawawa.common;

import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;

import java.io.File;

/**
 * =========================================================
 * 描述：本地存储目录（安装包下载目录）
 * ==========================================================
 */
public class SdcardConfig {

    /** 下载根目录，以 "/" 结尾：应用外部存储 files/download/（无外部存储时用内部 files/download/） */
    public static final String ROOT_FOLDER = rootFolder();

    private static String rootFolder() {
        File base = BaseApplication.getInstance().getExternalFilesDir(null);
        if (base == null) {
            base = BaseApplication.getInstance().getFilesDir();
        }
        File dir = new File(base, "download");
        // mkdirs also creates any missing parent folders, and it returns false without error when
        // the folder already exists.
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
