/*
 * Supplies IsEmailConfirmedUseCase with the auth section of DataSource. The section is read from
 * the stored provider on every get call and forwarded through newInstance to the use case
 * constructor.
 */
package com.quatetro.smarthome.usecase.emailconfirm;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsEmailConfirmedUseCase_Factory implements Factory<IsEmailConfirmedUseCase> {
  private final Provider<DataSource.AuthSection> authSectionProvider;

  public IsEmailConfirmedUseCase_Factory(Provider<DataSource.AuthSection> authSectionProvider) {
    this.authSectionProvider = authSectionProvider;
  }

  @Override
  public IsEmailConfirmedUseCase get() {
    return newInstance(authSectionProvider.get());
  }

  public static IsEmailConfirmedUseCase_Factory create(
      Provider<DataSource.AuthSection> authSectionProvider) {
    return new IsEmailConfirmedUseCase_Factory(authSectionProvider);
  }

  /**
   * Static route for callers that already hold an AuthSection. It skips the provider and performs
   * no checks.
   */
  public static IsEmailConfirmedUseCase newInstance(DataSource.AuthSection authSection) {
    return new IsEmailConfirmedUseCase(authSection);
  }
}
