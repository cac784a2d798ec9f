/*
 * Builds DevicesViewModel instances for Dagger from seven collaborators: a location refresh use
 * case, getter and setter use cases for the compact view and for device sorting, a device
 * interactors provider, and product-flavor data. The constructor or the static create method
 * stores seven providers. get reads each of them on every call and passes the values to
 * newInstance, which calls the view model's constructor. As a result, each get returns a distinct
 * view model, while the collaborators it receives are whatever the providers yield at that moment.
 */
package com.quatetro.smarthome.ui.screen.main.device;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase;
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase;
import com.quatetro.domain.usecase.settings.GetDevicesSortingUseCase;
import com.quatetro.domain.usecase.settings.SetCompactViewUseCase;
import com.quatetro.domain.usecase.settings.SetDevicesSortingUseCase;
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesViewModel_Factory implements Factory<DevicesViewModel> {
  /**
   * All seven fields are final and set only in the constructor, so one factory always draws from
   * the same providers.
   */
  private final Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider;

  private final Provider<SetCompactViewUseCase> setCompactViewUseCaseProvider;

  private final Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider;

  private final Provider<GetDevicesSortingUseCase> getDevicesSortingUseCaseProvider;

  private final Provider<SetDevicesSortingUseCase> setDevicesSortingUseCaseProvider;

  /**
   * A Provider of DeviceInteractorsProvider: get yields the interactors provider object, and the
   * view model receives it unchanged.
   */
  private final Provider<DeviceInteractorsProvider> deviceInteractorsProvider;

  private final Provider<ProductFlavorDataProvider> productFlavorDataProvider;

  public DevicesViewModel_Factory(Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider,
      Provider<SetCompactViewUseCase> setCompactViewUseCaseProvider,
      Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider,
      Provider<GetDevicesSortingUseCase> getDevicesSortingUseCaseProvider,
      Provider<SetDevicesSortingUseCase> setDevicesSortingUseCaseProvider,
      Provider<DeviceInteractorsProvider> deviceInteractorsProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    this.refreshLocationsUseCaseProvider = refreshLocationsUseCaseProvider;
    this.setCompactViewUseCaseProvider = setCompactViewUseCaseProvider;
    this.getCompactViewUseCaseProvider = getCompactViewUseCaseProvider;
    this.getDevicesSortingUseCaseProvider = getDevicesSortingUseCaseProvider;
    this.setDevicesSortingUseCaseProvider = setDevicesSortingUseCaseProvider;
    this.deviceInteractorsProvider = deviceInteractorsProvider;
    this.productFlavorDataProvider = productFlavorDataProvider;
  }

  @Override
  public DevicesViewModel get() {
    // Arguments follow the constructor's order: refresh, set compact, get compact, get sorting,
    // set sorting, interactors, flavor data. The compact-view pair lists the setter before the
    // getter, while the sorting pair lists the getter before the setter.
    return newInstance(refreshLocationsUseCaseProvider.get(), setCompactViewUseCaseProvider.get(), getCompactViewUseCaseProvider.get(), getDevicesSortingUseCaseProvider.get(), setDevicesSortingUseCaseProvider.get(), deviceInteractorsProvider.get(), productFlavorDataProvider.get());
  }

  public static DevicesViewModel_Factory create(
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider,
      Provider<SetCompactViewUseCase> setCompactViewUseCaseProvider,
      Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider,
      Provider<GetDevicesSortingUseCase> getDevicesSortingUseCaseProvider,
      Provider<SetDevicesSortingUseCase> setDevicesSortingUseCaseProvider,
      Provider<DeviceInteractorsProvider> deviceInteractorsProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    return new DevicesViewModel_Factory(refreshLocationsUseCaseProvider, setCompactViewUseCaseProvider, getCompactViewUseCaseProvider, getDevicesSortingUseCaseProvider, setDevicesSortingUseCaseProvider, deviceInteractorsProvider, productFlavorDataProvider);
  }

  /**
   * Builds the view model from ready values with no providers involved. All seven parameter types
   * differ, so a misordered argument fails to compile rather than silently swapping values.
   */
  public static DevicesViewModel newInstance(RefreshLocationsUseCase refreshLocationsUseCase,
      SetCompactViewUseCase setCompactViewUseCase, GetCompactViewUseCase getCompactViewUseCase,
      GetDevicesSortingUseCase getDevicesSortingUseCase,
      SetDevicesSortingUseCase setDevicesSortingUseCase,
      DeviceInteractorsProvider deviceInteractorsProvider,
      ProductFlavorDataProvider productFlavorDataProvider) {
    return new DevicesViewModel(refreshLocationsUseCase, setCompactViewUseCase, getCompactViewUseCase, getDevicesSortingUseCase, setDevicesSortingUseCase, deviceInteractorsProvider, productFlavorDataProvider);
  }
}
