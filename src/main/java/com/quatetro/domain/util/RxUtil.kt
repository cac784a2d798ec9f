/*
 * Each RxJava type runs its source on the provider's io scheduler and delivers results on its
 * observe scheduler. doOrComplete turns a nullable value into a Completable.
 */
package com.quatetro.domain.util

import com.quatetro.domain.contract.scheduler.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

fun <T> Single<T>.subscribeOnIoObserveOnMain(schedulerProvider: SchedulerProvider): Single<T> {
    return this.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.observe())
}

fun <T> Observable<T>.subscribeOnIoObserveOnMain(schedulerProvider: SchedulerProvider): Observable<T> {
    return this.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.observe())
}

fun Completable.subscribeOnIoObserveOnMain(schedulerProvider: SchedulerProvider): Completable {
    return this.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.observe())
}

fun <T> Flowable<T>.subscribeOnIoObserveOnMain(schedulerProvider: SchedulerProvider): Flowable<T> {
    return this.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.observe())
}

fun <T> T?.doOrComplete(action: (T) -> Completable): Completable {
    // For a null receiver, action is never called and an already completed Completable is
    // returned.
    return this?.let { action(this) } ?: Completable.complete()
}
