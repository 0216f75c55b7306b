// Stand-in for MVPArms' AppManager: keeps the activity in front, which ArmsUtils starts activities
// and shows snackbars from.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

public final class AppManager {
    private static AppManager appManager;

    private final Application application;
    /**
     * Only the activity in front is tracked here; MVPArms' AppManager also keeps a list of all
     * live activities.
     */
    private Activity currentActivity;

    public AppManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        appManager = this;
    }

    public static AppManager getAppManager() {
        return appManager;
    }

    /** The activity last created or resumed that is not yet destroyed, or null. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /** Starts from the current activity; without one, from the application as a new task. */
    public void startActivity(Intent intent) {
        if (currentActivity != null) {
            currentActivity.startActivity(intent);
        } else {
            application.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
