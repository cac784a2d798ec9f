/*
 * Fills the two inherited fields of an already constructed WrongRouterViewModel: the current user
 * use case and the product flavor data provider. The ConnectionStateUseCase comes only through the
 * constructor, so this injector does not touch it.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.wrongrouter;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WrongRouterViewModel_MembersInjector implements MembersInjector<WrongRouterViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ProductFlavorDataProvider> dataProvider;

  public WrongRouterViewModel_MembersInjector(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<WrongRouterViewModel> create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    return new WrongRouterViewModel_MembersInjector(getCurrentUserUseCaseProvider, dataProvider);
  }

  @Override
  public void injectMembers(WrongRouterViewModel instance) {
    // Uses the same error flow parent injector calls as the factory's get, so an instance filled
    // here matches one built by the factory.
    ErrorFlowViewModel_MembersInjector.injectGetCurrentUserUseCase(instance, getCurrentUserUseCaseProvider.get());
    ErrorFlowViewModel_MembersInjector.injectDataProvider(instance, dataProvider.get());
  }
}
