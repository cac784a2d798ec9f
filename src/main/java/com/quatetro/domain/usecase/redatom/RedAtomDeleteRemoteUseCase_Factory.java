/*
 * Supplies RedAtomDeleteRemoteUseCase objects to Dagger, using one provider of
 * DataSource.RedAtomSection. The provider is read only inside get(), not at construction, so the
 * section is resolved when the use case is asked for.
 */
package com.quatetro.domain.usecase.redatom;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedAtomDeleteRemoteUseCase_Factory implements Factory<RedAtomDeleteRemoteUseCase> {
  private final Provider<DataSource.RedAtomSection> redAtomSectionProvider;

  public RedAtomDeleteRemoteUseCase_Factory(
      Provider<DataSource.RedAtomSection> redAtomSectionProvider) {
    this.redAtomSectionProvider = redAtomSectionProvider;
  }

  @Override
  public RedAtomDeleteRemoteUseCase get() {
    return newInstance(redAtomSectionProvider.get());
  }

  public static RedAtomDeleteRemoteUseCase_Factory create(
      Provider<DataSource.RedAtomSection> redAtomSectionProvider) {
    return new RedAtomDeleteRemoteUseCase_Factory(redAtomSectionProvider);
  }

  /**
   * get() also goes through this method, so building from a provider and building from an existing
   * section end in the same constructor call with no extra wiring.
   */
  public static RedAtomDeleteRemoteUseCase newInstance(DataSource.RedAtomSection redAtomSection) {
    return new RedAtomDeleteRemoteUseCase(redAtomSection);
  }
}
