/*
 * Injects the two fields that DeviceAlreadyConnectedViewModel inherits from ErrorFlowViewModel
 * into an already constructed instance. The providers given to create or the constructor are
 * stored. Every injectMembers call draws a fresh value from each and routes it through the parent
 * injector's static setters. The constructor dependencies, the UI device and disconnect use cases,
 * are outside its reach and must be supplied when the object is built.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAlreadyConnectedViewModel_MembersInjector implements MembersInjector<DeviceAlreadyConnectedViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ProductFlavorDataProvider> dataProvider;

  public DeviceAlreadyConnectedViewModel_MembersInjector(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<DeviceAlreadyConnectedViewModel> create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    return new DeviceAlreadyConnectedViewModel_MembersInjector(getCurrentUserUseCaseProvider, dataProvider);
  }

  @Override
  public void injectMembers(DeviceAlreadyConnectedViewModel instance) {
    // Uses the same two setters as the factory, so building through the factory and injecting
    // members later set the same fields in the same order.
    ErrorFlowViewModel_MembersInjector.injectGetCurrentUserUseCase(instance, getCurrentUserUseCaseProvider.get());
    ErrorFlowViewModel_MembersInjector.injectDataProvider(instance, dataProvider.get());
  }
}
