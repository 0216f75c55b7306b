/*
 * Holds one static Disposable for a repeating RxJava timer; interval and cancel are synchronized
 * on the class, so replacing and stopping the timer never overlap.
 */
package com.car.videoclaim.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One repeating timer for the app; a new interval replaces the running one.
 */
public class RxTimerUtil {

    private static Disposable mDisposable;

    public interface IRxNext {
        void doNext(long number);
    }

    /**
     * Calls next on the main thread every milliseconds, first after one period.
     */
    public static synchronized void interval(long milliseconds, IRxNext next) {
        // The previous timer is disposed first, so ticks from two calls never run at once.
        cancel();
        // The tick numbers count 0, 1, 2 and so on, and they arrive on RxJava's computation
        // scheduler, hence the switch to the main thread before next runs.
        mDisposable = Observable.interval(milliseconds, milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    public static synchronized void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }
}
