/*
 * Builds a DaoProvider, the type the other DaoModule factories in this package take as input, from
 * an Android Context obtained through its provider and passed to DaoModule.providesAppDatabase.
 */
package com.quatetro.smarthome.di.module.data;

import android.content.Context;

import com.quatetro.data.local.database.DaoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvidesAppDatabaseFactory implements Factory<DaoProvider> {
  private final DaoModule module;

  private final Provider<Context> contextProvider;

  public DaoModule_ProvidesAppDatabaseFactory(DaoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaoProvider get() {
    return providesAppDatabase(module, contextProvider.get());
  }

  public static DaoModule_ProvidesAppDatabaseFactory create(DaoModule module,
      Provider<Context> contextProvider) {
    return new DaoModule_ProvidesAppDatabaseFactory(module, contextProvider);
  }

  public static DaoProvider providesAppDatabase(DaoModule instance, Context context) {
    // If the module returns null, NullPointerException is thrown here, so a missing database
    // holder fails at injection rather than at first DAO access.
    return Preconditions.checkNotNullFromProvides(instance.providesAppDatabase(context));
  }
}
