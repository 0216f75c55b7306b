// Stand-in for SmartShow's SmartToast (not served for androidx): only the members this app calls.
package com.coder.zzq.smartshow.toast;

import android.widget.Toast;

import com.coder.zzq.smartshow.core.SmartShow;

public final class SmartToast {
    private SmartToast() {
    }

    public static void success(int msgRes) {
        Toast.makeText(SmartShow.getContext(), msgRes, Toast.LENGTH_SHORT).show();
    }
}
