/*
 * Exposes FirebaseRemoteLogDataBase as the RemoteLogDataBase abstraction for Dagger. get() obtains
 * the implementation, routes it through the module's bindRemoteLogDataBase and rejects null, while
 * create() only stores its arguments.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.smarthome.core.remotedatabase.RemoteLogDataBase;
import com.quatetro.smarthome.core.remotedatabase.impl.FirebaseRemoteLogDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilDataObjectsModule_BindRemoteLogDataBaseFactory implements Factory<RemoteLogDataBase> {
  private final UtilDataObjectsModule module;

  private final Provider<FirebaseRemoteLogDataBase> implProvider;

  public UtilDataObjectsModule_BindRemoteLogDataBaseFactory(UtilDataObjectsModule module,
      Provider<FirebaseRemoteLogDataBase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Asks implProvider for a value on every call. Whether that is a new database object or a shared
   * one depends on how the provider is scoped.
   */
  @Override
  public RemoteLogDataBase get() {
    return bindRemoteLogDataBase(module, implProvider.get());
  }

  public static UtilDataObjectsModule_BindRemoteLogDataBaseFactory create(UtilDataObjectsModule module,
      Provider<FirebaseRemoteLogDataBase> implProvider) {
    return new UtilDataObjectsModule_BindRemoteLogDataBaseFactory(module, implProvider);
  }

  /**
   * If the module method returns null, a NullPointerException is thrown here.
   */
  public static RemoteLogDataBase bindRemoteLogDataBase(UtilDataObjectsModule instance,
      FirebaseRemoteLogDataBase impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindRemoteLogDataBase(impl));
  }
}
