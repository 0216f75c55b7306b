package com.coder.zzq.smartshow.topbar;

/**
 * Identifiers of the topbar and topbar_include layout resources.
 */
public final class R$layout {
    public static final int topbar = 2131493037;
    public static final int topbar_include = 2131493038;
}
