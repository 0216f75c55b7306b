/*
 * Theme color resource identifiers, matching the bar core values number for number.
 */
package com.coder.zzq.smartshow.snackbar;

public final class R$color {
    public static final int colorPrimary = 2131099699;
    public static final int colorPrimaryDark = 2131099700;
    public static final int colorAccent = 2131099694;
}
