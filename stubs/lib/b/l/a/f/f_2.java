// Stand-in for an MVPArms-side dialog helper whose real name is unknown (the code names it b.l.a.f.f_2):
// only the member this app calls.
package b.l.a.f;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public final class f_2 {
    private f_2() {
    }

    /** A dialog builder whose content is the given layout. */
    public static MaterialDialog.Builder showCustomDialog(Context context, int layoutRes) {
        return new MaterialDialog.Builder(context).customView(layoutRes, false);
    }
}
