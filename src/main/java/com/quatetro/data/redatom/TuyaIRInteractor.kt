/*
 * Wraps Tuya's EZ pairing calls in RxJava Completables for the RedAtomInteractor contract. Nothing
 * runs until a Completable is subscribed.
 */
package com.quatetro.data.redatom

import com.quatetro.domain.contract.redatom.RedAtomInteractor
import com.quatetro.domain.util.getSimpleTag
import com.tuya.smart.config.TuyaConfig

import io.reactivex.Completable

import javax.inject.Inject

class TuyaIRInteractor @Inject constructor() : RedAtomInteractor {
    override fun startProvision(
        data: RedAtomInteractor.ProvisionData
    ): Completable {
        // fromAction turns any exception from the SDK call into the Completable's error.
        return Completable.fromAction {
            getSimpleTag()
            // Uses the network SSID, password and temporary token from the provision data.
            TuyaConfig.getEZInstance().startConfig(
                data.networkSsid,
                data.networkPassword,
                data.tempToken
            )
        }
    }

    override fun stopConfig(): Completable {
        return Completable.fromAction {
            TuyaConfig.getEZInstance().stopConfig()
        }
    }
}
