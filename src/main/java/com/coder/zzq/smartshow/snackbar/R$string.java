/*
 * App name string resource identifier, equal to the bar core value.
 */
package com.coder.zzq.smartshow.snackbar;

public final class R$string {
    public static final int app_name = 2131755036;
}
