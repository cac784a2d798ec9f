/*
 * Fills the injectable fields of a FactoryResetActivity after the activity exists, since Android
 * creates activities itself and they cannot take dependencies through a constructor. injectMembers
 * draws one value from each of five providers. The first three go into fields declared by the base
 * activity, through BaseActivity_MembersInjector's static helpers. The last two are written
 * straight into the activity's own adapter and deviceDelegate fields. The static inject helpers
 * can also be called alone to set a single field.
 */
package com.quatetro.smarthome.ui.screen.pairing.factoryreset;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.pairing.InstructionsAdapter;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FactoryResetActivity_MembersInjector implements MembersInjector<FactoryResetActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<InstructionsAdapter> adapterProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public FactoryResetActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<InstructionsAdapter> adapterProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.adapterProvider = adapterProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  public static MembersInjector<FactoryResetActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<InstructionsAdapter> adapterProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new FactoryResetActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, adapterProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(FactoryResetActivity instance) {
    // Base-class fields are set first, through the base injector's helpers, so this class never
    // touches those fields directly; each provider is queried once per injectMembers call.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  /**
   * Writes the field directly, so adapter must not be private and must be visible from this
   * package; the same holds for deviceDelegate below.
   */
  public static void injectAdapter(FactoryResetActivity instance, InstructionsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDeviceDelegate(FactoryResetActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}
