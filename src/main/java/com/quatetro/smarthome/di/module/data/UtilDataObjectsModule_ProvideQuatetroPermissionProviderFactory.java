/*
 * Binds the PermissionProvider abstraction to QuatetroPermissionProvider. create() only stores the
 * module and provider. Later, get() resolves the implementation, hands it to the module's
 * provideQuatetroPermissionProvider and returns the result.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.domain.contract.permission.PermissionProvider;
import com.quatetro.smarthome.core.permission.QuatetroPermissionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PermissionProvider by handing a QuatetroPermissionProvider to the module's method.
 * Whether callers share one instance is decided by implProvider's scoping.
 */
public final class UtilDataObjectsModule_ProvideQuatetroPermissionProviderFactory implements Factory<PermissionProvider> {
  private final UtilDataObjectsModule module;

  /**
   * Holding a Provider rather than an instance puts off creating the implementation until the
   * first get().
   */
  private final Provider<QuatetroPermissionProvider> implProvider;

  public UtilDataObjectsModule_ProvideQuatetroPermissionProviderFactory(UtilDataObjectsModule module,
      Provider<QuatetroPermissionProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PermissionProvider get() {
    return provideQuatetroPermissionProvider(module, implProvider.get());
  }

  public static UtilDataObjectsModule_ProvideQuatetroPermissionProviderFactory create(UtilDataObjectsModule module,
      Provider<QuatetroPermissionProvider> implProvider) {
    return new UtilDataObjectsModule_ProvideQuatetroPermissionProviderFactory(module, implProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so a
   * missing permission provider fails at resolution rather than at a later use.
   */
  public static PermissionProvider provideQuatetroPermissionProvider(UtilDataObjectsModule instance,
      QuatetroPermissionProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuatetroPermissionProvider(impl));
  }
}
