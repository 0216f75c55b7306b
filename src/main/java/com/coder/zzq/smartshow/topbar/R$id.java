package com.coder.zzq.smartshow.topbar;

/**
 * Identifiers for the top bar container, text and action elements.
 */
public final class R$id {
    public static final int smart_show_top_bar_container = 2131296731;
    public static final int topbar_text = 2131296795;
    public static final int topbar_action = 2131296794;
}
