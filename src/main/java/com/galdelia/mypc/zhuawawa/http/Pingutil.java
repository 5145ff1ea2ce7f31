/*
 * Runs a shell command on a background thread, discards its output and records whether it exited
 * with status 0. All state sits in static fields shared with the thread: command must be set
 * before start() is called, and isSuccess holds the outcome once run returns. Two threads running
 * at once would overwrite the same process, reader and result fields.
 */
package com.galdelia.mypc.zhuawawa.http;

import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * ping 工具类
 */

public class Pingutil {

	public static class ThreadInterrupt  extends Thread{

        @Override
        public void run() {
            try {
                process = Runtime.getRuntime().exec(command);
                if (process == null) {
                    isSuccess = false;
                    Message message = new Message();
                    message.what = 6;
                    return;
                }
                // 逐行读取命令返回值
                successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // Reading every output line drains the pipe, so the command does not block writing
                // to a full output buffer while waitFor waits.
                while ((line = successReader.readLine()) != null) {
                }
                // Exit status 0 sets isSuccess to true. On IOException or InterruptedException,
                // isSuccess is set to false.
                int status = process.waitFor();
                // status为0则命令执行成功
                if (status == 0) {
                    Log.i("xinxi",status+"");
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }

            } catch (IOException e) {
                // 倘若发生异常要销毁Process对象
                isSuccess = false;
            } catch (InterruptedException e) {
                // 倘若发生异常要销毁Process对象
                isSuccess = false;
            } finally {
                // Runs on success and on every caught failure, so the process is ended and the
                // reader closed either way.
                if (process != null) {
                    process.destroy();
                }
                if (successReader != null) {
                    try {
                        successReader.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }
    static Process process;

    static String line;

    static boolean isSuccess;

    // 成功读取命令执行返回值的BufferedReader
    static BufferedReader successReader;

    // 表示ping命令的字符串
    static String command;
}
