/*
 * Fixed int identifiers for the top bar's size values, covering inline action width, corner
 * radius, elevation, horizontal spacing, width bounds, padding and text size.
 */
package com.coder.zzq.smartshow;

public final class R$dimen {
  public static final int topbar_action_inline_max_width = 0x7f07011b;

  public static final int topbar_background_corner_radius = 0x7f07011c;

  public static final int topbar_elevation = 0x7f07011d;

  public static final int topbar_extra_spacing_horizontal = 0x7f07011e;

  public static final int topbar_max_width = 0x7f07011f;

  public static final int topbar_min_width = 0x7f070120;

  public static final int topbar_padding_horizontal = 0x7f070121;

  public static final int topbar_padding_vertical = 0x7f070122;

  /**
   * A separate vertical padding for two-line text, kept beside the single-line value above.
   */
  public static final int topbar_padding_vertical_2lines = 0x7f070123;

  public static final int topbar_text_size = 0x7f070124;
}
