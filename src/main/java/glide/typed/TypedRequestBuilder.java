/*
 * Supplies a Glide request builder whose fluent calls return TypedRequestBuilder rather than the
 * base RequestBuilder. Methods the base class already has are overridden and cast the superclass
 * result back to this type. The option setters (cropping, caching, placeholders, transforms and
 * the rest) are handled here instead, by routing them through a RequestOptionsBuilder kept in the
 * inherited requestOptions field. The first setter on a builder that holds other options copies
 * them into a new RequestOptionsBuilder, and later setters find that instance and reuse it. Each
 * setter changes this builder and returns this, so a whole chain works on one object.
 */
package glide.typed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request builder that returns its own type from every chained call and keeps its
 * options as {@link RequestOptionsBuilder}, wrapping plain options when needed.
 */
public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Full constructor. It forwards the Glide instance, the owning request manager, the transcode
     * class and the context unchanged to RequestBuilder. TypedRequestManager.as creates every
     * builder through it.
     */
    public TypedRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClazz, @NonNull Context context) {
        super(glide, requestManager, transcodeClazz, context);
    }

    /**
     * Copy constructor that starts a builder for a new transcode class from an existing builder's
     * state. getDownloadOnlyRequest uses it to switch the result type to File.
     */
    public TypedRequestBuilder(@NonNull Class<TranscodeType> transcodeClazz,
            @NonNull RequestBuilder<?> other) {
        super(transcodeClazz, other);
    }

    /**
     * This override and the other cast-only overrides rely on the superclass returning this
     * instance. The runtime object is a TypedRequestBuilder, so the downcast succeeds and callers
     * keep the narrower type.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (TypedRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * The merge is left to the superclass. The setters below make no assumption about what type it
     * leaves in requestOptions; each one checks with instanceof on every call.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        return (TypedRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Pattern used by every option setter: if getMutableOptions already yields a
     * RequestOptionsBuilder, that object is cast and changed. Otherwise a new
     * RequestOptionsBuilder is created, the current requestOptions are copied into it with apply,
     * and then the setting is added. For example, centerCrop() followed by fitCenter() wraps once
     * on the first call and reuses the same RequestOptionsBuilder on the second.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> centerCrop() {
        // Writing the result back to requestOptions is what keeps it. When the else branch runs,
        // the new RequestOptionsBuilder is reachable only through this assignment.
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).centerCrop());
        return this;
    }

    /**
     * Same wrap-or-reuse step as centerCrop, ending in the RequestOptionsBuilder's centerInside
     * call.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> centerInside() {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).centerInside());
        return this;
    }

    /**
     * Same routing again, ending in circleCrop on the wrapped options.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> circleCrop() {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).circleCrop());
        return this;
    }

    /**
     * The cast holds as long as the superclass copy ultimately comes from Object.clone, which
     * keeps the runtime class TypedRequestBuilder.
     */
    @CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> clone() {
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * The wildcard lets any Class through at compile time, and the value is passed on without
     * checks.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> decode(@NonNull Class<?> format) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).decode(format));
        return this;
    }

    /**
     * Earlier options are not lost: in the else branch they are copied in with apply before
     * disallowHardwareConfig is added.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> disallowHardwareConfig() {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .disallowHardwareConfig());
        return this;
    }

    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull
                    DiskCacheStrategy diskCacheStrategy) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .diskCacheStrategy(diskCacheStrategy));
        return this;
    }

    /**
     * Takes no argument and follows the same single assignment back into requestOptions.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> dontAnimate() {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).dontAnimate());
        return this;
    }

    /**
     * Routed like the others, so dontTransform acts on the wrapped copy holding all earlier
     * settings.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> dontTransform() {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).dontTransform());
        return this;
    }

    /**
     * The DownsampleStrategy instance is passed through unchanged to the RequestOptionsBuilder.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> downsample(@NonNull
                    DownsampleStrategy downsampleStrategy) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .downsample(downsampleStrategy));
        return this;
    }

    /**
     * The CompressFormat is forwarded unchanged; no validation happens here.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> encodeFormat(@NonNull
                    Bitmap.CompressFormat format) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .encodeFormat(format));
        return this;
    }

    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100)
                    int quality) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .encodeQuality(quality));
        return this;
    }

    /**
     * Although the parameter is named placeholderId, the value goes to the RequestOptionsBuilder's
     * error overload, not to placeholder.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> error(@DrawableRes int placeholderId) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).error(placeholderId));
        return this;
    }

    /**
     * A null Drawable is allowed by the annotation and is passed on unchanged.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> error(@Nullable Drawable errorDrawable) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .error(errorDrawable));
        return this;
    }

    /**
     * Unlike the int and Drawable overloads, this overload does not touch requestOptions. The
     * superclass handles it, and the cast assumes the superclass returns this.
     */
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> error(@Nullable
                                            RequestBuilder<TranscodeType> errorBuilder) {
        return (TypedRequestBuilder<TranscodeType>) super.error(errorBuilder);
    }

    /**
     * Resource-id overload of fallback. The int goes through unchanged, in the same way as error
     * and placeholder.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> fallback(@DrawableRes int fallbackResourceId) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .fallback(fallbackResourceId));
        return this;
    }

    /**
     * Drawable overload. A null Drawable is accepted and forwarded.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> fallback(@Nullable Drawable fallbackDrawable) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .fallback(fallbackDrawable));
        return this;
    }

    /**
     * Same wrap-or-reuse step, ending in fitCenter.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> fitCenter() {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).fitCenter());
        return this;
    }

    /**
     * The DecodeFormat value is forwarded unchanged to the wrapped options.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).format(format));
        return this;
    }

    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).frame(
                                frameTimeMicros));
        return this;
    }

    /**
     * Builds a second builder typed for File from this one through the copy constructor, then adds
     * DOWNLOAD_ONLY_OPTIONS through the overridden apply. As a result the return value is already
     * a TypedRequestBuilder and needs no cast.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<File> getDownloadOnlyRequest() {
        return new TypedRequestBuilder<>(File.class, this).apply(
                RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Like addListener, this only narrows the superclass result. Which listener handling applies
     * is decided entirely by the superclass.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (TypedRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * Each load overload records the model through the superclass and narrows the return type.
     * None of them touches requestOptions here.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (TypedRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    /**
     * Drawable model. The overload and cast are identical in shape to the Bitmap one.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.load(drawable);
    }

    /**
     * Uri model, passed straight to the superclass.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (TypedRequestBuilder<TranscodeType>) super.load(uri);
    }

    /**
     * File model, passed straight to the superclass.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (TypedRequestBuilder<TranscodeType>) super.load(file);
    }

    /**
     * A boxed Integer selects this overload. A plain int argument also reaches it, through boxing,
     * because there is no int overload.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * Catch-all for models that match none of the more specific overloads. Java picks, for
     * example, the String overload for a String argument rather than this one.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (TypedRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Because String, File, Uri, byte[] and the other reference overloads are unrelated types, a
     * bare null literal is ambiguous and fails to compile. The caller must cast it to select one.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (TypedRequestBuilder<TranscodeType>) super.load(string);
    }

    /**
     * Marked deprecated, so callers receive a deprecation warning. Otherwise it casts like the
     * other load overloads.
     */
    @Deprecated
    @CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> load(@Nullable URL url) {
        return (TypedRequestBuilder<TranscodeType>) super.load(url);
    }

    /**
     * The byte array model is handed to the superclass, which decides what to do with it.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> load(@Nullable byte[] array) {
        return (TypedRequestBuilder<TranscodeType>) super.load(array);
    }

    /**
     * The boolean is forwarded as is. Passing false still goes through the wrap step and so still
     * stores a RequestOptionsBuilder.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .onlyRetrieveFromCache(onlyRetrieveFromCache));
        return this;
    }

    /**
     * The optional crop variants use the same routing as the required ones. Only the method called
     * on the RequestOptionsBuilder differs.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> optionalCenterCrop() {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .optionalCenterCrop());
        return this;
    }

    /**
     * Mirrors centerInside but calls optionalCenterInside.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> optionalCenterInside() {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .optionalCenterInside());
        return this;
    }

    /**
     * Mirrors circleCrop but calls optionalCircleCrop.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> optionalCircleCrop() {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).optionalCircleCrop());
        return this;
    }

    /**
     * Mirrors fitCenter but calls optionalFitCenter.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> optionalFitCenter() {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).optionalFitCenter());
        return this;
    }

    /**
     * Bitmap-only overload. The transformation object is forwarded unchanged.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> optionalTransform(@NonNull
                    Transformation<Bitmap> transformation) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .optionalTransform(transformation));
        return this;
    }

    /**
     * The type parameter T ties the class to the transformation. A Transformation<Bitmap> can
     * therefore only be paired with Bitmap.class at compile time.
     */
    @CheckResult
    @NonNull
    public <T> TypedRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<T> wellKnownType,
            @NonNull Transformation<T> transformation) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).optionalTransform(
                                wellKnownType, transformation));
        return this;
    }

    /**
     * The single-size overload forwards one int. How it is split into dimensions is left to the
     * RequestOptionsBuilder.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> override(int size) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).override(size));
        return this;
    }

    /**
     * Width and height are forwarded in this order. Neither value is checked here.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> override(int width, int height) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .override(width, height));
        return this;
    }

    /**
     * Resource-id placeholder. The int is forwarded unchanged.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> placeholder(@DrawableRes int placeholderId) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .placeholder(placeholderId));
        return this;
    }

    /**
     * Drawable placeholder. Null is accepted and forwarded.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .placeholder(placeholderDrawable));
        return this;
    }

    /**
     * The Priority enum value is passed through to the wrapped options.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).priority(priority));
        return this;
    }

    /**
     * The shared type parameter T makes the compiler reject a value whose type does not match the
     * Option.
     */
    @CheckResult
    @NonNull
    public <T> TypedRequestBuilder<TranscodeType> set(@NonNull Option<T> option, @NonNull T value) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).set(option, value));
        return this;
    }

    /**
     * The Key is forwarded unchanged.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .signature(signature));
        return this;
    }

    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1)
                    float sizeMultiplier) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .sizeMultiplier(sizeMultiplier));
        return this;
    }

    /**
     * The boolean is forwarded as is. Both true and false go through the wrap step.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .skipMemoryCache(skip));
        return this;
    }

    /**
     * A null theme is accepted and forwarded.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions)).theme(theme));
        return this;
    }

    /**
     * Unlike sizeMultiplier, this thumbnail overload is left to the superclass and does not pass
     * through the RequestOptionsBuilder wrapping.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Single thumbnail request, handled by the superclass. A null argument is allowed by the
     * annotation.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> thumbnail(@Nullable
                                            RequestBuilder<TranscodeType> thumbnailRequest) {
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final TypedRequestBuilder<TranscodeType> thumbnail(@Nullable
                    RequestBuilder<TranscodeType>... thumbnails) {
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(thumbnails);
    }

    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> timeout(@IntRange(from = 0) int timeoutMs) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .timeout(timeoutMs));
        return this;
    }

    /**
     * Required Bitmap transformation, routed through the RequestOptionsBuilder like the optional
     * variant.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> transform(@NonNull
                    Transformation<Bitmap> transformation) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .transform(transformation));
        return this;
    }

    /**
     * Generic overload. As with optionalTransform, T binds the class and the transformation to the
     * same resource type.
     */
    @CheckResult
    @NonNull
    public <T> TypedRequestBuilder<TranscodeType> transform(@NonNull Class<T> wellKnownType,
            @NonNull Transformation<T> transformation) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder()
                                .apply(this.requestOptions)).transform(wellKnownType, transformation));
        return this;
    }

    /**
     * The varargs array is forwarded whole. Zero arguments produce an empty array, which is passed
     * on as it is.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .transforms(transformations));
        return this;
    }

    /**
     * Because of the ? super TranscodeType bound, a builder for GifDrawable can take transition
     * options typed for Drawable, since GifDrawable is a Drawable.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (TypedRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * The toggle is forwarded unchanged through the same wrap-or-reuse step.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> useAnimationPool(boolean toggle) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .useAnimationPool(toggle));
        return this;
    }

    /**
     * Last option setter. Like every other setter, it stores the result back in requestOptions
     * before returning this.
     */
    @CheckResult
    @NonNull
    public TypedRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean toggle) {
        this.requestOptions =
                (((this.getMutableOptions() instanceof RequestOptionsBuilder)
                        ? (RequestOptionsBuilder) this.getMutableOptions()
                        : new RequestOptionsBuilder().apply(this.requestOptions))
                                .useUnlimitedSourceGeneratorsPool(toggle));
        return this;
    }

}
