/*
 * Builds EmailConfirmViewModel instances from six javax.inject providers for login, email
 * confirmation checks, resending the email, saving users, logout and scheduling. The public
 * constructor and create only store the providers, so no dependency is resolved until get runs.
 * Each get call pulls one value from every provider and hands the six values to newInstance, which
 * calls the view model constructor. newInstance can also be called directly by code that already
 * holds the six dependencies.
 */
package com.quatetro.smarthome.ui.screen.auth.confirmemail;

import com.quatetro.domain.contract.scheduler.SchedulerProvider;
import com.quatetro.domain.usecase.auth.LoginUseCase;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.usecase.emailconfirm.IsEmailConfirmedUseCase;
import com.quatetro.smarthome.usecase.emailconfirm.ResendEmailUseCase;
import com.quatetro.smarthome.usecase.useraccount.SaveUsersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailConfirmViewModel_Factory implements Factory<EmailConfirmViewModel> {
  /**
   * Providers are stored without a null check; a null provider fails with a NullPointerException
   * only when get first calls it.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<IsEmailConfirmedUseCase> checkIsEmailConfirmedUseCaseProvider;

  private final Provider<ResendEmailUseCase> resendEmailConfirmationUseCaseProvider;

  private final Provider<SaveUsersUseCase> saveUsersUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EmailConfirmViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<IsEmailConfirmedUseCase> checkIsEmailConfirmedUseCaseProvider,
      Provider<ResendEmailUseCase> resendEmailConfirmationUseCaseProvider,
      Provider<SaveUsersUseCase> saveUsersUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.checkIsEmailConfirmedUseCaseProvider = checkIsEmailConfirmedUseCaseProvider;
    this.resendEmailConfirmationUseCaseProvider = resendEmailConfirmationUseCaseProvider;
    this.saveUsersUseCaseProvider = saveUsersUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EmailConfirmViewModel get() {
    // Each call asks every provider again, so whether two view models share a use case or
    // scheduler depends on how those providers are scoped, not on this class. Values are passed in
    // the order the view model constructor expects them.
    return newInstance(loginUseCaseProvider.get(), checkIsEmailConfirmedUseCaseProvider.get(), resendEmailConfirmationUseCaseProvider.get(), saveUsersUseCaseProvider.get(), logoutUseCaseProvider.get(), schedulerProvider.get());
  }

  public static EmailConfirmViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<IsEmailConfirmedUseCase> checkIsEmailConfirmedUseCaseProvider,
      Provider<ResendEmailUseCase> resendEmailConfirmationUseCaseProvider,
      Provider<SaveUsersUseCase> saveUsersUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new EmailConfirmViewModel_Factory(loginUseCaseProvider, checkIsEmailConfirmedUseCaseProvider, resendEmailConfirmationUseCaseProvider, saveUsersUseCaseProvider, logoutUseCaseProvider, schedulerProvider);
  }

  /**
   * Positional handoff: the four use cases, the logout use case and the scheduler provider go to
   * the constructor unchanged, in the order received.
   */
  public static EmailConfirmViewModel newInstance(LoginUseCase luc,
      IsEmailConfirmedUseCase iecuc, ResendEmailUseCase reuc, SaveUsersUseCase suuc,
      LogoutUseCase logoutUseCase, SchedulerProvider schedulerProvider) {
    return new EmailConfirmViewModel(luc, iecuc, reuc, suuc, logoutUseCase, schedulerProvider);
  }
}
