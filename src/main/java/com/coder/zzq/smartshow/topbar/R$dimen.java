package com.coder.zzq.smartshow.topbar;

/**
 * Dimension resource identifiers for top bar sizing, padding, corner radius, elevation and text
 * size, each a compile-time constant int.
 */
public final class R$dimen {
    public static final int topbar_elevation = 2131165469;
    public static final int topbar_max_width = 2131165471;
    public static final int topbar_min_width = 2131165472;
    public static final int topbar_padding_horizontal = 2131165473;
    public static final int topbar_padding_vertical = 2131165474;
    /**
     * A distinct identifier from topbar_padding_vertical, so each value can be looked up on its
     * own.
     */
    public static final int topbar_padding_vertical_2lines = 2131165475;
    public static final int topbar_background_corner_radius = 2131165468;
    public static final int topbar_action_inline_max_width = 2131165467;
    public static final int topbar_text_size = 2131165476;
    public static final int topbar_extra_spacing_horizontal = 2131165470;
}
