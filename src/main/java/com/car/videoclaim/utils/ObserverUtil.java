/*
 * Moves an Observable's subscription work onto the io scheduler and its callbacks onto the Android
 * main thread; the two-argument form does the same and then ties the stream to a
 * LifecycleProvider.
 */
package com.car.videoclaim.utils;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a server call on the io scheduler and delivers its result on the main thread.
 */
public class ObserverUtil {

    public static <T> Observable<T> transform(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Also ends the call with the host screen's lifecycle, so no result reaches a screen that is gone.
     */
    public static <T> Observable<T> transform(Observable<T> observable, LifecycleProvider<?> host) {
        // bindToLifecycle is applied after the thread switch, so the host can end the whole chain
        // at its matching end event.
        return transform(observable).compose(host.<T>bindToLifecycle());
    }
}
