/*
 * Fixed int identifiers for drawables in three groups: a snackbar-style background, a set of
 * emotion icons for toast states, and the smart_show dialog, input, loading and selection
 * drawables.
 */
package com.coder.zzq.smartshow;

public final class R$drawable {
  public static final int design_snackbar_background = 0x7f080075;

  /**
   * Eight emotion icons follow, one for each toast state from complete to warning, each under its
   * own value.
   */
  public static final int emotion_complete = 0x7f080076;

  public static final int emotion_error = 0x7f080077;

  public static final int emotion_fail = 0x7f080078;

  public static final int emotion_forbid = 0x7f080079;

  public static final int emotion_info = 0x7f08007a;

  public static final int emotion_success = 0x7f08007b;

  public static final int emotion_waiting = 0x7f08007c;

  public static final int emotion_warning = 0x7f08007d;

  /**
   * Dialog button, cursor, toast, clear-input and loading drawables come next, then round dialog
   * and input backgrounds.
   */
  public static final int smart_show_dialog_btn_bg = 0x7f0800e3;

  public static final int smart_show_edt_cursor_drawable = 0x7f0800e4;

  public static final int smart_show_emotion_toast_bg = 0x7f0800e5;

  public static final int smart_show_input_clear = 0x7f0800e6;

  public static final int smart_show_loading_anim = 0x7f0800e7;

  public static final int smart_show_loading_bg = 0x7f0800e8;

  public static final int smart_show_loading_img = 0x7f0800e9;

  /**
   * Choose and unchoose pairs exist for both multiple and single selection, four distinct values
   * in all.
   */
  public static final int smart_show_multiple_choose = 0x7f0800ea;

  public static final int smart_show_multiple_unchoose = 0x7f0800eb;

  public static final int smart_show_round_dialog_bg = 0x7f0800ec;

  public static final int smart_show_round_edt_bg = 0x7f0800ed;

  public static final int smart_show_single_choose = 0x7f0800ee;

  public static final int smart_show_single_unchoose = 0x7f0800ef;
}
