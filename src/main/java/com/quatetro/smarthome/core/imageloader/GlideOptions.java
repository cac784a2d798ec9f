/*
 * Keeps chained option calls typed as GlideOptions. apply merges the given options in through
 * RequestOptions, then casts the result back so chaining keeps the subtype.
 */
package com.quatetro.smarthome.core.imageloader;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The generated API's RequestOptions, which GlideRequests stores in place of plain ones.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }
}
