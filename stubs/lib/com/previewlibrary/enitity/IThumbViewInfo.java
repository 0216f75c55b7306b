// Stand-in for the image preview library's IThumbViewInfo (com.previewlibrary, not served for
// androidx; the package is spelt 'enitity' as the app imports it): one image handed to the preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    @Nullable
    String getVideoUrl();
}
