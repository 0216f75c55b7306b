// Stand-in for the image preview library's GPreviewBuilder (com.previewlibrary, not served for
// androidx): collects the images and options and starts the preview activity with them.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {

    static final String KEY_IMAGES = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_FULLSCREEN = "isFullscreen";
    static final String KEY_TYPE = "type";

    /**
     * Number is the only type here; the library also has a dot indicator.
     */
    public enum IndicatorType {
        /** A "current/total" text over the images. */
        Number
    }

    private final Activity activity;
    private final Intent intent = new Intent();
    private Class<? extends Activity> target;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /** The activity to start: a subclass of GPreviewActivity. */
    public GPreviewBuilder to(Class<? extends Activity> target) {
        this.target = target;
        return this;
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> images) {
        intent.putParcelableArrayListExtra(KEY_IMAGES, new ArrayList<IThumbViewInfo>(images));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(KEY_POSITION, index);
        return this;
    }

    public GPreviewBuilder setFullscreen(boolean fullscreen) {
        intent.putExtra(KEY_FULLSCREEN, fullscreen);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    /**
     * Without a to() call the target stays null; the library then opens its own GPreviewActivity,
     * which is abstract here.
     */
    public void start() {
        intent.setClass(activity, target);
        activity.startActivity(intent);
    }
}
