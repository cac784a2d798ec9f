/*
 * Supplies ScenarioDao to the injection graph; each get() fetches a DaoProvider from its Provider
 * and lets DaoModule.provideScenarioDao derive the access object from it.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.DaoProvider;
import com.quatetro.data.local.database.dao.ScenarioDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideScenarioDaoFactory implements Factory<ScenarioDao> {
  private final DaoModule module;

  private final Provider<DaoProvider> providerProvider;

  public DaoModule_ProvideScenarioDaoFactory(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ScenarioDao get() {
    return provideScenarioDao(module, providerProvider.get());
  }

  public static DaoModule_ProvideScenarioDaoFactory create(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    return new DaoModule_ProvideScenarioDaoFactory(module, providerProvider);
  }

  public static ScenarioDao provideScenarioDao(DaoModule instance, DaoProvider provider) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
    // consumers of ScenarioDao can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideScenarioDao(provider));
  }
}
