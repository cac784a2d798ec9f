/*
 * Builds NotFoundPairingViewModel objects for Dagger from two providers. Each get() pulls one
 * ProductFlavorDataProvider and one GetCurrentUserUseCase and passes both to newInstance, which
 * calls the view model's constructor, so every get() returns a separate view model. create() is
 * the static entry used to wire the factory.
 */
package com.quatetro.smarthome.ui.screen.pairing.alert;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotFoundPairingViewModel_Factory implements Factory<NotFoundPairingViewModel> {
  private final Provider<ProductFlavorDataProvider> dataProvider;

  private final Provider<GetCurrentUserUseCase> userUseCaseProvider;

  /**
   * Providers are stored without null checks, so a missing one shows up as a NullPointerException
   * on the first get(), not here.
   */
  public NotFoundPairingViewModel_Factory(Provider<ProductFlavorDataProvider> dataProvider,
      Provider<GetCurrentUserUseCase> userUseCaseProvider) {
    this.dataProvider = dataProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public NotFoundPairingViewModel get() {
    return newInstance(dataProvider.get(), userUseCaseProvider.get());
  }

  public static NotFoundPairingViewModel_Factory create(
      Provider<ProductFlavorDataProvider> dataProvider,
      Provider<GetCurrentUserUseCase> userUseCaseProvider) {
    return new NotFoundPairingViewModel_Factory(dataProvider, userUseCaseProvider);
  }

  public static NotFoundPairingViewModel newInstance(ProductFlavorDataProvider dataProvider,
      GetCurrentUserUseCase userUseCase) {
    return new NotFoundPairingViewModel(dataProvider, userUseCase);
  }
}
