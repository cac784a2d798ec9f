/*
 * Builds ManualConnectionViewModel instances for Dagger. get constructs the view model with a
 * WifiInteractor through newInstance. It then sets the two fields inherited from the error flow
 * view model, the current user use case and the product flavor data provider, through that
 * parent's injector. Each call to get makes a new instance and queries all three providers.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.manualconnection;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.contract.wifi.WifiInteractor;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualConnectionViewModel_Factory implements Factory<ManualConnectionViewModel> {
  private final Provider<WifiInteractor> wifiInteractorProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ProductFlavorDataProvider> dataProvider;

  public ManualConnectionViewModel_Factory(Provider<WifiInteractor> wifiInteractorProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    this.wifiInteractorProvider = wifiInteractorProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public ManualConnectionViewModel get() {
    // Only the wifi interactor is a constructor argument; the other two dependencies are fields,
    // so they can be set only once the object exists and are not available inside its constructor.
    ManualConnectionViewModel instance = newInstance(wifiInteractorProvider.get());
    // Both field injections finish before the instance is returned, so callers of get receive a
    // view model with every dependency set.
    ErrorFlowViewModel_MembersInjector.injectGetCurrentUserUseCase(instance, getCurrentUserUseCaseProvider.get());
    ErrorFlowViewModel_MembersInjector.injectDataProvider(instance, dataProvider.get());
    return instance;
  }

  public static ManualConnectionViewModel_Factory create(Provider<WifiInteractor> wifiInteractorProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ProductFlavorDataProvider> dataProvider) {
    return new ManualConnectionViewModel_Factory(wifiInteractorProvider, getCurrentUserUseCaseProvider, dataProvider);
  }

  /**
   * Only constructs the object, with no field injection; an instance made here keeps its inherited
   * fields unset until a members injector runs on it.
   */
  public static ManualConnectionViewModel newInstance(WifiInteractor wifiInteractor) {
    return new ManualConnectionViewModel(wifiInteractor);
  }
}
