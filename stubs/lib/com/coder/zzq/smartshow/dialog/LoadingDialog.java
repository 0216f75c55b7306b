// Stand-in for SmartShow's LoadingDialog (not served for androidx): a spinner with a message; only the
// members this app calls.
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends SmartDialog<LoadingDialog> {
    private CharSequence mMessage;

    public LoadingDialog message(CharSequence message) {
        mMessage = message;
        return this;
    }

    @Override
    protected View createContentView(Activity activity) {
        int pad = dp(activity, 20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setBackground(roundRect(activity, 0xCC000000));
        root.addView(new ProgressBar(activity));
        TextView message = new TextView(activity);
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, pad / 2, 0, 0);
        message.setText(mMessage);
        root.addView(message);
        return root;
    }
}
