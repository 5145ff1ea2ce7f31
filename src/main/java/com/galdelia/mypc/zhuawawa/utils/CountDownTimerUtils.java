package com.galdelia.mypc.zhuawawa.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.R;

/**
 * =========================================================
 * 描述：获取验证码按钮倒计时（绑定手机页）
 * <p>
 * While counting, the button shows "Ns" and cannot be clicked; at the end it shows "重新获取" and
 * can be clicked again. The screen enables the button only while its text contains "获取".
 * ==========================================================
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private final int countingBackground;
    private final int readyBackground;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        this(textView, millisInFuture, countDownInterval, R.mipmap.payunclick, R.drawable.btn_tixian);
    }

    /** The same countdown with other backgrounds while counting and when ready again. */
    protected CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval,
                                  int countingBackground, int readyBackground) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.countingBackground = countingBackground;
        this.readyBackground = readyBackground;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setText(millisUntilFinished / 1000 + "s");
        mTextView.setBackgroundResource(countingBackground);
    }

    @Override
    public void onFinish() {
        mTextView.setText(R.string.count_down_retry);
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(readyBackground);
    }
}
