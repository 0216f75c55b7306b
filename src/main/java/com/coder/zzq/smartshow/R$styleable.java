/*
 * Each index constant is a position in TopbarLayout: index 1 holds the R$attr.elevation value and
 * index 2 the R$attr.maxActionInlineWidth value.
 */
package com.coder.zzq.smartshow;

public final class R$styleable {
  public static final int[] TopbarLayout = {
      0x0101011f, 0x7f0400c7, 0x7f040176
  };

  public static final int TopbarLayout_android_maxWidth = 0;

  public static final int TopbarLayout_elevation = 1;

  public static final int TopbarLayout_maxActionInlineWidth = 2;
}
