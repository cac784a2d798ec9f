/*
 * Holds one shared list of UI devices for the current location, filled at construction from the
 * current-location stream on the IO scheduler; execute hands out that list and every later update.
 */
package com.quatetro.smarthome.usecase.device

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.mapper.toUiDevices
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetAllDevicesForCurrentLocationUseCase @Inject constructor(
    getCurrentLocationUseCase: GetCurrentLocationUseCase
) {
    /**
     * Starts with an empty list, so a new subscriber gets a value at once, before any location has
     * loaded.
     */
    private val devicesSubject = BehaviorSubject.createDefault(listOf<UIDevice>())

    init {
        // An upstream error becomes one empty list and the chain then ends; only onNext is
        // forwarded, so the subject itself stays open.
        getCurrentLocationUseCase.execute()
                .filter { it.data != null }
                .map { it.data?.toUiDevices() ?: emptyList() }
                .onErrorReturn { emptyList() }
                .subscribeOn(Schedulers.io())
                .subscribe(devicesSubject::onNext)
    }

    fun execute(): Flowable<List<UIDevice>> {
        return devicesSubject.toFlowable(BackpressureStrategy.LATEST)
    }
}
