/*
 * Fixed int identifier for a single string, the app name.
 */
package com.coder.zzq.smartshow;

public final class R$string {
  public static final int app_name = 0x7f10001c;
}
