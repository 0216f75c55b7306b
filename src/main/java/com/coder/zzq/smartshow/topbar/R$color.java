package com.coder.zzq.smartshow.topbar;

/**
 * Top bar color identifiers, where the three theme colors equal those in the other packages.
 */
public final class R$color {
    public static final int colorPrimary = 2131099699;
    public static final int colorPrimaryDark = 2131099700;
    public static final int topbar_background_color = 2131099822;
    public static final int colorAccent = 2131099694;
}
