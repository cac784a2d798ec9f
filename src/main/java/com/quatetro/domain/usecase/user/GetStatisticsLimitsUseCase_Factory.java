/*
 * Supplies GetStatisticsLimitsUseCase instances to Dagger from two dependencies, the user data
 * section and a FeatureToggleProvider. Both are resolved from stored providers on every get() and
 * passed to newInstance(), which calls the use case constructor.
 */
package com.quatetro.domain.usecase.user;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStatisticsLimitsUseCase_Factory implements Factory<GetStatisticsLimitsUseCase> {
  private final Provider<DataSource.UserSection> userSectionProvider;

  /**
   * This field holds a javax.inject Provider that yields a FeatureToggleProvider. Despite its
   * name, it is not itself the feature toggle.
   */
  private final Provider<FeatureToggleProvider> featureToggleProvider;

  public GetStatisticsLimitsUseCase_Factory(Provider<DataSource.UserSection> userSectionProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.userSectionProvider = userSectionProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public GetStatisticsLimitsUseCase get() {
    // The user section is fetched before the feature toggle. If the first provider throws, the
    // second is never asked.
    return newInstance(userSectionProvider.get(), featureToggleProvider.get());
  }

  public static GetStatisticsLimitsUseCase_Factory create(
      Provider<DataSource.UserSection> userSectionProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new GetStatisticsLimitsUseCase_Factory(userSectionProvider, featureToggleProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without providers.
   */
  public static GetStatisticsLimitsUseCase newInstance(DataSource.UserSection userSection,
      FeatureToggleProvider featureToggle) {
    return new GetStatisticsLimitsUseCase(userSection, featureToggle);
  }
}
