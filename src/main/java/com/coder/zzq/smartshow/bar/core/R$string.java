/*
 * Holds the integer identifier of the app name string resource.
 */
package com.coder.zzq.smartshow.bar.core;

public final class R$string {
    public static final int app_name = 2131755036;
}
