/*
 * Fills three fields of an existing BaseActivity: the network status section, the ViewModel
 * factory and the logout use case. injectMembers resolves each provider and writes the value
 * through one public static setter per field. Other code can use those setters to set a single
 * field with a value it already holds. The activity is not created here; it must exist before
 * injection.
 */
package com.quatetro.smarthome.common;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public BaseActivity_MembersInjector(Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new BaseActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider);
  }

  /**
   * Fields are set in a fixed order: network status, ViewModel factory, then logout use case. If a
   * provider throws, the fields after it stay unset while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectNetworkStatus(instance, networkStatusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  public static void injectNetworkStatus(BaseActivity instance,
      DataSource.NetworkStatusSection networkStatus) {
    // Writes straight to the activity's field, so that field must be accessible from this package.
    // The value is stored as given, with no null check.
    instance.networkStatus = networkStatus;
  }

  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLogoutUseCase(BaseActivity instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }
}
