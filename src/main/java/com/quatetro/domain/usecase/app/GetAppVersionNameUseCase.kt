/*
 * Use case that reports the app version by delegating to the product flavor data provider.
 */
package com.quatetro.domain.usecase.app

import com.quatetro.domain.appconfig.ProductFlavorDataProvider

import javax.inject.Inject

class GetAppVersionNameUseCase @Inject constructor(
    private val productFlavorDataProvider: ProductFlavorDataProvider
) {

    fun execute() = productFlavorDataProvider.getAppVersion()
}
