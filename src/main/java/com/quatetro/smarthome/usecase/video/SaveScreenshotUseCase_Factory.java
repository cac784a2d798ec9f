/*
 * Supplies SaveScreenshotUseCase instances to dependency injection from a Context provider.
 */
package com.quatetro.smarthome.usecase.video;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveScreenshotUseCase_Factory implements Factory<SaveScreenshotUseCase> {
  private final Provider<Context> contextProvider;

  public SaveScreenshotUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveScreenshotUseCase get() {
    // Each call builds a new use case from whatever Context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static SaveScreenshotUseCase_Factory create(Provider<Context> contextProvider) {
    return new SaveScreenshotUseCase_Factory(contextProvider);
  }

  public static SaveScreenshotUseCase newInstance(Context context) {
    return new SaveScreenshotUseCase(context);
  }
}
