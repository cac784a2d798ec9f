/*
 * Wires FilterModule.provideFilterManager into Dagger's Factory interface. The factory keeps the
 * module plus five providers: a rules factory, the current-location use case, the flavor data
 * provider, the scenarios UI use case and the use case that lists devices for the current
 * location. On each get() it resolves all five in that order and forwards them to the static
 * provideFilterManager, which calls the module method and rejects a null result with
 * checkNotNullFromProvides. Nothing is cached here, so whether a shared FilterManager comes back
 * depends on the module and on the providers passed to create().
 */
package com.quatetro.smarthome.di.module;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.contract.filter.FilterManager;
import com.quatetro.domain.contract.filter.FilterRulesFactory;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterModule_ProvideFilterManagerFactory implements Factory<FilterManager> {
  private final FilterModule module;

  private final Provider<FilterRulesFactory> rulesFactoryProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  private final Provider<ProductFlavorDataProvider> productFlavorDataProvider;

  /**
   * Supplies the GetScenariosUIUseCase passed as the fourth argument to the module method.
   */
  private final Provider<GetScenariosUIUseCase> getListOfSimpleProvider;

  /**
   * Supplies the GetAllDevicesForCurrentLocationUseCase, the last argument to the module method.
   */
  private final Provider<GetAllDevicesForCurrentLocationUseCase> getUiDevicesProvider;

  public FilterModule_ProvideFilterManagerFactory(FilterModule module,
      Provider<FilterRulesFactory> rulesFactoryProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider,
      Provider<GetScenariosUIUseCase> getListOfSimpleProvider,
      Provider<GetAllDevicesForCurrentLocationUseCase> getUiDevicesProvider) {
    this.module = module;
    this.rulesFactoryProvider = rulesFactoryProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.productFlavorDataProvider = productFlavorDataProvider;
    this.getListOfSimpleProvider = getListOfSimpleProvider;
    this.getUiDevicesProvider = getUiDevicesProvider;
  }

  @Override 
  public FilterManager get() {
    // Arguments are evaluated left to right, so the rules factory is resolved first and the device
    // use case last; every call resolves all five again, even if only one of them changed.
    return provideFilterManager(module, rulesFactoryProvider.get(), getCurrentLocationProvider.get(), productFlavorDataProvider.get(), getListOfSimpleProvider.get(), getUiDevicesProvider.get());
  }

  public static FilterModule_ProvideFilterManagerFactory create(FilterModule module,
      Provider<FilterRulesFactory> rulesFactoryProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider,
      Provider<GetScenariosUIUseCase> getListOfSimpleProvider,
      Provider<GetAllDevicesForCurrentLocationUseCase> getUiDevicesProvider) {
    return new FilterModule_ProvideFilterManagerFactory(module, rulesFactoryProvider, getCurrentLocationProvider, productFlavorDataProvider, getListOfSimpleProvider, getUiDevicesProvider);
  }

  public static FilterManager provideFilterManager(FilterModule instance,
      FilterRulesFactory rulesFactory, GetCurrentLocationUseCase getCurrentLocationUseCase,
      ProductFlavorDataProvider productFlavorDataProvider, GetScenariosUIUseCase getScenariosUIUseCase,
      GetAllDevicesForCurrentLocationUseCase getAllDevicesForCurrentLocationUseCase) {
    // A null return from the module method throws here, so a module that yields no FilterManager
    // fails when it is injected rather than later, at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterManager(rulesFactory, getCurrentLocationUseCase, productFlavorDataProvider, getScenariosUIUseCase, getAllDevicesForCurrentLocationUseCase));
  }
}
