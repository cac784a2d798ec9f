/*
 * Creates DeviceAlreadyConnectedInAnotherAccountViewModel for Dagger in two stages. The
 * send-request use case goes through the constructor. The two fields the class inherits from
 * ErrorFlowViewModel are then filled by that class's static members-injector setters. The three
 * providers are kept as given and queried on every get() call, so each call yields a new view
 * model holding whatever the providers hand out at that moment. create and the public constructor
 * are equivalent entry points.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.usecase.provision.SendRequestToDeviceOwnerUseCase;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceAlreadyConnectedInAnotherAccountViewModel_Factory implements Factory<DeviceAlreadyConnectedInAnotherAccountViewModel> {
  private final Provider<SendRequestToDeviceOwnerUseCase> sendRequestToDeviceOwnerUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ProductFlavorDataProvider> dataProvider;

  public DeviceAlreadyConnectedInAnotherAccountViewModel_Factory(
      Provider<SendRequestToDeviceOwnerUseCase> sendRequestToDeviceOwnerUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    this.sendRequestToDeviceOwnerUseCaseProvider = sendRequestToDeviceOwnerUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public DeviceAlreadyConnectedInAnotherAccountViewModel get() {
    // The constructor runs before the inherited fields are assigned on the following lines, so
    // code inside it sees getCurrentUserUseCase and dataProvider still null.
    DeviceAlreadyConnectedInAnotherAccountViewModel instance = newInstance(sendRequestToDeviceOwnerUseCaseProvider.get());
    ErrorFlowViewModel_MembersInjector.injectGetCurrentUserUseCase(instance, getCurrentUserUseCaseProvider.get());
    ErrorFlowViewModel_MembersInjector.injectDataProvider(instance, dataProvider.get());
    return instance;
  }

  public static DeviceAlreadyConnectedInAnotherAccountViewModel_Factory create(
      Provider<SendRequestToDeviceOwnerUseCase> sendRequestToDeviceOwnerUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    return new DeviceAlreadyConnectedInAnotherAccountViewModel_Factory(sendRequestToDeviceOwnerUseCaseProvider, getCurrentUserUseCaseProvider, dataProvider);
  }

  /**
   * Takes only the constructor dependency, so a caller using newInstance directly must inject the
   * two inherited fields itself.
   */
  public static DeviceAlreadyConnectedInAnotherAccountViewModel newInstance(
      SendRequestToDeviceOwnerUseCase sendRequestToDeviceOwnerUseCase) {
    return new DeviceAlreadyConnectedInAnotherAccountViewModel(sendRequestToDeviceOwnerUseCase);
  }
}
