/*
 * Fixed int identifiers for views, grouped by prefix into dialog header, body and footer parts,
 * input and loading parts, top bar parts and type-info toast parts, plus a custom toast message
 * and a list item.
 */
package com.coder.zzq.smartshow;

public final class R$id {
  public static final int custom_toast_msg = 0x7f09008b;

  public static final int list_item = 0x7f090124;

  public static final int separator_between_btn = 0x7f0901c2;

  public static final int smart_show_clear_input = 0x7f0901ca;

  /**
   * The dialog wrappers hold the title and message views and the cancel and confirm buttons, which
   * a separator sits between.
   */
  public static final int smart_show_dialog_body_wrapper = 0x7f0901cb;

  public static final int smart_show_dialog_cancel_btn = 0x7f0901cc;

  public static final int smart_show_dialog_confirm_btn = 0x7f0901cd;

  public static final int smart_show_dialog_foot_wrapper = 0x7f0901ce;

  public static final int smart_show_dialog_header_wrapper = 0x7f0901cf;

  public static final int smart_show_dialog_message_view = 0x7f0901d0;

  public static final int smart_show_dialog_title_view = 0x7f0901d1;

  /**
   * The error tip and its line have separate values, as do the input field, its clear control, its
   * count mark and its number unit.
   */
  public static final int smart_show_error_tip = 0x7f0901d2;

  public static final int smart_show_error_tip_line = 0x7f0901d3;

  public static final int smart_show_input_count_mark = 0x7f0901d4;

  public static final int smart_show_input_edt = 0x7f0901d5;

  public static final int smart_show_list_view = 0x7f0901d6;

  public static final int smart_show_loading_message_view = 0x7f0901d7;

  public static final int smart_show_loading_part = 0x7f0901d8;

  public static final int smart_show_loading_progress_bar = 0x7f0901d9;

  public static final int smart_show_num_unit = 0x7f0901da;

  /**
   * The top bar container, action and text views are each reached through one of these values.
   */
  public static final int smart_show_top_bar_container = 0x7f0901db;

  public static final int topbar_action = 0x7f09021a;

  public static final int topbar_text = 0x7f09021b;

  public static final int type_info_icon = 0x7f090258;

  public static final int type_info_message = 0x7f090259;
}
