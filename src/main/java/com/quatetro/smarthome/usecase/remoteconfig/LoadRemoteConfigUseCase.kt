/*
 * Runs the app config sync with a ten-second limit and hands the resulting Completable to the
 * shared subscribeOnIoObserveOnMain helper.
 */
package com.quatetro.smarthome.usecase.remoteconfig

import com.quatetro.domain.appconfig.AppConfigManager
import com.quatetro.domain.contract.scheduler.SchedulerProvider
import com.quatetro.domain.util.subscribeOnIoObserveOnMain
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LoadRemoteConfigUseCase @Inject constructor(
    private val appConfigManager: AppConfigManager,
    private val schedulerProvider: SchedulerProvider
) {

    fun execute(): Completable {
        // The timeout clock runs on the io scheduler, so if the sync has not finished within 10
        // seconds the Completable fails with a TimeoutException instead of waiting.
        val syncCompletable = appConfigManager.sync()
            .timeout(10, TimeUnit.SECONDS, schedulerProvider.io())
        return syncCompletable.subscribeOnIoObserveOnMain(schedulerProvider)
    }
}
