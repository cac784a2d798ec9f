/*
 * Sets the two injected fields of ErrorFlowViewModel, getCurrentUserUseCase and dataProvider, by
 * direct assignment, so those fields cannot be private. The static setters are also called by the
 * factories and injectors of the subclasses in the alreadyconnected package, which lets them reuse
 * this parent-level injection. injectMembers is the instance path: it pulls a value from each
 * stored provider and passes it to the matching setter.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorFlowViewModel_MembersInjector implements MembersInjector<ErrorFlowViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ProductFlavorDataProvider> dataProvider;

  public ErrorFlowViewModel_MembersInjector(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ErrorFlowViewModel> create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    return new ErrorFlowViewModel_MembersInjector(getCurrentUserUseCaseProvider, dataProvider);
  }

  @Override
  public void injectMembers(ErrorFlowViewModel instance) {
    // Each provider's get() is called once per injectMembers call, the user use case first and the
    // data provider second.
    injectGetCurrentUserUseCase(instance, getCurrentUserUseCaseProvider.get());
    injectDataProvider(instance, dataProvider.get());
  }

  public static void injectGetCurrentUserUseCase(ErrorFlowViewModel instance,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    instance.getCurrentUserUseCase = getCurrentUserUseCase;
  }

  public static void injectDataProvider(ErrorFlowViewModel instance,
      ProductFlavorDataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }
}
