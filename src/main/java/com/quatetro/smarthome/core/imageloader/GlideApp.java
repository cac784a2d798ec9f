/*
 * Wraps Glide.with so callers get GlideRequests, with its GlideOptions-aware methods, without
 * casting it themselves. The class holds no state and can't be instantiated.
 */
package com.quatetro.smarthome.core.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The generated API's entry point: requests made through it are GlideRequests, built by the
 * request manager factory that GeneratedAppGlideModuleImpl registers.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
