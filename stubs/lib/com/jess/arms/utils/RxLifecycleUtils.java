// Stand-in for MVPArms' RxLifecycleUtils: the transformer that ends a stream with its view's
// lifecycle, handed over to rxlifecycle2 (the base activities and fragments are LifecycleProviders).
package com.jess.arms.utils;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        // Accepts any rxlifecycle2 LifecycleProvider, while MVPArms' own version checks the view
        // for its Lifecycleable type instead.
        if (!(view instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view is not a LifecycleProvider: " + view);
        }
        return ((LifecycleProvider<?>) view).bindToLifecycle();
    }
}
