/*
 * Filters clicks so the subclass's onNoDoubleClick runs only when more than 200 ms have passed
 * since the last accepted click; dropped taps do not reset the timer.
 */
package com.galdelia.mypc.zhuawawa.listener;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 200;//最小时间间隔时间
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // With the last accepted click at 1000 ms, a tap at 1150 is dropped and one at 1201 goes
        // through.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);

}
