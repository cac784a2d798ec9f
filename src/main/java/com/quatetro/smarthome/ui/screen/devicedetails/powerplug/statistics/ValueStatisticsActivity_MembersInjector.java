/*
 * Fills the six injectable members of a ValueStatisticsActivity via Dagger's MembersInjector
 * contract. Providers captured at construction are each read once per injectMembers call. The
 * first three values go to BaseActivity_MembersInjector's helpers. The date formatter, feature
 * toggle provider and DeviceDelegate are set by this class's own static setters. Here the
 * formatter lands in a field called formatter, not correctDateFormatter as in the other statistics
 * injector.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValueStatisticsActivity_MembersInjector implements MembersInjector<ValueStatisticsActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Supplies the CorrectDateFormatter that injectFormatter stores in the activity's formatter
  // field.
  private final Provider<CorrectDateFormatter> formatterProvider;

  // Despite its name this is a javax.inject Provider of a FeatureToggleProvider, so get returns
  // the toggle object itself.
  private final Provider<FeatureToggleProvider> featureToggleProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public ValueStatisticsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CorrectDateFormatter> formatterProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.formatterProvider = formatterProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  // Only forwards the six providers; their types all differ, so argument order mistakes show up at
  // compile time.
  public static MembersInjector<ValueStatisticsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CorrectDateFormatter> formatterProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new ValueStatisticsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, formatterProvider, featureToggleProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(ValueStatisticsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectFormatter(instance, formatterProvider.get());
    injectFeatureToggleProvider(instance, featureToggleProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  // Direct assignment, so the activity's formatter field must stay non-private and visible to this
  // package.
  public static void injectFormatter(ValueStatisticsActivity instance,
      CorrectDateFormatter formatter) {
    instance.formatter = formatter;
  }

  // Same direct write for featureToggleProvider, with the same visibility requirement.
  public static void injectFeatureToggleProvider(ValueStatisticsActivity instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }

  public static void injectDeviceDelegate(ValueStatisticsActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}
