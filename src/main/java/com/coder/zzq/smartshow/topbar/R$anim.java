package com.coder.zzq.smartshow.topbar;

/**
 * Holds the integer identifier of the topbar_swipe animation resource.
 */
public final class R$anim {
    public static final int topbar_swipe = 2130772004;
}
