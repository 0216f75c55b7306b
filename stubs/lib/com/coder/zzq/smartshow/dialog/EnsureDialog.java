// Stand-in for SmartShow's EnsureDialog (not served for androidx): a message with confirm and cancel
// buttons; only the members this app calls.
package com.coder.zzq.smartshow.dialog;

public class EnsureDialog extends MessageBtnDialog<EnsureDialog> {
    public EnsureDialog() {
        super(true);
    }
}
