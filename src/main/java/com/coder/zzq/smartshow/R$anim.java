/*
 * Fixed int identifiers for three animations: toast enter, toast exit and top bar swipe.
 */
package com.coder.zzq.smartshow;

public final class R$anim {
  public static final int emotion_toast_enter = 0x7f01001f;

  public static final int emotion_toast_exit = 0x7f010020;

  public static final int topbar_swipe = 0x7f010024;
}
