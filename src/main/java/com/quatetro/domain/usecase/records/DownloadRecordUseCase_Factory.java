/*
 * Builds DownloadRecordUseCase objects from a record data section provider. The provider is stored
 * unchecked and is queried only inside get, which passes the section to newInstance and so to the
 * constructor. A null provider therefore fails on the first get, not in create.
 */
package com.quatetro.domain.usecase.records;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadRecordUseCase_Factory implements Factory<DownloadRecordUseCase> {
  private final Provider<DataSource.RecordSection> recordSectionProvider;

  public DownloadRecordUseCase_Factory(Provider<DataSource.RecordSection> recordSectionProvider) {
    this.recordSectionProvider = recordSectionProvider;
  }

  @Override
  public DownloadRecordUseCase get() {
    return newInstance(recordSectionProvider.get());
  }

  public static DownloadRecordUseCase_Factory create(
      Provider<DataSource.RecordSection> recordSectionProvider) {
    return new DownloadRecordUseCase_Factory(recordSectionProvider);
  }

  public static DownloadRecordUseCase newInstance(DataSource.RecordSection recordSection) {
    return new DownloadRecordUseCase(recordSection);
  }
}
