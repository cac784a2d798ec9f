/*
 * Builds StubViewModel objects, which take no dependencies, so each get() returns a new view model
 * from the no-argument constructor.
 */
package com.quatetro.smarthome.common.mvvm;

import dagger.internal.Factory;

public final class StubViewModel_Factory implements Factory<StubViewModel> {
  @Override
  public StubViewModel get() {
    return newInstance();
  }

  public static StubViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StubViewModel newInstance() {
    return new StubViewModel();
  }

  /**
   * The holder class is initialized on first use, so the single shared factory is created once,
   * when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final StubViewModel_Factory INSTANCE = new StubViewModel_Factory();
  }
}
