/*
 * Supplies the RxJava schedulers for io work and for observing results.
 */
package com.quatetro.domain.contract.scheduler

import io.reactivex.Scheduler

interface SchedulerProvider {

    fun io(): Scheduler

    fun observe(): Scheduler

}
