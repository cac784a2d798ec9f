/*
 * Fills the injectable fields of a HeaterDetailsActivity from five Dagger providers. The
 * constructor or create stores the providers once, and each later injectMembers call takes a value
 * from every provider and writes it into the activity passed in. The three fields inherited from
 * the base activity are set first through BaseActivity_MembersInjector's static helpers. The
 * heater screen's own date formatter and device delegate follow, through this class's static
 * helpers. Those helpers assign the fields directly, so the fields must stay reachable from this
 * package.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.heater;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeaterDetailsActivity_MembersInjector implements MembersInjector<HeaterDetailsActivity> {
  /**
   * Providers are held here, not their values, so get() runs again on every injectMembers call.
   */
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public HeaterDetailsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  public static MembersInjector<HeaterDetailsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new HeaterDetailsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, correctDateFormatterProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(HeaterDetailsActivity instance) {
    // Inherited fields go first, so the base part is complete before the subclass fields are
    // written. If any get() throws, the fields later in this list remain unset.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  /**
   * Public and static, so another injector or a test can set this one field without building
   * providers. No null check is made on the value.
   */
  public static void injectCorrectDateFormatter(HeaterDetailsActivity instance,
      CorrectDateFormatter correctDateFormatter) {
    instance.correctDateFormatter = correctDateFormatter;
  }

  public static void injectDeviceDelegate(HeaterDetailsActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}
