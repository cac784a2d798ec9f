/*
 * Extends Glide's RequestManager so the requests it creates are GlideRequests, which gives callers
 * the app's typed builder from asBitmap, load, download and the rest. as() is the one place where
 * new builders are made, and the casts in the other methods depend on it. setRequestOptions makes
 * sure the default options the manager holds are GlideOptions.
 */
package com.quatetro.smarthome.core.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

	public GlideRequests(Glide glide, Lifecycle lifecycle,
			RequestManagerTreeNode treeNode, Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	/**
	 * The parent's typed entry points build through this method, so returning a GlideRequest here
	 * is what makes the casts below succeed.
	 */
	@Override
	public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
		return new GlideRequest<>(glide, this, resourceClass, context);
	}

	public GlideRequest<Bitmap> asBitmap() {
		return (GlideRequest<Bitmap>) super.asBitmap();
	}

	public GlideRequest<GifDrawable> asGif() {
		return (GlideRequest<GifDrawable>) super.asGif();
	}

	public GlideRequest<Drawable> asDrawable() {
		return (GlideRequest<Drawable>) super.asDrawable();
	}

	/**
	 * The load overloads default to Drawable output. Call asBitmap or asFile first to get another
	 * type.
	 */
	public GlideRequest<Drawable> load(Bitmap bitmap) {
		return (GlideRequest<Drawable>) super.load(bitmap);
	}

	public GlideRequest<Drawable> load(Drawable drawable) {
		return (GlideRequest<Drawable>) super.load(drawable);
	}

	public GlideRequest<Drawable> load(String string) {
		return (GlideRequest<Drawable>) super.load(string);
	}

	public GlideRequest<Drawable> load(Uri uri) {
		return (GlideRequest<Drawable>) super.load(uri);
	}

	public GlideRequest<Drawable> load(File file) {
		return (GlideRequest<Drawable>) super.load(file);
	}

	public GlideRequest<Drawable> load(Integer resourceId) {
		return (GlideRequest<Drawable>) super.load(resourceId);
	}

	@Deprecated
	public GlideRequest<Drawable> load(URL url) {
		return (GlideRequest<Drawable>) super.load(url);
	}

	public GlideRequest<Drawable> load(byte[] model) {
		return (GlideRequest<Drawable>) super.load(model);
	}

	public GlideRequest<Drawable> load(Object model) {
		return (GlideRequest<Drawable>) super.load(model);
	}

	public GlideRequest<File> downloadOnly() {
		return (GlideRequest<File>) super.downloadOnly();
	}

	/**
	 * Equivalent to downloadOnly().load(model): it fetches the model into the disk cache and
	 * yields its File.
	 */
	public GlideRequest<File> download(Object model) {
		return (GlideRequest<File>) super.download(model);
	}

	public GlideRequest<File> asFile() {
		return (GlideRequest<File>) super.asFile();
	}

	/**
	 * Keeps the stored options a GlideOptions. Plain RequestOptions are copied onto a new
	 * GlideOptions with apply, while a GlideOptions is stored as passed.
	 */
	protected void setRequestOptions(RequestOptions toSet) {
		if (toSet instanceof GlideOptions) {
			super.setRequestOptions(toSet);
		} else {
			super.setRequestOptions(new GlideOptions().apply(toSet));
		}
	}

	/**
	 * Synchronized because the default options are shared by every later request from this manager
	 * and may be changed from other threads. apply merges new options into the defaults, while set
	 * replaces them.
	 */
	public synchronized GlideRequests applyDefaultRequestOptions(
			RequestOptions requestOptions) {
		return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
	}

	public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
		return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
	}

	/**
	 * The listener is added to each request this manager starts.
	 */
	public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
		return (GlideRequests) super.addDefaultRequestListener(requestListener);
	}
}
