package com.coder.zzq.smartshow.topbar;

/**
 * Identifiers of the top bar message text appearance and widget styles.
 */
public final class R$style {
    public static final int TextAppearance_Topbar_Message = 2131820920;
    public static final int Widget_Design_Topbar = 2131821079;
}
