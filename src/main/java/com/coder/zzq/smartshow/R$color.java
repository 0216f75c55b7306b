/*
 * Fixed int identifiers for colors: the accent, primary and dark primary trio, defaults for cancel
 * buttons, hints and text, and the cursor, light gray and top bar background colors.
 */
package com.coder.zzq.smartshow;

public final class R$color {
  public static final int colorAccent = 0x7f06002e;

  public static final int colorPrimary = 0x7f060033;

  public static final int colorPrimaryDark = 0x7f060034;

  public static final int default_cancel_btn_color = 0x7f060038;

  public static final int default_edt_hint_color = 0x7f060039;

  public static final int default_text_color = 0x7f06003a;

  public static final int smart_show_edt_cursor_color = 0x7f06009d;

  public static final int smart_show_light_gray = 0x7f06009e;

  public static final int topbar_background_color = 0x7f0600ae;
}
