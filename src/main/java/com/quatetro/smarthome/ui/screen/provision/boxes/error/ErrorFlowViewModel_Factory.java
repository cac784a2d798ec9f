/*
 * Builds ErrorFlowViewModel instances for Dagger. get() calls the no-argument constructor through
 * newInstance, then sets the current-user use case and the product flavor data provider as fields
 * through the members injector's static setters. Each get() call asks both providers again, so
 * whether values are shared depends on the providers passed to create or the constructor.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorFlowViewModel_Factory implements Factory<ErrorFlowViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ProductFlavorDataProvider> dataProvider;

  public ErrorFlowViewModel_Factory(Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public ErrorFlowViewModel get() {
    // Field injection happens after construction, so the view model's constructor still sees both
    // fields at their default null.
    ErrorFlowViewModel instance = newInstance();
    ErrorFlowViewModel_MembersInjector.injectGetCurrentUserUseCase(instance, getCurrentUserUseCaseProvider.get());
    ErrorFlowViewModel_MembersInjector.injectDataProvider(instance, dataProvider.get());
    return instance;
  }

  public static ErrorFlowViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    return new ErrorFlowViewModel_Factory(getCurrentUserUseCaseProvider, dataProvider);
  }

  public static ErrorFlowViewModel newInstance() {
    return new ErrorFlowViewModel();
  }
}
