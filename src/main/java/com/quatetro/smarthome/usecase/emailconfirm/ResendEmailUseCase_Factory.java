/*
 * Same wiring as the email-confirmed factory, but for ResendEmailUseCase. The stored AuthSection
 * provider is read on every get, and its result is handed through newInstance to the use case
 * constructor.
 */
package com.quatetro.smarthome.usecase.emailconfirm;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendEmailUseCase_Factory implements Factory<ResendEmailUseCase> {
  private final Provider<DataSource.AuthSection> authSectionProvider;

  public ResendEmailUseCase_Factory(Provider<DataSource.AuthSection> authSectionProvider) {
    this.authSectionProvider = authSectionProvider;
  }

  @Override
  public ResendEmailUseCase get() {
    return newInstance(authSectionProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the given provider.
   */
  public static ResendEmailUseCase_Factory create(
      Provider<DataSource.AuthSection> authSectionProvider) {
    return new ResendEmailUseCase_Factory(authSectionProvider);
  }

  public static ResendEmailUseCase newInstance(DataSource.AuthSection authSection) {
    return new ResendEmailUseCase(authSection);
  }
}
