// Stand-in for versionchecklib v2's CustomVersionDialogListener (not served for androidx).
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {

    /** Builds the update dialog that the checker shows. */
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
