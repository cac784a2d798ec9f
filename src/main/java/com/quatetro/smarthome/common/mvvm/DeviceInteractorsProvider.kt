/*
 * Keeps one DeviceInteractor per device uniqueId in step with the device list of the current
 * location, and publishes snapshots of that map. Each list emitted by the subscription in init
 * runs through updateDevices on the computation scheduler. That method creates missing interactors
 * through the factory, passes each interactor its device, drops interactors whose ids are gone,
 * and emits a copy of the map. Callers read interactors by id or merge their events.
 */
package com.quatetro.smarthome.common.mvvm

import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceInteractorsProvider @Inject constructor(
    private val deviceInteractorsFactory: DeviceInteractorsFactory,
    getUIDevicesUseCase: GetAllDevicesForCurrentLocationUseCase
) {

    private val interactors: MutableMap<String, DeviceInteractor> = mutableMapOf()

    /**
     * Snapshots are copies, so later changes to the mutable map do not reach subscribers; the
     * first value is an empty map.
     */
    private val interactorsSubject = BehaviorSubject.createDefault(interactors.toMap())

    init {
        getUIDevicesUseCase.execute()
            .subscribeOn(Schedulers.computation())
            .subscribe(::updateDevices)
    }

    private fun updateDevices(devices: List<UIDevice>) {
        devices.forEach { device ->
            val uniqueId = device.uniqueId
            val interactor = interactors[uniqueId]
                ?: deviceInteractorsFactory.create(device.type.deviceInteractor).also { interactor ->
                    interactors[uniqueId] = interactor
                }
            interactor.updateDevice(device)
        }

        // For example, with interactors for A and B and a new list holding B and C, C is created,
        // B is reused and updated, and A is removed.
        devices.map { it.uniqueId }
            .toSet()
            .let { actualIds ->
                interactors.keys.toList().forEach { deviceId ->
                    if (!actualIds.contains(deviceId)) {
                        interactors.remove(deviceId)
                    }
                }
            }

        interactorsSubject.onNext(interactors.toMap())
    }

    val deviceInteractors: Observable<Map<String, DeviceInteractor>>
        get() = interactorsSubject

    /**
     * Waits until a snapshot contains the id, so the Single stays pending while the device is
     * unknown.
     */
    fun getDeviceInteractor(uniqueId: String): Single<DeviceInteractor> = interactorsSubject
        .filter { it[uniqueId] != null }
        .map { it[uniqueId] ?: throw IllegalStateException("Device interactor of $uniqueId must be not null") }
        .firstOrError()

    fun getEventsObservable(): Observable<DeviceInteractor.Event> = interactorsSubject
        .map { it.values }
        .distinctUntilChanged()
        .switchMap { interactors ->
            Observable.merge(interactors.map { it.eventsObservable() })
        }
}
