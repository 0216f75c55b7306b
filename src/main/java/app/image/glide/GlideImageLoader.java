/*
 * Adapts the preview library's loader interface to Glide. Glide.with(context) ties each request to
 * that context's lifecycle, and the image is loaded asynchronously.
 */
package app.image.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * The preview screen's image loader: loads each local path or URL into its view with Glide.
 */
public class GlideImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
