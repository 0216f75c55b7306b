// Stand-in for SmartShow's SmartSnackbar (not served for androidx): only the members this app calls,
// handed to material's Snackbar on the activity's content view. One bar shows at a time.
package com.coder.zzq.smartshow.snackbar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SmartSnackbar {
    private static Snackbar sCurrent;

    private final Activity activity;

    private SmartSnackbar(Activity activity) {
        this.activity = activity;
    }

    public static SmartSnackbar get(Activity activity) {
        return new SmartSnackbar(activity);
    }

    public void show(CharSequence msg) {
        show(msg, null);
    }

    public void show(CharSequence msg, CharSequence action) {
        show(msg, action, Snackbar.LENGTH_SHORT);
    }

    public void showIndefinite(CharSequence msg, CharSequence action) {
        show(msg, action, Snackbar.LENGTH_INDEFINITE);
    }

    public static void dismiss() {
        if (sCurrent != null) {
            sCurrent.dismiss();
            sCurrent = null;
        }
    }

    private void show(CharSequence msg, CharSequence action, int duration) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        View parent = activity.findViewById(android.R.id.content);
        Snackbar bar = Snackbar.make(parent, msg, duration);
        if (!TextUtils.isEmpty(action)) {
            // A tap on the action only closes the bar.
            bar.setAction(action, v -> {
            });
        }
        sCurrent = bar;
        bar.show();
    }
}
