package com.coder.zzq.smartshow.topbar;

/**
 * Attribute array for TopbarLayout, with constants giving each attribute's index in it.
 */
public final class R$styleable {
    public static final int[] TopbarLayout = new int[]{16843039, 2130968775, 2130968950};
    public static final int TopbarLayout_android_maxWidth = 0;
    /**
     * Index 1 holds the same value as R$attr.elevation, and index 2 the same as
     * R$attr.maxActionInlineWidth.
     */
    public static final int TopbarLayout_elevation = 1;
    public static final int TopbarLayout_maxActionInlineWidth = 2;
}
