/*
 * Supplies EventDao for injection by resolving a DaoProvider and passing it to
 * DaoModule.providesNotificationEventDao; the object produced is null-checked before it is
 * returned.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.DaoProvider;
import com.quatetro.data.local.database.dao.EventDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvidesNotificationEventDaoFactory implements Factory<EventDao> {
  private final DaoModule module;

  private final Provider<DaoProvider> providerProvider;

  public DaoModule_ProvidesNotificationEventDaoFactory(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public EventDao get() {
    // No caching happens here; each get() resolves DaoProvider again and calls the module method
    // anew, so any reuse of one EventDao depends on how this factory is held by the graph.
    return providesNotificationEventDao(module, providerProvider.get());
  }

  public static DaoModule_ProvidesNotificationEventDaoFactory create(DaoModule module,
      Provider<DaoProvider> providerProvider) {
    return new DaoModule_ProvidesNotificationEventDaoFactory(module, providerProvider);
  }

  public static EventDao providesNotificationEventDao(DaoModule instance,
      DaoProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationEventDao(provider));
  }
}
