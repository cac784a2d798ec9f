/*
 * Supplies a StreamController to the Dagger graph. On every get() it resolves a Context and a
 * LocalDataVideoInteractor from their providers and hands both to
 * CameraModule.provideStreamController. Nothing is kept between calls, so each get() reaches the
 * module method again.
 */
package com.quatetro.smarthome.di.module.camera;

import android.content.Context;

import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController;
import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_ProvideStreamControllerFactory implements Factory<StreamController> {
  private final CameraModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalDataVideoInteractor> localeDataInteractorProvider;

  public CameraModule_ProvideStreamControllerFactory(
      CameraModule module,
      Provider<Context> contextProvider,
      Provider<LocalDataVideoInteractor> localeDataInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localeDataInteractorProvider = localeDataInteractorProvider;
  }

  @Override
  public StreamController get() {
    // Both providers are queried on each call, the context first and then the interactor, so any
    // reuse of instances depends on how those providers are scoped, not on this factory.
    return provideStreamController(module, contextProvider.get(), localeDataInteractorProvider.get());
  }

  public static CameraModule_ProvideStreamControllerFactory create(
      CameraModule module,
      Provider<Context> contextProvider,
      Provider<LocalDataVideoInteractor> localeDataInteractorProvider) {
    return new CameraModule_ProvideStreamControllerFactory(module, contextProvider, localeDataInteractorProvider);
  }

  public static StreamController provideStreamController(CameraModule instance, Context context,
      LocalDataVideoInteractor localeDataInteractor) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than letting null reach the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamController(context, localeDataInteractor));
  }
}
