/*
 * One selectable text entry of a menu: its content and whether it is checked. Both are set in the
 * constructor and can be changed afterwards.
 */
package com.car.videoclaim.entity;

public final class VideoMenuItem {
    public boolean checked;   //是否选中
    public String content;   //内容

    /**
     * The getter is named getChecked rather than isChecked.
     */
    public final boolean getChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public VideoMenuItem(String content, boolean checked) {
        this.content = content;
        this.checked = checked;
    }


}
