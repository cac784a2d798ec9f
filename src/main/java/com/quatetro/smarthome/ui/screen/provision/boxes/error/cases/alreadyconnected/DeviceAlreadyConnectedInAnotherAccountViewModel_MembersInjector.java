/*
 * Fills the two fields DeviceAlreadyConnectedInAnotherAccountViewModel inherits from
 * ErrorFlowViewModel, for instances that were already constructed. It keeps providers for the user
 * use case and the product flavor data provider. On each injectMembers call it fetches one value
 * from each and hands it to the parent class's static setters. The send-request use case is not
 * set here because it arrives through the constructor.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAlreadyConnectedInAnotherAccountViewModel_MembersInjector implements MembersInjector<DeviceAlreadyConnectedInAnotherAccountViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ProductFlavorDataProvider> dataProvider;

  public DeviceAlreadyConnectedInAnotherAccountViewModel_MembersInjector(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<DeviceAlreadyConnectedInAnotherAccountViewModel> create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    return new DeviceAlreadyConnectedInAnotherAccountViewModel_MembersInjector(getCurrentUserUseCaseProvider, dataProvider);
  }

  @Override
  public void injectMembers(DeviceAlreadyConnectedInAnotherAccountViewModel instance) {
    // Delegates to the parent's setters because the fields are declared on ErrorFlowViewModel
    // rather than on this subclass.
    ErrorFlowViewModel_MembersInjector.injectGetCurrentUserUseCase(instance, getCurrentUserUseCaseProvider.get());
    ErrorFlowViewModel_MembersInjector.injectDataProvider(instance, dataProvider.get());
  }
}
