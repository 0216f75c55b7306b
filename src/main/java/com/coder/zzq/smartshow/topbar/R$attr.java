package com.coder.zzq.smartshow.topbar;

/**
 * Attribute identifiers whose values reappear inside the TopbarLayout array in R$styleable.
 */
public final class R$attr {
    public static final int elevation = 2130968775;
    public static final int maxActionInlineWidth = 2130968950;
}
