// Stand-in for the image preview library's loader interface (com.previewlibrary, not served for
// androidx): how the preview screen loads one image into its view.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
