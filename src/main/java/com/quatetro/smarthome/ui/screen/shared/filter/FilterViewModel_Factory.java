/*
 * Creates FilterViewModel from a FilterManager provider. get resolves the provider on each call,
 * and newInstance passes the manager straight to the constructor; create does the same job as the
 * public constructor.
 */
package com.quatetro.smarthome.ui.screen.shared.filter;

import com.quatetro.domain.contract.filter.FilterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<FilterManager> filterManagerProvider;

  public FilterViewModel_Factory(Provider<FilterManager> filterManagerProvider) {
    this.filterManagerProvider = filterManagerProvider;
  }

  @Override
  public FilterViewModel get() {
    return newInstance(filterManagerProvider.get());
  }

  public static FilterViewModel_Factory create(Provider<FilterManager> filterManagerProvider) {
    return new FilterViewModel_Factory(filterManagerProvider);
  }

  public static FilterViewModel newInstance(FilterManager filterManager) {
    return new FilterViewModel(filterManager);
  }
}
