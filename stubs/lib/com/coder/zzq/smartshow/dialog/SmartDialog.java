// Stand-in for SmartShow's SmartDialog (not served for androidx): the base of the dialogs this app
// uses, with only the members it calls. Each show builds a plain android.app.Dialog whose view the
// subclass makes in code.
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class SmartDialog<D extends SmartDialog<D>> {
    protected boolean mCancelable = true;
    protected boolean mCancelableOnTouchOutside = true;
    protected Dialog mDialog;

    /** Builds the dialog's content view. */
    protected abstract View createContentView(Activity activity);

    /** Width of the window once shown; WRAP_CONTENT unless a subclass says otherwise. */
    protected int windowWidth(Activity activity) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @SuppressWarnings("unchecked")
    protected final D self() {
        return (D) this;
    }

    public D cancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
        return self();
    }

    public D cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancelable);
        }
        return self();
    }

    public boolean showInActivity(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        if (isShowing()) {
            return true;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView(activity));
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        mDialog = dialog;
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(windowWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return true;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
    }

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    static GradientDrawable roundRect(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(context, 8));
        return drawable;
    }
}
