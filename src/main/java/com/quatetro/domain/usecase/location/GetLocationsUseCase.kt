/*
 * Loads the locally cached location list once, when the singleton is built, and replays the latest
 * list to every execute subscriber through a subject.
 */
package com.quatetro.domain.usecase.location

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.models.location.Location

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetLocationsUseCase @Inject constructor(private val locationSection: DataSource.LocationSection) {

    private val devicesSubject = BehaviorSubject.createDefault<List<Location>>(listOf())

    init {
        // A null payload and an error both become an empty list. After an error the source stream
        // ends and the subject keeps that empty list.
        locationSection.getLocations(FetchPolicy.LOCAL)
            .map { response -> response.data ?: listOf() }
            .onErrorReturn { listOf() }
            .subscribeOn(Schedulers.io())
            .subscribe(devicesSubject::onNext)
    }

    fun execute(): Flowable<List<Location>> = devicesSubject.toFlowable(BackpressureStrategy.LATEST)
}
