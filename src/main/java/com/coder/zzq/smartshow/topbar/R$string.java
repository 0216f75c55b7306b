package com.coder.zzq.smartshow.topbar;

/**
 * App name string identifier, the same value used in the other packages.
 */
public final class R$string {
    public static final int app_name = 2131755036;
}
