/*
 * Creates SirenViewModel instances from four providers: a device-lookup use case, the history and
 * router sections of DataSource, and a mapper from impact events to UI history events. The get
 * method resolves all four and passes them to newInstance, which calls the SirenViewModel
 * constructor. The create method builds the factory from the same providers.
 */
package com.quatetro.smarthome.ui.screen.main.device.sheets;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase;
import com.quatetro.smarthome.models.mapper.ImpactEventToUIHistoryEventMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SirenViewModel_Factory implements Factory<SirenViewModel> {
  private final Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdProvider;

  private final Provider<DataSource.HistorySection> historySectionProvider;

  private final Provider<ImpactEventToUIHistoryEventMapper> mapperProvider;

  private final Provider<DataSource.RouterSection> routerSectionProvider;

  public SirenViewModel_Factory(Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdProvider,
      Provider<DataSource.HistorySection> historySectionProvider,
      Provider<ImpactEventToUIHistoryEventMapper> mapperProvider,
      Provider<DataSource.RouterSection> routerSectionProvider) {
    this.getDeviceByDeviceIdProvider = getDeviceByDeviceIdProvider;
    this.historySectionProvider = historySectionProvider;
    this.mapperProvider = mapperProvider;
    this.routerSectionProvider = routerSectionProvider;
  }

  @Override
  public SirenViewModel get() {
    // The providers are resolved in parameter order on each call, and the results go straight to
    // newInstance. As a result, every call yields a new SirenViewModel built from freshly
    // requested dependencies.
    return newInstance(getDeviceByDeviceIdProvider.get(), historySectionProvider.get(), mapperProvider.get(), routerSectionProvider.get());
  }

  public static SirenViewModel_Factory create(
      Provider<GetDeviceByDeviceIdUseCase> getDeviceByDeviceIdProvider,
      Provider<DataSource.HistorySection> historySectionProvider,
      Provider<ImpactEventToUIHistoryEventMapper> mapperProvider,
      Provider<DataSource.RouterSection> routerSectionProvider) {
    return new SirenViewModel_Factory(getDeviceByDeviceIdProvider, historySectionProvider, mapperProvider, routerSectionProvider);
  }

  /**
   * The argument order must match the SirenViewModel constructor: device lookup, history section,
   * mapper, then router section. This lets callers that already hold resolved dependencies bypass
   * the providers.
   */
  public static SirenViewModel newInstance(
      GetDeviceByDeviceIdUseCase getDeviceByDeviceIdUseCase,
      DataSource.HistorySection historySection, ImpactEventToUIHistoryEventMapper mapper,
      DataSource.RouterSection routerSection) {
    return new SirenViewModel(getDeviceByDeviceIdUseCase, historySection, mapper, routerSection);
  }
}
