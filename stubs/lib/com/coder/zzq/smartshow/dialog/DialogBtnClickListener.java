// Stand-in for SmartShow's DialogBtnClickListener (not served for androidx): only the members this app calls.
package com.coder.zzq.smartshow.dialog;

public interface DialogBtnClickListener {
    /**
     * @param which DialogInterface.BUTTON_POSITIVE for the confirm button, BUTTON_NEGATIVE for cancel
     */
    void onBtnClick(SmartDialog dialog, int which, Object data);
}
