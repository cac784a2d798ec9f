/*
 * Binds resource-backed providers for the Dagger graph, all built from the app Context.
 */
package com.quatetro.smarthome.di.module.resource

import android.content.Context
import com.quatetro.domain.contract.resource.CountiesListProvider
import com.quatetro.domain.contract.resource.LinkProvider
import com.quatetro.domain.contract.resource.SpecialStringProvider
import com.quatetro.smarthome.core.resource.CountiesListProviderImpl
import com.quatetro.smarthome.core.resource.LinkProviderImpl
import com.quatetro.smarthome.core.resource.QuatetroSpecialStringProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ResourceProviderModule {

    /**
     * As a singleton, this provider is built once per component from the Context's resources.
     */
    @Provides
    @Singleton
    fun provideProvisionStringProvider(context: Context): SpecialStringProvider =
        QuatetroSpecialStringProvider(context.resources)

    @Provides
    @Singleton
    fun provideCountiesListProvider(context: Context): CountiesListProvider = CountiesListProviderImpl(context)

    /**
     * Unscoped and only re-typing an injected LinkProviderImpl, so whether one instance is shared
     * rests on that class's own binding.
     */
    @Provides
    fun provideQuatetroLinkProvider(linkProvider: LinkProviderImpl): LinkProvider = linkProvider
}
