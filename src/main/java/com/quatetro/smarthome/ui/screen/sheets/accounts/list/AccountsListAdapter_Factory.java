/*
 * Supplies AccountsListAdapter objects through Dagger's Factory interface. The adapter needs no
 * dependencies, so one shared factory serves every request, while get() still builds a new adapter
 * each time.
 */
package com.quatetro.smarthome.ui.screen.sheets.accounts.list;

import dagger.internal.Factory;

public final class AccountsListAdapter_Factory implements Factory<AccountsListAdapter> {
  @Override
  public AccountsListAdapter get() {
    return newInstance();
  }

  public static AccountsListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountsListAdapter newInstance() {
    return new AccountsListAdapter();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final AccountsListAdapter_Factory INSTANCE = new AccountsListAdapter_Factory();
  }
}
