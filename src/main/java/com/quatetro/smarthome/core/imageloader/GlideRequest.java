/*
 * Wraps Glide's RequestBuilder so that each fluent option, transformation, listener and load call
 * returns a GlideRequest of the same transcode type rather than the base builder, so callers can
 * chain calls without casting. Each override forwards to the parent and casts its result. The cast
 * holds because the parent returns this builder or a clone of it, and both keep the GlideRequest
 * class. Instances come from GlideRequests.as, and getDownloadOnlyRequest makes a File-typed copy.
 * The builder is mutable, so a shared base request should be cloned before it is changed.
 */
package com.quatetro.smarthome.core.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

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
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
	/**
	 * Copy constructor: takes the model and options of an existing builder but changes the result
	 * type, as getDownloadOnlyRequest does when it switches to File.
	 */
	GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
		super(transcodeClass, other);
	}
	/**
	 * GlideRequests.as uses this to start a fresh request tied to that manager and its context.
	 */
	GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * The override makes the download path yield a GlideRequest<File> instead of a plain builder.
	 * The copy keeps this request's model, and the parent's DOWNLOAD_ONLY_OPTIONS are then applied
	 * on top.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected GlideRequest<File> getDownloadOnlyRequest() {
		return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
	}

	/**
	 * Loads at a fraction of the target size, so 0.5 on a 200 by 100 view decodes at 100 by 50.
	 * Glide rejects values outside 0 to 1.
	 */
	public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
		return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
		return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
	}

	public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
		return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
	}

	/**
	 * When true, the request fails instead of fetching from the source if the image is not already
	 * cached.
	 */
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
		return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
	}

	/**
	 * The strategy decides whether source data, decoded results, both or neither are written to
	 * the disk cache.
	 */
	public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
	}

	public GlideRequest<TranscodeType> priority(Priority priority) {
		return (GlideRequest<TranscodeType>) super.priority(priority);
	}

	/**
	 * The placeholder shows while loading, the fallback when the model is null, and the error
	 * image when the load fails. Each has a Drawable form and a resource-id form.
	 */
	public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.placeholder(drawable);
	}

	public GlideRequest<TranscodeType> placeholder(int resourceId) {
		return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
	}

	public GlideRequest<TranscodeType> fallback(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.fallback(drawable);
	}

	public GlideRequest<TranscodeType> fallback(int resourceId) {
		return (GlideRequest<TranscodeType>) super.fallback(resourceId);
	}

	public GlideRequest<TranscodeType> error(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.error(drawable);
	}

	public GlideRequest<TranscodeType> error(int resourceId) {
		return (GlideRequest<TranscodeType>) super.error(resourceId);
	}

	public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
		return (GlideRequest<TranscodeType>) super.theme(theme);
	}

	public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
		return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
	}

	public GlideRequest<TranscodeType> override(int width, int height) {
		return (GlideRequest<TranscodeType>) super.override(width, height);
	}

	/**
	 * Same as override(size, size): it forces a square target whatever the view's measured size.
	 */
	public GlideRequest<TranscodeType> override(int size) {
		return (GlideRequest<TranscodeType>) super.override(size);
	}

	/**
	 * Mixed into the cache key, so changing it makes earlier cached results miss.
	 */
	public GlideRequest<TranscodeType> signature(Key signature) {
		return (GlideRequest<TranscodeType>) super.signature(signature);
	}

	/**
	 * The type parameter Y ties the value to its option, so a value of the wrong type fails at
	 * compile time.
	 */
	public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y y) {
		return (GlideRequest<TranscodeType>) super.set(option, y);
	}

	public GlideRequest<TranscodeType> decode(Class<?> clazz) {
		return (GlideRequest<TranscodeType>) super.decode(clazz);
	}

	public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat compressFormat) {
		return (GlideRequest<TranscodeType>) super.encodeFormat(compressFormat);
	}

	public GlideRequest<TranscodeType> encodeQuality(int quality) {
		return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
	}

	public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
		return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
	}

	public GlideRequest<TranscodeType> format(DecodeFormat format) {
		return (GlideRequest<TranscodeType>) super.format(format);
	}

	public GlideRequest<TranscodeType> disallowHardwareConfig() {
		return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
	}

	public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.downsample(strategy);
	}

	public GlideRequest<TranscodeType> timeout(int timeoutMs) {
		return (GlideRequest<TranscodeType>) super.timeout(timeoutMs);
	}

	/**
	 * Optional variants apply only when a transformation exists for the decoded resource type and
	 * skip it otherwise. The plain variants, such as centerCrop, require one.
	 */
	public GlideRequest<TranscodeType> optionalCenterCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
	}

	public GlideRequest<TranscodeType> centerCrop() {
		return (GlideRequest<TranscodeType>) super.centerCrop();
	}

	public GlideRequest<TranscodeType> optionalFitCenter() {
		return (GlideRequest<TranscodeType>) super.optionalFitCenter();
	}

	public GlideRequest<TranscodeType> fitCenter() {
		return (GlideRequest<TranscodeType>) super.fitCenter();
	}

	public GlideRequest<TranscodeType> optionalCenterInside() {
		return (GlideRequest<TranscodeType>) super.optionalCenterInside();
	}

	public GlideRequest<TranscodeType> centerInside() {
		return (GlideRequest<TranscodeType>) super.centerInside();
	}

	public GlideRequest<TranscodeType> optionalCircleCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
	}

	public GlideRequest<TranscodeType> circleCrop() {
		return (GlideRequest<TranscodeType>) super.circleCrop();
	}

	public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(transformation);
	}

	/**
	 * Several transformations are applied in the given order, each working on the output of the
	 * previous one.
	 */
	public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transform(transformations);
	}

	@Deprecated
	public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transforms(transformations);
	}

	public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
	}

	public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> clazz, Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
	}

	public <Y> GlideRequest<TranscodeType> transform(Class<Y> clazz, Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
	}

	/**
	 * Clears transformations set earlier, for example ones merged in from default options.
	 */
	public GlideRequest<TranscodeType> dontTransform() {
		return (GlideRequest<TranscodeType>) super.dontTransform();
	}

	public GlideRequest<TranscodeType> dontAnimate() {
		return (GlideRequest<TranscodeType>) super.dontAnimate();
	}

	/**
	 * Merges the given options into this request, and values set in other take precedence over
	 * those already here.
	 */
	public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> other) {
		return (GlideRequest<TranscodeType>) super.apply(other);
	}

	public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options) {
		return (GlideRequest<TranscodeType>) super.transition(options);
	}

	/**
	 * listener replaces every listener already on the request, while addListener appends one, so
	 * call listener before addListener when combining them.
	 */
	public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
		return (GlideRequest<TranscodeType>) super.listener(requestListener);
	}

	public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
		return (GlideRequest<TranscodeType>) super.addListener(requestListener);
	}

	/**
	 * Starts this separate request only when the primary one fails, unlike error(Drawable), which
	 * only shows an image.
	 */
	public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
		return (GlideRequest<TranscodeType>) super.error(errorBuilder);
	}

	/**
	 * Thumbnail requests run alongside the main load and are shown until it finishes. The float
	 * form reuses this request at that fraction of the size.
	 */
	public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbRequestBuilder) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbRequestBuilder);
	}

	public final GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbRequests) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbRequests);
	}

	public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
		return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
	}

	/**
	 * Sets the model to load. A null model shows the fallback drawable if one is set, and
	 * otherwise the error one.
	 */
	public GlideRequest<TranscodeType> load(Object model) {
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	public GlideRequest<TranscodeType> load(Bitmap bitmap) {
		return (GlideRequest<TranscodeType>) super.load(bitmap);
	}

	public GlideRequest<TranscodeType> load(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.load(drawable);
	}

	public GlideRequest<TranscodeType> load(String string) {
		return (GlideRequest<TranscodeType>) super.load(string);
	}

	public GlideRequest<TranscodeType> load(Uri uri) {
		return (GlideRequest<TranscodeType>) super.load(uri);
	}

	public GlideRequest<TranscodeType> load(File file) {
		return (GlideRequest<TranscodeType>) super.load(file);
	}

	public GlideRequest<TranscodeType> load(Integer resourceId) {
		return (GlideRequest<TranscodeType>) super.load(resourceId);
	}

	@Deprecated
	public GlideRequest<TranscodeType> load(URL url) {
		return (GlideRequest<TranscodeType>) super.load(url);
	}

	public GlideRequest<TranscodeType> load(byte[] model) {
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	/**
	 * Returns an independent copy, so options changed on the copy do not change this request. Use
	 * it to reuse a configured base request.
	 */
	public GlideRequest<TranscodeType> clone() {
		return (GlideRequest<TranscodeType>) super.clone();
	}
}
