// Stand-in for SmartShow's NotificationDialog (not served for androidx): a message with one confirm
// button; only the members this app calls.
package com.coder.zzq.smartshow.dialog;

public class NotificationDialog extends MessageBtnDialog<NotificationDialog> {
    public NotificationDialog() {
        super(false);
    }
}
