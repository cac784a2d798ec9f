/*
 * Assembles LaunchAppUseCase for Dagger from eight dependencies: five DataSource sections, two
 * other use cases and a SpecialStringProvider. The constructor or create() stores the providers
 * unresolved. Only get() resolves them, once each per call, and passes the results to newInstance,
 * which forwards them in the same order to the LaunchAppUseCase constructor. The factory holds no
 * other state, so every get() yields a new use case. newInstance is the entry point when the
 * dependencies already exist as objects rather than providers.
 */
package com.quatetro.domain.usecase.applaunch;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.resource.SpecialStringProvider;
import com.quatetro.domain.usecase.location.CreateLocationUseCase;
import com.quatetro.domain.usecase.push.RegisterPushNotificationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchAppUseCase_Factory implements Factory<LaunchAppUseCase> {
  /**
   * There is one provider per constructor parameter of LaunchAppUseCase; all are final and set
   * only in the constructor.
   */
  private final Provider<DataSource.UserSection> userSectionProvider;

  private final Provider<DataSource.NotificationsSection> notificationsSectionProvider;

  private final Provider<DataSource.LocationSection> locationSectionProvider;

  /**
   * Dependencies on other use cases also come through providers; this factory calls their get()
   * only inside its own get(), never while it is being built.
   */
  private final Provider<CreateLocationUseCase> createLocationUseCaseProvider;

  private final Provider<SpecialStringProvider> specialStringProvider;

  private final Provider<RegisterPushNotificationUseCase> registerPushNotificationProvider;

  private final Provider<DataSource.ScenariosSection> scenariosSectionProvider;

  private final Provider<DataSource.AuthSection> authSectionProvider;

  /**
   * Parameter order here is the order create() must use; each argument is stored as is, without
   * null checks.
   */
  public LaunchAppUseCase_Factory(Provider<DataSource.UserSection> userSectionProvider,
                                  Provider<DataSource.NotificationsSection> notificationsSectionProvider,
                                  Provider<DataSource.LocationSection> locationSectionProvider,
                                  Provider<CreateLocationUseCase> createLocationUseCaseProvider,
                                  Provider<SpecialStringProvider> specialStringProvider,
                                  Provider<RegisterPushNotificationUseCase> registerPushNotificationProvider,
                                  Provider<DataSource.ScenariosSection> scenariosSectionProvider,
                                  Provider<DataSource.AuthSection> authSectionProvider) {
    this.userSectionProvider = userSectionProvider;
    this.notificationsSectionProvider = notificationsSectionProvider;
    this.locationSectionProvider = locationSectionProvider;
    this.createLocationUseCaseProvider = createLocationUseCaseProvider;
    this.specialStringProvider = specialStringProvider;
    this.registerPushNotificationProvider = registerPushNotificationProvider;
    this.scenariosSectionProvider = scenariosSectionProvider;
    this.authSectionProvider = authSectionProvider;
  }

  @Override
  public LaunchAppUseCase get() {
    // Java evaluates these arguments left to right, so the providers are resolved top to bottom. A
    // provider that throws aborts construction before the later ones are asked.
    return newInstance(
            userSectionProvider.get(),
            notificationsSectionProvider.get(),
            locationSectionProvider.get(),
            createLocationUseCaseProvider.get(),
            specialStringProvider.get(),
            registerPushNotificationProvider.get(),
            scenariosSectionProvider.get(),
            authSectionProvider.get());
  }

  public static LaunchAppUseCase_Factory create(
          Provider<DataSource.UserSection> userSectionProvider,
          Provider<DataSource.NotificationsSection> notificationsSectionProvider,
          Provider<DataSource.LocationSection> locationSectionProvider,
          Provider<CreateLocationUseCase> createLocationUseCaseProvider,
          Provider<SpecialStringProvider> specialStringProvider,
          Provider<RegisterPushNotificationUseCase> registerPushNotificationProvider,
          Provider<DataSource.ScenariosSection> scenariosSectionProvider,
          Provider<DataSource.AuthSection> authSectionProvider) {
    return new LaunchAppUseCase_Factory(
            userSectionProvider,
            notificationsSectionProvider,
            locationSectionProvider,
            createLocationUseCaseProvider,
            specialStringProvider,
            registerPushNotificationProvider,
            scenariosSectionProvider,
            authSectionProvider);
  }

  /**
   * Forwards its eight arguments unchanged and in the same order to the LaunchAppUseCase
   * constructor. Since every parameter has a different type, a swapped argument fails to compile
   * rather than wiring the wrong dependency.
   */
  public static LaunchAppUseCase newInstance(
          DataSource.UserSection userSection,
          DataSource.NotificationsSection notificationsSection,
          DataSource.LocationSection locationSection,
          CreateLocationUseCase cluc,
          SpecialStringProvider specialStringProvider,
          RegisterPushNotificationUseCase rpnuc,
          DataSource.ScenariosSection scenariosSection,
          DataSource.AuthSection authSection) {
    return new LaunchAppUseCase(
            userSection,
            notificationsSection,
            locationSection,
            cluc,
            specialStringProvider,
            rpnuc,
            scenariosSection,
            authSection);
  }
}
