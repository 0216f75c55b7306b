/*
 * Fixed int identifiers for styles: the top bar message text appearance and widget, dialog and
 * dialog button styles, a virtual toast dialog and the type-info toast animation.
 */
package com.coder.zzq.smartshow;

public final class R$style {
  public static final int TextAppearance_Topbar_Message = 0x7f110178;

  public static final int Widget_Design_Topbar = 0x7f110217;

  public static final int smart_show_dialog = 0x7f11024a;

  public static final int smart_show_dialog_button = 0x7f11024b;

  public static final int smart_show_virtual_toast_dialog = 0x7f11024c;

  public static final int type_info_toast_anim = 0x7f11024d;
}
