/*
 * Builds RedAtomBrandsUseCase objects for Dagger from a single DataSource.RedAtomSection provider.
 * The provider is only stored at construction; get() asks it for a section and passes that to
 * newInstance, so each get() returns a new use case built around whatever section the provider
 * hands out at that moment.
 */
package com.quatetro.domain.usecase.redatom;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedAtomBrandsUseCase_Factory implements Factory<RedAtomBrandsUseCase> {
  private final Provider<DataSource.RedAtomSection> redAtomSectionProvider;

  public RedAtomBrandsUseCase_Factory(Provider<DataSource.RedAtomSection> redAtomSectionProvider) {
    this.redAtomSectionProvider = redAtomSectionProvider;
  }

  @Override
  public RedAtomBrandsUseCase get() {
    return newInstance(redAtomSectionProvider.get());
  }

  public static RedAtomBrandsUseCase_Factory create(
      Provider<DataSource.RedAtomSection> redAtomSectionProvider) {
    return new RedAtomBrandsUseCase_Factory(redAtomSectionProvider);
  }

  public static RedAtomBrandsUseCase newInstance(DataSource.RedAtomSection redAtomSection) {
    return new RedAtomBrandsUseCase(redAtomSection);
  }
}
