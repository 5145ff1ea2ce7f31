package com.galdelia.mypc.zhuawawa.utils;

import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.R;

/**
 * =========================================================
 * 描述：获取验证码按钮倒计时（新人红包页的按钮样式）
 * <p>
 * While counting, the button shows "Ns" and cannot be clicked; at the end it shows "重新获取" and
 * can be clicked again. The screen enables the button only while its text contains "获取".
 * ==========================================================
 */
public class CountDownTimerUtils_1 extends CountDownTimerUtils {

    public CountDownTimerUtils_1(TextView textView, long millisInFuture, long countDownInterval) {
        super(textView, millisInFuture, countDownInterval, R.mipmap.unget, R.drawable.btn_xinren);
    }
}
