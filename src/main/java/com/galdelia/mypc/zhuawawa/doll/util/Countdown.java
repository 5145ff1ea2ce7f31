/*
 * Starts a one-second-interval countdown and forwards each tick and the final expiry to a
 * caller-supplied listener, returning the already started timer so the caller can cancel it.
 */
package com.galdelia.mypc.zhuawawa.doll.util;

import android.os.CountDownTimer;

/**
 * 作用：倒计时工具类
 */
public class Countdown {
    public CountDownTimer countdown(final CountdownListener countdownlistener, Long miss) {
        return new CountDownTimer(miss, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownlistener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                countdownlistener.onFinish();
            }
        }.start();
    }

    public interface CountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
