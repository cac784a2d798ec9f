/*
 * Dagger module that binds ProvisionValidatorImpl as the ProvisionValidator contract,
 * singleton-scoped so each component shares one validator instance.
 */
package com.quatetro.smarthome.di.module.validator

import com.quatetro.domain.contract.validator.ProvisionValidator
import com.quatetro.smarthome.core.validator.ProvisionValidatorImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class ValidatorModule {
    @Binds
    @Singleton
    abstract fun bindsProvisionValidator(validator: ProvisionValidatorImpl): ProvisionValidator
}
