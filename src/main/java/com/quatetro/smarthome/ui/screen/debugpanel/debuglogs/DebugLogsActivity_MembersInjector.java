/*
 * Fills the injected fields of a DebugLogsActivity for Dagger. Five providers are stored at
 * construction, and injectMembers reads each once per call. It passes the network status,
 * view-model factory and logout use case to BaseActivity_MembersInjector helpers. It then sets the
 * debug-panel adapter and the date formatter through this class's own static methods. The layout
 * matches DebugLangActivity_MembersInjector, with the formatter added as a fifth dependency.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debuglogs;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugLogsActivity_MembersInjector implements MembersInjector<DebugLogsActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Although fully qualified, this is the same DebugPanelAdapter type that injectAdapter takes.
   */
  private final Provider<com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter> adapterProvider;

  /**
   * Supplies the CorrectDateFormatter that is written into the activity's correctDateFormatter
   * field.
   */
  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public DebugLogsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter> adapterProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.adapterProvider = adapterProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  public static MembersInjector<DebugLogsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter> adapterProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new DebugLogsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, adapterProvider, correctDateFormatterProvider);
  }

  @Override
  public void injectMembers(DebugLogsActivity instance) {
    // The members set through the base-activity helpers go first, in a fixed order. The activity's
    // own adapter and formatter follow, with the formatter set last.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
  }

  /**
   * The direct field writes here and in injectCorrectDateFormatter need those fields to be
   * accessible from this package.
   */
  public static void injectAdapter(DebugLogsActivity instance, DebugPanelAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Because this method is static, a caller can set the formatter on an activity without building
   * a full injector.
   */
  public static void injectCorrectDateFormatter(DebugLogsActivity instance,
      CorrectDateFormatter correctDateFormatter) {
    instance.correctDateFormatter = correctDateFormatter;
  }
}
