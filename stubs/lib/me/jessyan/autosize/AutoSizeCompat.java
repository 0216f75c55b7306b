// Stand-in for AndroidAutoSize's AutoSizeCompat (not served): only autoConvertDensity, as the app
// calls it from getResources().
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /**
     * Sets the density of these resources so that the screen's width (or height) spans
     * designSizeInDp dp; e.g. 1080 px wide against a 375 dp design gives density 2.88.
     * The user's font scale is kept.
     */
    public static void autoConvertDensity(Resources resources, float designSizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenSize = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float density = screenSize / designSizeInDp;
        float fontScale = metrics.scaledDensity / metrics.density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
