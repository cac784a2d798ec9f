/*
 * Supplies EnvironmentsViewModel instances to Dagger from three dependencies: a logout use case, a
 * settings section and a push-unregistration use case. The factory holds one provider for each.
 * get() resolves all three at the moment it is called and passes them to newInstance, which
 * forwards them to the constructor in the same order.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.environments;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.push.UnRegisterPushNotificationUseCase;
import com.quatetro.domain.usecase.user.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentsViewModel_Factory implements Factory<EnvironmentsViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DataSource.SettingSection> settingsRepositoryProvider;

  private final Provider<UnRegisterPushNotificationUseCase> unregisterPushUseCaseProvider;

  public EnvironmentsViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DataSource.SettingSection> settingsRepositoryProvider,
      Provider<UnRegisterPushNotificationUseCase> unregisterPushUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.unregisterPushUseCaseProvider = unregisterPushUseCaseProvider;
  }

  /**
   * All three dependencies are fetched on each call, and a new view model is returned every time.
   * If any provider throws, no view model is built.
   */
  @Override
  public EnvironmentsViewModel get() {
    return newInstance(logoutUseCaseProvider.get(), settingsRepositoryProvider.get(), unregisterPushUseCaseProvider.get());
  }

  public static EnvironmentsViewModel_Factory create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DataSource.SettingSection> settingsRepositoryProvider,
      Provider<UnRegisterPushNotificationUseCase> unregisterPushUseCaseProvider) {
    return new EnvironmentsViewModel_Factory(logoutUseCaseProvider, settingsRepositoryProvider, unregisterPushUseCaseProvider);
  }

  /**
   * The three parameters have distinct types, so a change to the constructor's signature causes a
   * compile error here rather than silently swapping arguments.
   */
  public static EnvironmentsViewModel newInstance(LogoutUseCase logoutUseCase,
      DataSource.SettingSection settingsRepository,
      UnRegisterPushNotificationUseCase unregisterPushUseCase) {
    return new EnvironmentsViewModel(logoutUseCase, settingsRepository, unregisterPushUseCase);
  }
}
