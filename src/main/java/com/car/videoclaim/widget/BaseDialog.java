/*
 * Builds a dialog in the given theme and sets its content from a layout during construction,
 * before any caller gets it.
 */
package com.car.videoclaim.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog of the given theme whose content is the given layout, set at construction so callers
 * can find its views at once.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
