/*
 * Fetches brands for a category and device by passing both ids straight to the RedAtom data
 * source.
 */
package com.quatetro.domain.usecase.redatom

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Single
import javax.inject.Inject

class RedAtomBrandsUseCase @Inject constructor(
    private val redAtomSection: DataSource.RedAtomSection
) {
    fun execute(categoryId: String, deviceId: String): Single<List<Brand>> =
        redAtomSection.getBrands(categoryId, deviceId)
}
