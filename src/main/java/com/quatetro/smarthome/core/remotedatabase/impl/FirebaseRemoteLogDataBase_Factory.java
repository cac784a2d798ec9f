/*
 * Creates FirebaseRemoteLogDataBase objects for Dagger, each from a ProductFlavorDataProvider.
 * create() wraps the provider in a factory, and get() resolves it and passes the result to the
 * static newInstance, which can also be called directly when the dependency is already in hand.
 */
package com.quatetro.smarthome.core.remotedatabase.impl;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRemoteLogDataBase_Factory implements Factory<FirebaseRemoteLogDataBase> {
  private final Provider<ProductFlavorDataProvider> productFlavorDataProvider;

  public FirebaseRemoteLogDataBase_Factory(
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    this.productFlavorDataProvider = productFlavorDataProvider;
  }

  @Override
  public FirebaseRemoteLogDataBase get() {
    // No caching: each call asks the provider again and constructs a new database object.
    return newInstance(productFlavorDataProvider.get());
  }

  public static FirebaseRemoteLogDataBase_Factory create(
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    return new FirebaseRemoteLogDataBase_Factory(productFlavorDataProvider);
  }

  public static FirebaseRemoteLogDataBase newInstance(
      ProductFlavorDataProvider productFlavorDataProvider) {
    return new FirebaseRemoteLogDataBase(productFlavorDataProvider);
  }
}
