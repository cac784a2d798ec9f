/*
 * Builds RegisterUseCase objects for Dagger from providers of an AuthSection, a TimeZoneSection
 * and a GenerateUsernameUseCase. The constructor and create() only store the three providers.
 * get() resolves them left to right, and newInstance forwards the values in that order to the
 * RegisterUseCase constructor.
 */
package com.quatetro.domain.usecase.auth;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUseCase_Factory implements Factory<RegisterUseCase> {
  private final Provider<DataSource.AuthSection> authSectionProvider;

  private final Provider<DataSource.TimeZoneSection> timeZoneSectionProvider;

  private final Provider<GenerateUsernameUseCase> generateUserNameUseCaseProvider;

  public RegisterUseCase_Factory(Provider<DataSource.AuthSection> authSectionProvider,
      Provider<DataSource.TimeZoneSection> timeZoneSectionProvider,
      Provider<GenerateUsernameUseCase> generateUserNameUseCaseProvider) {
    this.authSectionProvider = authSectionProvider;
    this.timeZoneSectionProvider = timeZoneSectionProvider;
    this.generateUserNameUseCaseProvider = generateUserNameUseCaseProvider;
  }

  /**
   * Each call yields a new RegisterUseCase. The three providers are queried every time, and an
   * exception from one stops the later ones from being asked.
   */
  @Override
  public RegisterUseCase get() {
    return newInstance(authSectionProvider.get(), timeZoneSectionProvider.get(), generateUserNameUseCaseProvider.get());
  }

  public static RegisterUseCase_Factory create(
      Provider<DataSource.AuthSection> authSectionProvider,
      Provider<DataSource.TimeZoneSection> timeZoneSectionProvider,
      Provider<GenerateUsernameUseCase> generateUserNameUseCaseProvider) {
    return new RegisterUseCase_Factory(authSectionProvider, timeZoneSectionProvider, generateUserNameUseCaseProvider);
  }

  /**
   * Accepts ready dependencies and forwards them unchanged, with no null checks.
   */
  public static RegisterUseCase newInstance(DataSource.AuthSection authSection, DataSource.TimeZoneSection timeZoneSection, GenerateUsernameUseCase guuc) {
    return new RegisterUseCase(authSection, timeZoneSection, guuc);
  }
}
