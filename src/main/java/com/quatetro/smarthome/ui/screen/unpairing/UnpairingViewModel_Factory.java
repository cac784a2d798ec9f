/*
 * Builds UnpairingViewModel objects from the router data section, a use case listing devices for
 * the current location, a current-user use case and product flavor data. get() resolves all four
 * providers on each call and passes them to newInstance, so every get() produces a new view model.
 * newInstance takes already resolved values for callers that do not go through providers.
 */
package com.quatetro.smarthome.ui.screen.unpairing;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnpairingViewModel_Factory implements Factory<UnpairingViewModel> {
  private final Provider<DataSource.RouterSection> routerSectionProvider;

  /**
   * Holds the provider for GetAllDevicesForCurrentLocationUseCase even though its name says
   * getUIDevices.
   */
  private final Provider<GetAllDevicesForCurrentLocationUseCase> getUIDevicesUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserProvider;

  /**
   * Holds the provider for ProductFlavorDataProvider, passed last to the view model.
   */
  private final Provider<ProductFlavorDataProvider> dataProvider;

  public UnpairingViewModel_Factory(Provider<DataSource.RouterSection> routerSectionProvider,
      Provider<GetAllDevicesForCurrentLocationUseCase> getUIDevicesUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    this.routerSectionProvider = routerSectionProvider;
    this.getUIDevicesUseCaseProvider = getUIDevicesUseCaseProvider;
    this.getCurrentUserProvider = getCurrentUserProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public UnpairingViewModel get() {
    // Values are read in constructor order: router section, devices use case, current-user use
    // case, flavor data.
    return newInstance(routerSectionProvider.get(), getUIDevicesUseCaseProvider.get(), getCurrentUserProvider.get(), dataProvider.get());
  }

  public static UnpairingViewModel_Factory create(
      Provider<DataSource.RouterSection> routerSectionProvider,
      Provider<GetAllDevicesForCurrentLocationUseCase> getUIDevicesUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    return new UnpairingViewModel_Factory(routerSectionProvider, getUIDevicesUseCaseProvider, getCurrentUserProvider, dataProvider);
  }

  public static UnpairingViewModel newInstance(DataSource.RouterSection routerSection,
      GetAllDevicesForCurrentLocationUseCase getUIDevicesUseCase,
      GetCurrentUserUseCase getCurrentUser, ProductFlavorDataProvider dataProvider) {
    // Argument order must match the UnpairingViewModel constructor exactly.
    return new UnpairingViewModel(routerSection, getUIDevicesUseCase, getCurrentUser, dataProvider);
  }
}
