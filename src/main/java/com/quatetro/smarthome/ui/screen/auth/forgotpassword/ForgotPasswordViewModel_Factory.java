/*
 * Holds a Provider for the reset-password use case. On each get() it asks the provider for the use
 * case and constructs a new view model, so every call returns a separate instance. create wraps a
 * provider in a factory, while newInstance builds a view model straight from a use case that is
 * already at hand.
 */
package com.quatetro.smarthome.ui.screen.auth.forgotpassword;

import com.quatetro.domain.usecase.auth.ResetPasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ForgotPasswordViewModel from the reset-password use case.
 */
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  public ForgotPasswordViewModel_Factory(
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(resetPasswordUseCaseProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    return new ForgotPasswordViewModel_Factory(resetPasswordUseCaseProvider);
  }

  public static ForgotPasswordViewModel newInstance(ResetPasswordUseCase resetPasswordUseCase) {
    return new ForgotPasswordViewModel(resetPasswordUseCase);
  }
}
