/*
 * Tracks the selected location for the whole app: the stored current-location id drives a lookup
 * in the locally cached locations, and execute exposes the resolved location held in a subject.
 * With no usable id, the alphabetically first location is picked and saved back as the current
 * one.
 */
package com.quatetro.domain.usecase.location

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Location

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetCurrentLocationUseCase @Inject constructor(private val locationsSection: DataSource.LocationSection) {

    /**
     * Starts as an empty wrapper, so subscribers get a value before the first lookup finishes.
     */
    private val locationSubject =
        BehaviorSubject.createDefault<DataWrapper<Location>>(DataWrapper.empty())

    init {
        // switchMap drops the lookup for an old id once a new id arrives. An error turns into an
        // empty wrapper and ends the chain, because only onNext is forwarded to the subject.
        locationsSection.getCurrentLocationId()
            .switchMap {
                getLocations(it)
            }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .onErrorReturn { DataWrapper.empty() }
            .distinctUntilChanged()
            .subscribe(locationSubject::onNext)

    }

    fun execute(): Flowable<DataWrapper<Location>> = locationSubject.toFlowable(BackpressureStrategy.LATEST)

    fun getLocations(locationId: DataWrapper<Long>): Flowable<DataWrapper<Location>> =
        locationsSection.getLocations(FetchPolicy.LOCAL)
            .map { response -> getLocation(locationId, response.data ?: listOf()) }

    // Falls back to the alphabetically first location when no (known) id is selected,
    // and stores it as the current one.
    private fun getLocation(
        id: DataWrapper<Long>,
        locations: List<Location>
    ): DataWrapper<Location> =
        if (id.data != null) {
            val location = locations.find { it.id == id.data }
            if (location == null)
                // An id that matches nothing is handled like no id. For example, id 7 among ids 1
                // and 2 falls through and the location is picked by name.
                getLocation(id = DataWrapper.empty(), locations = locations)
            else
                DataWrapper(location)
        } else {
            val location = locations.minWithOrNull { o1, o2 -> o1.name.compareTo(o2.name) }
            location?.also { locationsSection.setCurrentLocationId(it.id) }
            DataWrapper(location)
        }


}
