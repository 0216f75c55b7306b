/*
 * Fixed int identifiers for layouts: the emotion toast, two list row kinds, several dialog
 * variants with one- and two-button footers, input and message bodies, and the top bar together
 * with its include form.
 */
package com.coder.zzq.smartshow;

public final class R$layout {
  public static final int layout_emotion_toast = 0x7f0c0063;

  public static final int list_item_click = 0x7f0c0067;

  public static final int list_item_single_choice = 0x7f0c0068;

  public static final int smart_show_branch_dialog = 0x7f0c009e;

  public static final int smart_show_click_list_dialog = 0x7f0c009f;

  public static final int smart_show_default_double_btn = 0x7f0c00a0;

  public static final int smart_show_default_single_button = 0x7f0c00a1;

  public static final int smart_show_input_content = 0x7f0c00a2;

  public static final int smart_show_input_num = 0x7f0c00a3;

  public static final int smart_show_list_dialog = 0x7f0c00a4;

  public static final int smart_show_loading_dialog = 0x7f0c00a5;

  public static final int smart_show_message_content = 0x7f0c00a6;

  public static final int smart_show_message_title = 0x7f0c00a7;

  public static final int topbar = 0x7f0c00ad;

  public static final int topbar_include = 0x7f0c00ae;
}
