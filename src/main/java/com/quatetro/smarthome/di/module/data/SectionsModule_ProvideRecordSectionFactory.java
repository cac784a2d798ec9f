/*
 * Builds DataSource.RecordSection from seven inputs: MediaApi, DeviceApi, RecordsDao, an
 * OkHttpClient, a CorrectDateFormatter, an ApiEnvironmentProvider and an Android Context.
 * Construction, directly or via create, captures one Provider per input alongside the
 * SectionsModule. Each get() resolves all seven in declaration order and passes them through the
 * static provideRecordSection, which calls the module and throws a NullPointerException if the
 * module yields null. The factory holds no section of its own, so repeated get() calls each run
 * the module method.
 */
package com.quatetro.smarthome.di.module.data;

import android.content.Context;

import com.quatetro.data.local.database.dao.RecordsDao;
import com.quatetro.data.remote.impl.rest.api.DeviceApi;
import com.quatetro.data.remote.impl.rest.api.MediaApi;
import com.quatetro.domain.appconfig.ApiEnvironmentProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.util.date.CorrectDateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SectionsModule_ProvideRecordSectionFactory implements Factory<DataSource.RecordSection> {
  private final SectionsModule module;

  private final Provider<MediaApi> mediaApiProvider;

  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<RecordsDao> daoProvider;

  /**
   * Provides the OkHttpClient, fourth in the module's parameter list.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CorrectDateFormatter> dateFormatterProvider;

  /**
   * Holds a Provider of ApiEnvironmentProvider; get() resolves it to the ApiEnvironmentProvider
   * object itself, which is what the module receives.
   */
  private final Provider<ApiEnvironmentProvider> apiEnvironmentProvider;

  /**
   * Resolved last on each get(); the Context it yields is passed straight to the module.
   */
  private final Provider<Context> contextProvider;

  public SectionsModule_ProvideRecordSectionFactory(SectionsModule module,
      Provider<MediaApi> mediaApiProvider, Provider<DeviceApi> deviceApiProvider,
      Provider<RecordsDao> daoProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CorrectDateFormatter> dateFormatterProvider,
      Provider<ApiEnvironmentProvider> apiEnvironmentProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.mediaApiProvider = mediaApiProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.daoProvider = daoProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataSource.RecordSection get() {
    // Arguments are evaluated left to right, so a provider that throws here stops the later
    // providers from being resolved and the module from being called.
    return provideRecordSection(module, mediaApiProvider.get(), deviceApiProvider.get(), daoProvider.get(), okHttpClientProvider.get(), dateFormatterProvider.get(), apiEnvironmentProvider.get(), contextProvider.get());
  }

  public static SectionsModule_ProvideRecordSectionFactory create(SectionsModule module,
      Provider<MediaApi> mediaApiProvider, Provider<DeviceApi> deviceApiProvider,
      Provider<RecordsDao> daoProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CorrectDateFormatter> dateFormatterProvider,
      Provider<ApiEnvironmentProvider> apiEnvironmentProvider, Provider<Context> contextProvider) {
    return new SectionsModule_ProvideRecordSectionFactory(module, mediaApiProvider, deviceApiProvider, daoProvider, okHttpClientProvider, dateFormatterProvider, apiEnvironmentProvider, contextProvider);
  }

  public static DataSource.RecordSection provideRecordSection(SectionsModule instance, MediaApi mediaApi,
      DeviceApi deviceApi, RecordsDao dao, OkHttpClient okHttpClient,
      CorrectDateFormatter dateFormatter, ApiEnvironmentProvider apiEnvironmentProvider,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecordSection(mediaApi, deviceApi, dao, okHttpClient, dateFormatter, apiEnvironmentProvider, context));
  }
}
