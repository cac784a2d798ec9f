/*
 * Supplies a LibVLC instance to the Dagger graph. On each get() call it asks the injected Context
 * provider for a Context and hands it to VLCModule's provideLibVlc$app_quatetroRelease method,
 * whose result must be non-null.
 */
package com.quatetro.smarthome.di.module.video;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.videolan.libvlc.LibVLC;

public final class VLCModule_ProvideLibVlc$app_quatetroReleaseFactory implements Factory<LibVLC> {
  private final VLCModule module;

  private final Provider<Context> contextProvider;

  public VLCModule_ProvideLibVlc$app_quatetroReleaseFactory(VLCModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LibVLC get() {
    // The Context is resolved lazily here rather than at construction, so no Context is fetched
    // until a LibVLC is requested.
    return provideLibVlc$app_quatetroRelease(module, contextProvider.get());
  }

  public static VLCModule_ProvideLibVlc$app_quatetroReleaseFactory create(VLCModule module,
      Provider<Context> contextProvider) {
    return new VLCModule_ProvideLibVlc$app_quatetroReleaseFactory(module, contextProvider);
  }

  public static LibVLC provideLibVlc$app_quatetroRelease(VLCModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLibVlc$app_quatetroRelease(context));
  }
}
