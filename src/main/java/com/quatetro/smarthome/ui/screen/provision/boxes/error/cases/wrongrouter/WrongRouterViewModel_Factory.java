/*
 * Builds WrongRouterViewModel instances for Dagger. get constructs the view model with a
 * ConnectionStateUseCase through newInstance. It then sets the current user use case and the
 * product flavor data provider, which are fields of the error flow parent, through that parent's
 * injector. Each call to get makes a new instance and asks every provider again, so any sharing of
 * the supplied objects depends on the providers' own scoping.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.wrongrouter;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.domain.usecase.wifi.ConnectionStateUseCase;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WrongRouterViewModel_Factory implements Factory<WrongRouterViewModel> {
  private final Provider<ConnectionStateUseCase> connectionStateUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ProductFlavorDataProvider> dataProvider;

  public WrongRouterViewModel_Factory(Provider<ConnectionStateUseCase> connectionStateUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    this.connectionStateUseCaseProvider = connectionStateUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public WrongRouterViewModel get() {
    // The connection state use case is the only constructor argument; the inherited dependencies
    // can be written only after construction returns.
    WrongRouterViewModel instance = newInstance(connectionStateUseCaseProvider.get());
    // Both parent fields are set before the instance is handed out, so a view model obtained from
    // get never has these fields unset.
    ErrorFlowViewModel_MembersInjector.injectGetCurrentUserUseCase(instance, getCurrentUserUseCaseProvider.get());
    ErrorFlowViewModel_MembersInjector.injectDataProvider(instance, dataProvider.get());
    return instance;
  }

  public static WrongRouterViewModel_Factory create(
      Provider<ConnectionStateUseCase> connectionStateUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    return new WrongRouterViewModel_Factory(connectionStateUseCaseProvider, getCurrentUserUseCaseProvider, dataProvider);
  }

  /**
   * Plain construction with no field injection; a caller using it directly must run a members
   * injector to fill the inherited fields.
   */
  public static WrongRouterViewModel newInstance(ConnectionStateUseCase connectionStateUseCase) {
    return new WrongRouterViewModel(connectionStateUseCase);
  }
}
