/*
 * Supplies RxJava schedulers, io for background work and observe for delivering results on the
 * Android main thread.
 */
package com.quatetro.smarthome.core.scheduler

import com.quatetro.domain.contract.scheduler.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SchedulerProviderImpl @Inject constructor() : SchedulerProvider {

    /**
     * Returns the shared Schedulers.io() pool on each call.
     */
    override fun io(): Scheduler = Schedulers.io()
    override fun observe(): Scheduler = AndroidSchedulers.mainThread()

}
