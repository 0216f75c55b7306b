// Stand-in for the app's async helper (real name unknown): runs an IoToUiTask on RxJava's io scheduler
// and hands its result to the main thread.
package async;

import async.task.IoToUiTask;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AsyncTaskUtils {

    private AsyncTaskUtils() {
    }

    public static <P, R> void executeAsyncTask(final IoToUiTask<P, R> task) {
        // Scheduled directly rather than through an Observable, so a null result is passed on too.
        Schedulers.io().scheduleDirect(() -> {
            final R result = task.doInIOThread(task.getInParam());
            AndroidSchedulers.mainThread().scheduleDirect(() -> task.doInUIThread(result));
        });
    }
}
