/*
 * Builds SchedulerProviderImpl for Dagger with no dependencies. create returns one shared factory,
 * held lazily in InstanceHolder, yet get makes a new SchedulerProviderImpl on every call.
 */
package com.quatetro.smarthome.core.scheduler;

import dagger.internal.Factory;

public final class SchedulerProviderImpl_Factory implements Factory<SchedulerProviderImpl> {
  @Override
  public SchedulerProviderImpl get() {
    return newInstance();
  }

  public static SchedulerProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulerProviderImpl newInstance() {
    return new SchedulerProviderImpl();
  }

  private static final class InstanceHolder {
    private static final SchedulerProviderImpl_Factory INSTANCE = new SchedulerProviderImpl_Factory();
  }
}
