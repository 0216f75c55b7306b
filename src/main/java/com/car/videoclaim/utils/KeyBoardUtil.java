/*
 * Shows or hides the soft keyboard through the system InputMethodManager; showKeyBoard picks a
 * view from the activity and passes it to the show or hide helper.
 */
package com.car.videoclaim.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtil {

    public static void showSoftInput(View view, Context context) {
        // Focus comes first, because the input method only shows for the view that has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the window token is used, so any view attached to the same window works here.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the keyboard for the focused view of the activity, or hides it.
     */
    public static void showKeyBoard(Activity activity, boolean show) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still carries the window token that hiding needs.
        if (view == null) view = activity.getWindow().getDecorView();
        if (show) {
            showSoftInput(view, activity);
        } else {
            hideSoftInput(view, activity);
        }
    }
}
