/*
 * Makes a Glide request manager hand out TypedRequestBuilder instances. The as method constructs
 * TypedRequestBuilder directly. The other factory methods (asBitmap, asGif, load, download and the
 * rest) call the superclass and cast its result, which works only while the superclass obtains its
 * builders through as. The default-option methods return this narrowed manager type, and
 * setRequestOptions wraps incoming options in a RequestOptionsBuilder before storing them.
 */
package glide.typed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out {@link TypedRequestBuilder} instances.
 */
public class TypedRequestManager extends RequestManager {

    /**
     * Passes the Glide instance, lifecycle, tree node and context straight to RequestManager and
     * adds no state of its own.
     */
    public TypedRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The cast assumes the superclass returns this manager.
     */
    @NonNull
    @Override
    public TypedRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (TypedRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * The only place in this file where a builder is created. It uses the inherited glide and
     * context fields and passes this manager as the owner.
     */
    @CheckResult
    @NonNull
    @Override
    public <ResourceType> TypedRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new TypedRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * The as* overrides only narrow the type. The cast succeeds only if the superclass builds the
     * result through the overridden as method.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Bitmap> asBitmap() {
        return (TypedRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Drawable> asDrawable() {
        return (TypedRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<File> asFile() {
        return (TypedRequestBuilder<File>) super.asFile();
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<GifDrawable> asGif() {
        return (TypedRequestBuilder<GifDrawable>) super.asGif();
    }

    /**
     * Same reliance on the superclass building the result through as, here for a File-typed
     * builder.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<File> download(@Nullable Object model) {
        return (TypedRequestBuilder<File>) super.download(model);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<File> downloadOnly() {
        return (TypedRequestBuilder<File>) super.downloadOnly();
    }

    /**
     * Each load overload returns a Drawable-typed builder. The cast depends on the superclass
     * reaching as for its builder.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (TypedRequestBuilder<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (TypedRequestBuilder<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable File file) {
        return (TypedRequestBuilder<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (TypedRequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable Object model) {
        return (TypedRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable String string) {
        return (TypedRequestBuilder<Drawable>) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable URL url) {
        return (TypedRequestBuilder<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable byte[] array) {
        return (TypedRequestBuilder<Drawable>) super.load(array);
    }

    /**
     * Cast-only override. Wrapping, if any, happens in setRequestOptions.
     */
    @NonNull
    @Override
    public TypedRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (TypedRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    // Plain options are wrapped so builders can keep chaining on RequestOptionsBuilder.
    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // A plain RequestOptions, for example one carrying only a placeholder, is copied into a
        // new RequestOptionsBuilder through apply. An argument that is already a
        // RequestOptionsBuilder is stored as is, without a copy.
        super.setRequestOptions((
                toSet instanceof RequestOptionsBuilder
                        ? toSet
                        : new RequestOptionsBuilder().apply(toSet)
        ));
    }

}
