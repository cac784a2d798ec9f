/*
 * Builds SplashViewModel instances from six dependencies, each held as a Provider: the
 * authorization check, remote-config loading, app launch, the app version name, the nullable
 * device-details lookup and the settings data section. get() resolves every provider once per call
 * and forwards the results to newInstance, which calls the six-argument constructor. The argument
 * order is the same in the constructor, create, get and newInstance, so adding or reordering a
 * dependency means changing all four together with SplashViewModel's constructor.
 */
package com.quatetro.smarthome.ui.screen.splash;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.app.GetAppVersionNameUseCase;
import com.quatetro.domain.usecase.applaunch.LaunchAppUseCase;
import com.quatetro.domain.usecase.auth.IsAuthorizedUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;
import com.quatetro.smarthome.usecase.remoteconfig.LoadRemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<IsAuthorizedUseCase> isAuthorizedUseCaseProvider;

  private final Provider<LoadRemoteConfigUseCase> loadRemoteConfigUseCaseProvider;

  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  private final Provider<GetAppVersionNameUseCase> appVersionUseCaseProvider;

  private final Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceUseCaseProvider;

  /**
   * The settings section comes last in every parameter list.
   */
  private final Provider<DataSource.SettingSection> settingsRepositoryProvider;

  public SplashViewModel_Factory(
      Provider<IsAuthorizedUseCase> isAuthorizedUseCaseProvider,
      Provider<LoadRemoteConfigUseCase> loadRemoteConfigUseCaseProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider,
      Provider<GetAppVersionNameUseCase> appVersionUseCaseProvider,
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceUseCaseProvider,
      Provider<DataSource.SettingSection> settingsRepositoryProvider) {
    this.isAuthorizedUseCaseProvider = isAuthorizedUseCaseProvider;
    this.loadRemoteConfigUseCaseProvider = loadRemoteConfigUseCaseProvider;
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
    this.appVersionUseCaseProvider = appVersionUseCaseProvider;
    this.getDeviceUseCaseProvider = getDeviceUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // All six providers are queried in declaration order on each call; if any of them throws, no
    // view model is created.
    return newInstance(isAuthorizedUseCaseProvider.get(), loadRemoteConfigUseCaseProvider.get(), launchAppUseCaseProvider.get(), appVersionUseCaseProvider.get(), getDeviceUseCaseProvider.get(), settingsRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<IsAuthorizedUseCase> isAuthorizedUseCaseProvider,
      Provider<LoadRemoteConfigUseCase> loadRemoteConfigUseCaseProvider,
      Provider<LaunchAppUseCase> launchAppUseCaseProvider,
      Provider<GetAppVersionNameUseCase> appVersionUseCaseProvider,
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceUseCaseProvider,
      Provider<DataSource.SettingSection> settingsRepositoryProvider) {
    return new SplashViewModel_Factory(isAuthorizedUseCaseProvider, loadRemoteConfigUseCaseProvider, launchAppUseCaseProvider, appVersionUseCaseProvider, getDeviceUseCaseProvider, settingsRepositoryProvider);
  }

  public static SplashViewModel newInstance(IsAuthorizedUseCase isAuthorizedUseCase,
      LoadRemoteConfigUseCase loadRemoteConfigUseCase, LaunchAppUseCase launchAppUseCase,
      GetAppVersionNameUseCase appVersionUseCase,
      GetUIDeviceDetailsByIdNullableUseCase getDeviceUseCase,
      DataSource.SettingSection settingsRepository) {
    // A static entry point that needs no providers, for callers that already hold all six
    // dependencies.
    return new SplashViewModel(isAuthorizedUseCase, loadRemoteConfigUseCase, launchAppUseCase, appVersionUseCase, getDeviceUseCase, settingsRepository);
  }
}
