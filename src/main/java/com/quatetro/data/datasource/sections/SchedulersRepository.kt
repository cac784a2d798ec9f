/*
 * Wraps the scheduler REST API as the scheduler data source. Reads convert API responses into
 * DeviceScheduler, passing the caller's temperature scale to the mapper. Writes return
 * Completables. Update and create first take one emission of the current location, which supplies
 * the time zone and location id for the request body. Toggle, update and delete pass through
 * mapErrors, which turns a recognised server error into a SchedulerException.
 */
package com.quatetro.data.datasource.sections

import com.quatetro.data.model.mapper.api.toDeviceScheduler
import com.quatetro.data.remote.impl.rest.api.SchedulersApi
import com.quatetro.data.remote.impl.rest.request.SchedulerRequest
import com.quatetro.data.remote.impl.rest.request.SchedulerStatusRequest
import com.quatetro.data.util.getServerError
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.powerplug.DeviceScheduler
import com.quatetro.domain.models.device.powerplug.SchedulerException
import com.quatetro.domain.models.user.TempScale
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import io.reactivex.Completable
import io.reactivex.Single
import java.util.TimeZone
import javax.inject.Inject

class SchedulersRepository @Inject constructor(
    private val api: SchedulersApi,
    private val getCurrentLocation: GetCurrentLocationUseCase
) : DataSource.SchedulerSection
{

    override fun getSchedulers(
        endpointId: String,
        sensorId: String?,
        tempScale: TempScale?
    ): Single<List<DeviceScheduler>> {
        // Each element of the response list is converted separately, and every element gets the
        // same tempScale, which may be null.
        return api.getSchedulers(
            endpointId = endpointId,
            sensorId = sensorId
        ).map { response -> response.map { it.toDeviceScheduler(tempScale) } }
    }

    override fun getScheduler(
        endpointId: String,
        schedulerId: String,
        sensorId: String?,
        tempScale: TempScale?
    ): Single<DeviceScheduler> {
        return api.getScheduler(
            endpointId = endpointId,
            schedulerId = schedulerId,
            sensorId = sensorId
        ).map { it.toDeviceScheduler(tempScale) }
    }

    override fun turnOnScheduler(
        endpointId: String,
        schedulerId: String,
        sensorId: String?
    ): Completable {
        // Turning on and off share one endpoint; only the status body differs, built with true
        // here and false in turnOffScheduler.
        return mapErrors(api.toggleScheduler(
            endpointId = endpointId,
            schedulerId = schedulerId,
            sensorId = sensorId,
            body = SchedulerStatusRequest.create(true)
        ))
    }

    override fun turnOffScheduler(
        endpointId: String,
        schedulerId: String,
        sensorId: String?
    ): Completable {
        return mapErrors(api.toggleScheduler(
            endpointId = endpointId,
            schedulerId = schedulerId,
            sensorId = sensorId,
            body = SchedulerStatusRequest.create(false)
        ))
    }

    override fun updateScheduler(
        endpointId: String,
        sensorId: String?,
        scheduler: DeviceScheduler
    ): Completable {
        // firstOrError takes just the first location emission, so later location changes cannot
        // re-run the update. If the location stream completes without emitting, the Completable
        // fails with NoSuchElementException.
        return mapErrors(
            getCurrentLocation.execute().firstOrError()
                .flatMapCompletable {
                    // The location's time zone id is preferred; if the location data or its
                    // timeZoneDto is null, the device's default zone is used instead.
                    val timeZoneId = it.data?.timeZoneDto?.id ?: TimeZone.getDefault().id

                    // The path uses scheduler.id, so the scheduler passed in must already carry
                    // the server's id. The body also needs a non-null location id: if data or
                    // data.id is null, the !! throws inside flatMapCompletable and the Completable
                    // ends in that error.
                    api.updateScheduler(
                        endpointId = endpointId,
                        schedulerId = scheduler.id,
                        sensorId = sensorId,
                        body = SchedulerRequest.create(
                            endpointId = endpointId,
                            sensorId = sensorId,
                            timeZone = timeZoneId,
                            locationId = it.data?.id!!,
                            scheduler = scheduler,
                            forUpdate = true
                        )
                    )
                }
        )
    }

    override fun createScheduler(
        endpointId: String,
        sensorId: String?,
        scheduler: DeviceScheduler
    ): Completable{
        return getCurrentLocation.execute().firstOrError()
            .flatMapCompletable {
                // Same time-zone fallback as updateScheduler. The request is built with forUpdate =
                // false and no scheduler id in the path.
                val timeZoneId = it.data?.timeZoneDto?.id ?: TimeZone.getDefault().id
                api.createScheduler(
                    endpointId = endpointId,
                    body = SchedulerRequest.create(
                        endpointId = endpointId,
                        sensorId = sensorId,
                        timeZone = timeZoneId,
                        locationId = it.data?.id!!,
                        scheduler = scheduler,
                        forUpdate = false
                    )
                )
            }
    }

    override fun deleteScheduler(
        endpointId: String,
        schedulerId: String,
        sensorId: String?
    ): Completable {
        return mapErrors(
            api.deleteScheduler(
                endpointId = endpointId,
                schedulerId = schedulerId,
                sensorId = sensorId
            )
        )
    }


    // Applies the same error translation to toggle, update and delete. Errors are only replaced,
    // never swallowed, so the result still fails whenever the wrapped call fails.
    private fun mapErrors(completable: Completable): Completable {
        return completable.onErrorResumeNext {
            // If getServerError yields a value, its name becomes the SchedulerException code.
            // Otherwise the original throwable is re-emitted unchanged.
            Completable.error(
                it.getServerError()?.let { serverError ->
                    SchedulerException.create(serverError.name)
                } ?: it
            )
        }
    }
}
