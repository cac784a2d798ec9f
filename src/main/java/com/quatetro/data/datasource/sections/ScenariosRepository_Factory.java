/*
 * Supplies ScenariosRepository objects to Dagger from two providers, a ScenarioApi for remote
 * calls and a ScenarioDao for the local database. The constructor only stores them, and get
 * resolves both on each call and passes them to newInstance.
 */
package com.quatetro.data.datasource.sections;

import com.quatetro.data.local.database.dao.ScenarioDao;
import com.quatetro.data.remote.impl.rest.api.ScenarioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScenariosRepository_Factory implements Factory<ScenariosRepository> {
  private final Provider<ScenarioApi> scenarioApiProvider;

  private final Provider<ScenarioDao> scenarioDaoProvider;

  public ScenariosRepository_Factory(Provider<ScenarioApi> scenarioApiProvider,
      Provider<ScenarioDao> scenarioDaoProvider) {
    this.scenarioApiProvider = scenarioApiProvider;
    this.scenarioDaoProvider = scenarioDaoProvider;
  }

  @Override
  public ScenariosRepository get() {
    // The API comes before the DAO, matching the repository constructor's parameter order.
    return newInstance(scenarioApiProvider.get(), scenarioDaoProvider.get());
  }

  public static ScenariosRepository_Factory create(Provider<ScenarioApi> scenarioApiProvider,
      Provider<ScenarioDao> scenarioDaoProvider) {
    return new ScenariosRepository_Factory(scenarioApiProvider, scenarioDaoProvider);
  }

  public static ScenariosRepository newInstance(ScenarioApi scenarioApi,
      ScenarioDao scenarioDao) {
    // Each call constructs a separate repository.
    return new ScenariosRepository(scenarioApi, scenarioDao);
  }
}
