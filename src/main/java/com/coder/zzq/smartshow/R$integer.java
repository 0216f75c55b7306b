/*
 * Fixed int identifier for one integer, the maximum line count of top bar text.
 */
package com.coder.zzq.smartshow;

public final class R$integer {
  public static final int topbar_text_max_lines = 0x7f0a000f;
}
