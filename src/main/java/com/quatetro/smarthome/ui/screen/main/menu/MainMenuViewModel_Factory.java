/*
 * Builds MainMenuViewModel objects from seven dependencies: use cases for the current location,
 * the location list, setting the current location id, the current user, unread notification counts
 * and the app version name, plus a DataSource.SettingSection. The constructor holds a provider for
 * each. get() reads each provider once and passes the values to newInstance, which calls the view
 * model constructor in that same order. create and newInstance are static, so callers can build
 * either the factory or the view model without an instance.
 */
package com.quatetro.smarthome.ui.screen.main.menu;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.app.GetAppVersionNameUseCase;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.location.GetLocationsUseCase;
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountListUseCase;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMenuViewModel_Factory implements Factory<MainMenuViewModel> {
  /**
   * Providers rather than values are held, so no use case is requested until get() runs.
   */
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<GetLocationsUseCase> getLocationsProvider;

  private final Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetUnReadNotificationsCountListUseCase> getUnReadCountsUseCaseProvider;

  private final Provider<GetAppVersionNameUseCase> getAppVersionNameProvider;

  /**
   * Feeds the seventh and last argument of the view model constructor.
   */
  private final Provider<DataSource.SettingSection> settingsRepositoryProvider;

  public MainMenuViewModel_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetLocationsUseCase> getLocationsProvider,
      Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetUnReadNotificationsCountListUseCase> getUnReadCountsUseCaseProvider,
      Provider<GetAppVersionNameUseCase> getAppVersionNameProvider,
      Provider<DataSource.SettingSection> settingsRepositoryProvider) {
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.getLocationsProvider = getLocationsProvider;
    this.setCurrentLocationIdUseCaseProvider = setCurrentLocationIdUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getUnReadCountsUseCaseProvider = getUnReadCountsUseCaseProvider;
    this.getAppVersionNameProvider = getAppVersionNameProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public MainMenuViewModel get() {
    // Arguments are evaluated left to right, so the seven providers are read in field order.
    // Calling get() three times reads each provider three times and yields three separate view
    // models.
    return newInstance(getCurrentLocationUseCaseProvider.get(), getLocationsProvider.get(), setCurrentLocationIdUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), getUnReadCountsUseCaseProvider.get(), getAppVersionNameProvider.get(), settingsRepositoryProvider.get());
  }

  public static MainMenuViewModel_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetLocationsUseCase> getLocationsProvider,
      Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetUnReadNotificationsCountListUseCase> getUnReadCountsUseCaseProvider,
      Provider<GetAppVersionNameUseCase> getAppVersionNameProvider,
      Provider<DataSource.SettingSection> settingsRepositoryProvider) {
    // Each argument keeps its position and matches the constructor's parameter list one to one.
    return new MainMenuViewModel_Factory(getCurrentLocationUseCaseProvider, getLocationsProvider, setCurrentLocationIdUseCaseProvider, getCurrentUserUseCaseProvider, getUnReadCountsUseCaseProvider, getAppVersionNameProvider, settingsRepositoryProvider);
  }

  public static MainMenuViewModel newInstance(
      GetCurrentLocationUseCase getCurrentLocationUseCase, GetLocationsUseCase getLocationsUseCase,
      SetCurrentLocationIdUseCase setCurrentLocationIdUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetUnReadNotificationsCountListUseCase getUnReadCountsUseCase,
      GetAppVersionNameUseCase getAppVersionNameUseCase,
      DataSource.SettingSection settingsRepository) {
    // The seven values are passed in parameter order, and the factory stores none of them, so only
    // the view model keeps them.
    return new MainMenuViewModel(getCurrentLocationUseCase, getLocationsUseCase, setCurrentLocationIdUseCase, getCurrentUserUseCase, getUnReadCountsUseCase, getAppVersionNameUseCase, settingsRepository);
  }
}
