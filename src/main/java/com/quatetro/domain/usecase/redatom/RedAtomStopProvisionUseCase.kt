/*
 * Stops provisioning by delegating to the interactor's stopConfig and returning its Completable.
 */
package com.quatetro.domain.usecase.redatom

import com.quatetro.domain.contract.redatom.RedAtomInteractor
import io.reactivex.Completable
import javax.inject.Inject

class RedAtomStopProvisionUseCase @Inject constructor(
    private val redAtomInteractor: RedAtomInteractor
) {
    fun execute(): Completable =
        redAtomInteractor.stopConfig()
}
