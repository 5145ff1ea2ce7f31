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

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setText(millisUntilFinished / 1000 + "s");
        mTextView.setBackgroundResource(R.mipmap.payunclick);
    }

    @Override
    public void onFinish() {
        mTextView.setText(R.string.count_down_retry);
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.btn_tixian);
    }
}
