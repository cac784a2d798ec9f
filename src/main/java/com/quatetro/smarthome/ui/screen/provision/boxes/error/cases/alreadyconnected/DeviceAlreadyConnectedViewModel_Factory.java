/*
 * Produces DeviceAlreadyConnectedViewModel objects for Dagger. The UI device use case and the
 * disconnect use case are passed to the constructor through newInstance. The current-user use case
 * and the product flavor data provider, declared on the parent ErrorFlowViewModel, are set
 * afterwards through the parent's members-injector setters. All four providers are stored
 * unchanged and each is asked for a value on every get() call, so no instance is cached here.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.usecase.device.DisconnectDeviceUseCase;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel_MembersInjector;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceAlreadyConnectedViewModel_Factory implements Factory<DeviceAlreadyConnectedViewModel> {
  private final Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider;

  private final Provider<DisconnectDeviceUseCase> disconnectDeviceUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ProductFlavorDataProvider> dataProvider;

  /**
   * The parameter order matches create: the two constructor dependencies come first, then the two
   * field dependencies.
   */
  public DeviceAlreadyConnectedViewModel_Factory(
      Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider,
      Provider<DisconnectDeviceUseCase> disconnectDeviceUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    this.getUIDeviceUseCaseProvider = getUIDeviceUseCaseProvider;
    this.disconnectDeviceUseCaseProvider = disconnectDeviceUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public DeviceAlreadyConnectedViewModel get() {
    // newInstance expects the UI device use case first and the disconnect use case second,
    // matching the view model's constructor; the inherited fields are assigned only after it
    // returns.
    DeviceAlreadyConnectedViewModel instance = newInstance(getUIDeviceUseCaseProvider.get(), disconnectDeviceUseCaseProvider.get());
    ErrorFlowViewModel_MembersInjector.injectGetCurrentUserUseCase(instance, getCurrentUserUseCaseProvider.get());
    ErrorFlowViewModel_MembersInjector.injectDataProvider(instance, dataProvider.get());
    return instance;
  }

  public static DeviceAlreadyConnectedViewModel_Factory create(
      Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider,
      Provider<DisconnectDeviceUseCase> disconnectDeviceUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    return new DeviceAlreadyConnectedViewModel_Factory(getUIDeviceUseCaseProvider, disconnectDeviceUseCaseProvider, getCurrentUserUseCaseProvider, dataProvider);
  }

  /**
   * Returns a view model without the inherited fields, which stay null until
   * injectGetCurrentUserUseCase and injectDataProvider are applied.
   */
  public static DeviceAlreadyConnectedViewModel newInstance(GetUIDeviceUseCase getUIDeviceUseCase,
      DisconnectDeviceUseCase disconnectDeviceUseCase) {
    return new DeviceAlreadyConnectedViewModel(getUIDeviceUseCase, disconnectDeviceUseCase);
  }
}
