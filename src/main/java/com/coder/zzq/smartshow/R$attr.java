/*
 * Fixed int identifiers for two attributes; both values reappear inside the TopbarLayout array of
 * R$styleable.
 */
package com.coder.zzq.smartshow;

public final class R$attr {
  public static final int elevation = 0x7f0400c7;

  public static final int maxActionInlineWidth = 0x7f040176;
}
