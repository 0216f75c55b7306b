// Stand-in for MVPArms' ImageLoader: the app only passes it around (AppComponent -> presenters'
// mImageLoader) and calls none of its members.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
