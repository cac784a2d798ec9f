/*
 * Starts provisioning with a temporary token and network credentials, or stops configuration, each
 * as a Completable.
 */
package com.quatetro.domain.contract.redatom

import io.reactivex.Completable

interface RedAtomInteractor {

    fun startProvision(data: ProvisionData): Completable

    fun stopConfig(): Completable

    data class ProvisionData(val tempToken: String, val networkSsid: String, val networkPassword: String)

}
