/*
 * Builds RxJava timers whose values arrive on the Android main thread: a repeating tick every n
 * seconds and a per-second countdown.
 */
package com.galdelia.mypc.zhuawawa.base.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * 定时与倒计时，结果都在主线程发出
 */
public class RxUtil {

    /**
     * 每隔 seconds 秒发出一次（首次在 seconds 秒后）
     */
    public static Observable<Long> interval(int seconds) {
        return Observable.interval(seconds, seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 倒计时：每秒发出剩余秒数 seconds, seconds-1 ... 0，然后完成
     */
    public static Observable<Integer> countdown(final int seconds) {
        // The first tick comes at once, so take(seconds + 1) over ticks 0..3 maps to 3, 2, 1, 0
        // when seconds is 3. A negative count is floored, so only one value, the count itself, is
        // emitted.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(Math.max(seconds, 0) + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long passed) {
                        return seconds - passed.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
