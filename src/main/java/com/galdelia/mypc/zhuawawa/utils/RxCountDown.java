/*
 * Emits a countdown from time down to 0, one value per second starting at once, delivered on the
 * Android main thread, and then completes.
 */
package com.galdelia.mypc.zhuawawa.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * 倒计时：在主线程每秒发出剩余秒数 time, time-1 ... 0，然后完成
 */
public class RxCountDown {

    public static Observable<Integer> countDown(int time) {
        // Negative input is clamped to 0, which emits a single 0 and then completes.
        final int countTime = time < 0 ? 0 : time;
        // take(countTime + 1) stops after the value 0: for time 3, ticks 0 to 3 map to 3, 2, 1, 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countTime + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long passed) {
                        return countTime - passed.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
