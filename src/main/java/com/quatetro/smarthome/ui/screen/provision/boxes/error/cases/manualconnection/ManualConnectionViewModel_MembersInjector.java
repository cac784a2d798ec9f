/*
 * Fills the two inherited fields of an already constructed ManualConnectionViewModel: the current
 * user use case and the product flavor data provider. It neither creates the view model nor
 * supplies its WifiInteractor. It applies to an instance built elsewhere, such as one from the
 * factory's newInstance.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.manualconnection;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualConnectionViewModel_MembersInjector implements MembersInjector<ManualConnectionViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ProductFlavorDataProvider> dataProvider;

  public ManualConnectionViewModel_MembersInjector(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ManualConnectionViewModel> create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    return new ManualConnectionViewModel_MembersInjector(getCurrentUserUseCaseProvider, dataProvider);
  }

  @Override
  public void injectMembers(ManualConnectionViewModel instance) {
    // These are the same two parent injector calls the factory makes after construction, so both
    // paths leave the fields in the same state.
    ErrorFlowViewModel_MembersInjector.injectGetCurrentUserUseCase(instance, getCurrentUserUseCaseProvider.get());
    ErrorFlowViewModel_MembersInjector.injectDataProvider(instance, dataProvider.get());
  }
}
