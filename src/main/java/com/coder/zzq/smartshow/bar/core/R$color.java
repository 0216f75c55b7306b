/*
 * Constant integer identifiers for three theme color resources, usable from the bar core code.
 */
package com.coder.zzq.smartshow.bar.core;

public final class R$color {
    public static final int colorPrimary = 2131099699;
    public static final int colorPrimaryDark = 2131099700;
    public static final int colorAccent = 2131099694;
}
