/*
 * Keeps the local database in step with live websocket traffic. startObserve subscribes to the
 * socket's open state and to four topics. Each topic stream maps raw messages through mapper
 * functions and hands the result to a DAO. All subscriptions share one CompositeDisposable, so
 * stopObserve drops them together and a repeated startObserve replaces them rather than adding a
 * second set. A reopened socket triggers a calendar sync through eventsSync.
 */
package com.quatetro.data.datasource

import com.quatetro.data.local.database.dao.EventDao
import com.quatetro.data.local.database.dao.LocationDao
import com.quatetro.data.local.database.dao.SensorDao
import com.quatetro.data.local.database.entities.DeviceFieldEntity
import com.quatetro.data.local.database.entities.SensorFieldEntity
import com.quatetro.data.model.mapper.toImpactEvent
import com.quatetro.data.model.mapper.toRelationEndpointEvent
import com.quatetro.data.model.mapper.toRelationEvent
import com.quatetro.data.model.mapper.toWsDeviceValue
import com.quatetro.data.model.mapper.toWsLocationEvent
import com.quatetro.data.model.mapper.local.toDeviceValueEvent
import com.quatetro.data.websocket.WebSocketInteractor
import com.quatetro.data.websocket.model.WSTopic
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.websocket.SocketDatabaseMediator
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.user.User
import com.quatetro.domain.util.getSimpleTag
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Field name whose value also sets the device's armed flag, besides being stored as a field.
 */
private const val ARMED = "armed"

class RxSocketDatabaseMediator @Inject constructor(
        private val webSocketInteractor: WebSocketInteractor,
        private val sensorDao: SensorDao,
        private val locationDao: LocationDao,
        private val eventDao: EventDao,
        private val eventsSync: DataSource.EventsSyncSection
) : SocketDatabaseMediator {

    /**
     * Holds every active subscription. It is cleared rather than disposed, so the same composite
     * can take the next set of subscriptions.
     */
    private val disposable = CompositeDisposable()

    override fun startObserve(user: User) {
        log("StartObserve")

        disposable.clear()

        observeSocketState()
        observeLocationEvents(user)
        observeFields()
        observeRelationEvents()
        observeRelationEndpointEvents()
    }

    private fun observeFields() {
        // The payload carries the current time, read once when the subscription is made, not per
        // message.
        val disposable = webSocketInteractor.subscribe(WSTopic.DEVICE_VALUES, setOf(WebSocketInteractor.Payload(timeOffset = System.currentTimeMillis())))
                .map { it.toWsDeviceValue() }
                .map { it.toDeviceValueEvent() }
                .doOnNext { log("OnDeviceFieldEvent", it) }
                .subscribe({
                    try {
                        // Entity types other than these two are ignored. Exceptions from DAO
                        // writes are caught here so one bad event does not end the stream.
                        when (it) {
                            is SensorFieldEntity -> {
                                sensorDao.onSensorFieldEntity(it)
                            }
                            is DeviceFieldEntity -> {
                                // If the endpoint maps to no known device, the event is dropped
                                // without any write.
                                val deviceId = locationDao.getDeviceId(it.endpointId)

                                if (deviceId != null) {
                                    // deviceId is set on the entity itself before insertion, so
                                    // both the stored row and the alarm copy made from it carry
                                    // it.
                                    it.deviceId = deviceId

                                    locationDao.insertFields(it)

                                    if(it.name == ARMED) {
                                        // String.toBoolean returns true only for "true" (any
                                        // case), so any other value stores false.
                                        locationDao.updateDeviceArm(deviceId, it.value.toBoolean())
                                    } else if(it.name == Device.Field.ONLINE.fieldName){
                                        locationDao.updateDeviceOnline(deviceId, it.value.toBoolean())
                                    }

                                    // Alarm fields are written a second time under the
                                    // last-alarm-date name.
                                    mapToLocalAlarm(it)
                                            ?.let { field -> locationDao.insertFields(field) }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        getSimpleTag()
                    }
                }, this@RxSocketDatabaseMediator::handleException)
        addToComposite(disposable)

    }

    private fun mapToLocalAlarm(deviceField: DeviceFieldEntity): DeviceFieldEntity? {
        // Example: a field named after OVERHEAT with value "true" returns a copy renamed to
        // LAST_ALARM_DATE, keeping its value and deviceId. A value of "True" returns null, because
        // this comparison is exact.
        return if (
                (deviceField.name == Device.Field.OVERLOAD.fieldName
                        || deviceField.name == Device.Field.OVERHEAT.fieldName
                        || deviceField.name == Device.Field.FALLEN.fieldName)
                && deviceField.value == "true") {
            deviceField.copy(name = Device.Field.LAST_ALARM_DATE.fieldName)
        } else {
            null
        }
    }

    private fun observeSocketState() {
        // skip(1) drops the first state emitted, distinctUntilChanged drops repeats, and the
        // filter keeps only open. For the states true, false, true, only the last one calls
        // updateCalendar.
        val disposable = webSocketInteractor.open()
                .skip(1)
                .distinctUntilChanged()
                .filter { it } // filter on open state
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe({
                    eventsSync.updateCalendar()
                },this@RxSocketDatabaseMediator::handleException)


        addToComposite(disposable)
    }

    private fun observeLocationEvents(user: User) {
        // Location events are stored through eventDao.onLocationEvent with no catch around it, so
        // a DAO exception reaches handleException.
        val disposable = webSocketInteractor.subscribe(WSTopic.LOCATIONS_EVENTS, setOf(WebSocketInteractor.Payload(user.UID ?: "")))
                .map { it.toWsLocationEvent() }
                .map { it.payload.toImpactEvent() }
                .doOnNext { log("OnNewLocationEvent", it) }
                .subscribe(eventDao::onLocationEvent, this@RxSocketDatabaseMediator::handleException)
        addToComposite(disposable)
    }

    private fun observeRelationEvents() {
        val disposable = webSocketInteractor.subscribe(WSTopic.RELATION_EVENTS, setOf(WebSocketInteractor.Payload(timeOffset = System.currentTimeMillis())))
                .map { it.toRelationEvent() }
                .doOnNext { log("OnNewRelationEvent", it) }
                .subscribe({
                    try {
                        // DAO failures are caught so the stream keeps receiving relation events.
                        eventDao.onRelationEvent(it)
                    } catch (e: Exception) {
                        getSimpleTag()
                    }
                }, { handleException(it) })
        addToComposite(disposable)
    }

    private fun observeRelationEndpointEvents() {
        val disposable = webSocketInteractor.subscribe(WSTopic.RELATION_ENDPOINT_EVENTS, setOf(WebSocketInteractor.Payload(timeOffset = System.currentTimeMillis())))
                .map { it.toRelationEndpointEvent() }
                .doOnNext { log("OnNewRelationEndpointEvent", it) }
                .subscribe({
                    try {
                        eventDao.onRelationEndpointEvent(it)
                    } catch (e: Exception) {
                        getSimpleTag()
                    }
                }, { handleException(it) })
        addToComposite(disposable)
    }

    override fun stopObserve() {
        log("StopObserve")
        // The socket is closed before the subscriptions are cleared.
        webSocketInteractor.close()
        disposable.clear()
    }

    private fun addToComposite(subscription: Disposable) {
        disposable.add(subscription)
    }

    /**
     * Errors from upstream or from the mappers arrive here and end only that one subscription. The
     * other streams in the composite keep running.
     */
    private fun handleException(th: Throwable) {
        getSimpleTag()
    }

    private fun log(message: String, any: Any) {
        getSimpleTag()
    }

    private fun log(tag: String, message: String = "") {
        getSimpleTag()
    }
}
