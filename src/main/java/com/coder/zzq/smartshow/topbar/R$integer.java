package com.coder.zzq.smartshow.topbar;

/**
 * Holds the identifier of the topbar_text_max_lines integer resource.
 */
public final class R$integer {
    public static final int topbar_text_max_lines = 2131361807;
}
