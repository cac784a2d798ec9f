/*
 * Creates LoginViewModel objects from three providers, for login, registration status and saving
 * users. get resolves each provider once per call and forwards the results through newInstance,
 * while create only wraps the providers.
 */
package com.quatetro.smarthome.ui.screen.auth.login;

import com.quatetro.domain.usecase.auth.GetRegisterStatusUseCase;
import com.quatetro.domain.usecase.auth.LoginUseCase;
import com.quatetro.smarthome.usecase.useraccount.SaveUsersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<GetRegisterStatusUseCase> getRegisterStatusProvider;

  private final Provider<SaveUsersUseCase> saveUsersUseCaseProvider;

  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetRegisterStatusUseCase> getRegisterStatusProvider,
      Provider<SaveUsersUseCase> saveUsersUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getRegisterStatusProvider = getRegisterStatusProvider;
    this.saveUsersUseCaseProvider = saveUsersUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Resolution happens here rather than at construction, so a provider that fails surfaces only
    // when a view model is requested.
    return newInstance(loginUseCaseProvider.get(), getRegisterStatusProvider.get(), saveUsersUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetRegisterStatusUseCase> getRegisterStatusProvider,
      Provider<SaveUsersUseCase> saveUsersUseCaseProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, getRegisterStatusProvider, saveUsersUseCaseProvider);
  }

  /**
   * Usable without providers when a caller already has the three use cases in hand.
   */
  public static LoginViewModel newInstance(LoginUseCase luc, GetRegisterStatusUseCase grsuc,
      SaveUsersUseCase suuc) {
    return new LoginViewModel(luc, grsuc, suuc);
  }
}
