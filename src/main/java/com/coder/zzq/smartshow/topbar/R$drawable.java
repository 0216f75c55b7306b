package com.coder.zzq.smartshow.topbar;

/**
 * Holds the identifier of the design_snackbar_background drawable resource.
 */
public final class R$drawable {
    public static final int design_snackbar_background = 2131230837;
}
