/*
 * Binds the RedAtomInteractor contract to TuyaIRInteractor, so injecting the contract yields that
 * class.
 */
package com.quatetro.smarthome.di.module.data

import com.quatetro.data.redatom.TuyaIRInteractor
import com.quatetro.domain.contract.redatom.RedAtomInteractor

import dagger.Binds
import dagger.Module

@Module
interface RedAtomModule {

  @Binds
  fun bindsRedAtomInteractor(interactor: TuyaIRInteractor): RedAtomInteractor
}
