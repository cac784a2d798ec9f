/*
 * Fills the injectable fields of a PowerPlugZwaveDetailsActivity from six Dagger providers,
 * mirroring PowerPlugDetailsActivity_MembersInjector field for field. Providers are saved once at
 * construction, and each injectMembers call draws one value from every provider for the activity
 * it receives. Base-activity fields are assigned first through BaseActivity_MembersInjector. Then
 * the device delegate, feature toggle provider and date formatter are set through this class's own
 * static setters. Because values come from get() at injection time, two injected activities may
 * receive separate or shared objects, depending on how each binding is provided.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerPlugZwaveDetailsActivity_MembersInjector implements MembersInjector<PowerPlugZwaveDetailsActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  private final Provider<FeatureToggleProvider> featureToggleProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  /**
   * A null provider is not rejected here; the failure shows up later as a NullPointerException
   * inside injectMembers.
   */
  public PowerPlugZwaveDetailsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  /**
   * Static factory that returns the constructor's result, typed as the MembersInjector interface,
   * with the same parameter order.
   */
  public static MembersInjector<PowerPlugZwaveDetailsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new PowerPlugZwaveDetailsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, deviceDelegateProvider, featureToggleProvider, correctDateFormatterProvider);
  }

  @Override
  public void injectMembers(PowerPlugZwaveDetailsActivity instance) {
    // If any get() in this sequence throws, the fields after it keep whatever values they held
    // before the call.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
    injectFeatureToggleProvider(instance, featureToggleProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
  }

  public static void injectDeviceDelegate(PowerPlugZwaveDetailsActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }

  public static void injectFeatureToggleProvider(PowerPlugZwaveDetailsActivity instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }

  /**
   * Direct field assignment, so the field must be visible within this package. The setter does no
   * null or repeat check, and a second call simply overwrites the first value.
   */
  public static void injectCorrectDateFormatter(PowerPlugZwaveDetailsActivity instance,
      CorrectDateFormatter correctDateFormatter) {
    instance.correctDateFormatter = correctDateFormatter;
  }
}
