/*
 * Builds UserSettingsViewModel instances for Dagger from nine providers, one per constructor
 * dependency. The constructor and create only store the providers. get resolves every provider and
 * passes the values to newInstance, which calls the view model constructor directly. Callers that
 * already hold the dependencies can call newInstance themselves and skip the providers. The
 * factory's only state is its final provider fields, so one instance can serve repeated get calls.
 */
package com.quatetro.smarthome.ui.screen.settings;

import com.quatetro.data.local.CurrentUserProvider;
import com.quatetro.domain.usecase.extradata.GetCountryByIdUseCase;
import com.quatetro.domain.usecase.push.UnRegisterPushNotificationUseCase;
import com.quatetro.domain.usecase.user.ChangePasswordUseCase;
import com.quatetro.domain.usecase.user.DeleteAccountUseCase;
import com.quatetro.domain.usecase.user.DeleteUserCachedAccountUseCase;
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.usecase.user.RenameUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsViewModel_Factory implements Factory<UserSettingsViewModel> {
  /**
   * All nine fields are final and set once in the constructor. Nothing here checks them for null,
   * so a null provider fails only when get dereferences it.
   */
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetCountryByIdUseCase> getCountryByIdUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  private final Provider<RenameUserUseCase> renameUserUseCaseProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<UnRegisterPushNotificationUseCase> unregisterPushUseCaseProvider;

  private final Provider<DeleteUserCachedAccountUseCase> deleteUserCachedAccountUseCaseProvider;

  private final Provider<CurrentUserProvider> currentUserProvider;

  /**
   * Storing the providers without calling them means no use case is created until get runs.
   */
  public UserSettingsViewModel_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCountryByIdUseCase> getCountryByIdUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<RenameUserUseCase> renameUserUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<UnRegisterPushNotificationUseCase> unregisterPushUseCaseProvider,
      Provider<DeleteUserCachedAccountUseCase> deleteUserCachedAccountUseCaseProvider,
      Provider<CurrentUserProvider> currentUserProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getCountryByIdUseCaseProvider = getCountryByIdUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.renameUserUseCaseProvider = renameUserUseCaseProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.unregisterPushUseCaseProvider = unregisterPushUseCaseProvider;
    this.deleteUserCachedAccountUseCaseProvider = deleteUserCachedAccountUseCaseProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public UserSettingsViewModel get() {
    // Each call asks every provider once, in field order. Whether that yields fresh use cases or
    // shared ones depends on how each provider is bound, not on this class. If any provider
    // throws, the exception escapes and no view model is built. Otherwise each call returns a new
    // UserSettingsViewModel.
    return newInstance(getCurrentUserUseCaseProvider.get(), getCountryByIdUseCaseProvider.get(), logoutUseCaseProvider.get(), deleteAccountUseCaseProvider.get(), renameUserUseCaseProvider.get(), changePasswordUseCaseProvider.get(), unregisterPushUseCaseProvider.get(), deleteUserCachedAccountUseCaseProvider.get(), currentUserProvider.get());
  }

  /**
   * Gives the same result as the public constructor: the providers are passed on unchanged, in the
   * same order.
   */
  public static UserSettingsViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCountryByIdUseCase> getCountryByIdUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<RenameUserUseCase> renameUserUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<UnRegisterPushNotificationUseCase> unregisterPushUseCaseProvider,
      Provider<DeleteUserCachedAccountUseCase> deleteUserCachedAccountUseCaseProvider,
      Provider<CurrentUserProvider> currentUserProvider) {
    return new UserSettingsViewModel_Factory(getCurrentUserUseCaseProvider, getCountryByIdUseCaseProvider, logoutUseCaseProvider, deleteAccountUseCaseProvider, renameUserUseCaseProvider, changePasswordUseCaseProvider, unregisterPushUseCaseProvider, deleteUserCachedAccountUseCaseProvider, currentUserProvider);
  }

  /**
   * Arguments go to the view model constructor by position, so this parameter list must keep that
   * constructor's order. All nine types differ, so a mismatch fails to compile rather than
   * silently swapping values.
   */
  public static UserSettingsViewModel newInstance(GetCurrentUserUseCase gcuuc,
      GetCountryByIdUseCase gcbiuc, LogoutUseCase luc, DeleteAccountUseCase dauc,
      RenameUserUseCase ruuc, ChangePasswordUseCase cpuc, UnRegisterPushNotificationUseCase urpnuc,
      DeleteUserCachedAccountUseCase ducauc, CurrentUserProvider currentUserProvider) {
    return new UserSettingsViewModel(gcuuc, gcbiuc, luc, dauc, ruuc, cpuc, urpnuc, ducauc, currentUserProvider);
  }
}
