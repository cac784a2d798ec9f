/*
 * Exposes FilterModule.provideFilterRulesFactory as a Dagger Factory. It holds the module and two
 * providers, one for the current-location use case and one for the device-list use case. get()
 * resolves both and passes them to the static provideFilterRulesFactory, which calls the module
 * and throws if it returns null. The FilterRulesFactory it yields has the type that
 * FilterModule_ProvideFilterManagerFactory resolves through its rulesFactoryProvider.
 */
package com.quatetro.smarthome.di.module;

import com.quatetro.domain.contract.filter.FilterRulesFactory;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterModule_ProvideFilterRulesFactoryFactory implements Factory<FilterRulesFactory> {
  private final FilterModule module;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  private final Provider<GetAllDevicesForCurrentLocationUseCase> getUiDevicesProvider;

  public FilterModule_ProvideFilterRulesFactoryFactory(FilterModule module,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<GetAllDevicesForCurrentLocationUseCase> getUiDevicesProvider) {
    this.module = module;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.getUiDevicesProvider = getUiDevicesProvider;
  }

  @Override 
  public FilterRulesFactory get() {
    // Location is resolved before devices, and the module is called again on every get(); no
    // result is kept.
    return provideFilterRulesFactory(module, getCurrentLocationProvider.get(), getUiDevicesProvider.get());
  }

  public static FilterModule_ProvideFilterRulesFactoryFactory create(FilterModule module,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<GetAllDevicesForCurrentLocationUseCase> getUiDevicesProvider) {
    return new FilterModule_ProvideFilterRulesFactoryFactory(module, getCurrentLocationProvider, getUiDevicesProvider);
  }

  public static FilterRulesFactory provideFilterRulesFactory(FilterModule instance,
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      GetAllDevicesForCurrentLocationUseCase getAllDevicesForCurrentLocationUseCase) {
    // The same null check as in the other module factories: a null FilterRulesFactory throws
    // instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterRulesFactory(getCurrentLocationUseCase, getAllDevicesForCurrentLocationUseCase));
  }
}
