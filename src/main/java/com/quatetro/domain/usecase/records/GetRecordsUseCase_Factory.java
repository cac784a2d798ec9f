/*
 * Builds GetRecordsUseCase objects from two providers, one for the record data section and one for
 * a CorrectDateFormatter. get asks the record section provider first and the formatter provider
 * second, matching the constructor's argument order, then hands both to newInstance, which calls
 * the constructor. create wraps the two providers without querying them, and newInstance serves
 * callers that already hold both objects.
 */
package com.quatetro.domain.usecase.records;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.util.date.CorrectDateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecordsUseCase_Factory implements Factory<GetRecordsUseCase> {
  private final Provider<DataSource.RecordSection> recordsSectionProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public GetRecordsUseCase_Factory(Provider<DataSource.RecordSection> recordsSectionProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.recordsSectionProvider = recordsSectionProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  @Override
  public GetRecordsUseCase get() {
    return newInstance(recordsSectionProvider.get(), correctDateFormatterProvider.get());
  }

  public static GetRecordsUseCase_Factory create(Provider<DataSource.RecordSection> recordsSectionProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new GetRecordsUseCase_Factory(recordsSectionProvider, correctDateFormatterProvider);
  }

  public static GetRecordsUseCase newInstance(DataSource.RecordSection recordsSection,
      CorrectDateFormatter correctDateFormatter) {
    return new GetRecordsUseCase(recordsSection, correctDateFormatter);
  }
}
