// Stand-in for the app's async helper task (real name unknown): work on an IO thread, result on the UI thread.
package async.task;

public abstract class IoToUiTask<P, R> {

    private final P inParam;

    public IoToUiTask(P inParam) {
        this.inParam = inParam;
    }

    public P getInParam() {
        return inParam;
    }

    public abstract R doInIOThread(P param);

    public abstract void doInUIThread(R result);
}
