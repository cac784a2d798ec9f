/*
 * Keeps a shared list of energy and value statistic entries, lets callers fetch data for one
 * entry, and streams copies of the list as entries change. The flow-based load merges each
 * incoming list into the stored entries, and every emission of the internal trigger pushes a fresh
 * copy downstream. The single-entry load finds the stored match, marks it loading, then runs a
 * limits check followed by the matching data source request. Results, or random placeholders on
 * failure, are written back by device id and kind, and the trigger fires again.
 */
package com.quatetro.smarthome.ui.screen.main.statistics

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.statistic.Period
import com.quatetro.domain.models.statistic.StatisticEnergyData
import com.quatetro.domain.models.statistic.ValueStatisticData
import com.quatetro.domain.models.statistic.toData
import com.quatetro.domain.usecase.user.GetStatisticsLimitsUseCase
import com.quatetro.domain.util.dayStart
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.ui.screen.main.statistics.StatisticsViewModel.Statistic
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.ui.isPowerPlugSensor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import java.util.Collections
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class StatisticsLoader(
    private val statisticsSection: DataSource.StatisticsSection,
    private val getStatisticsLimitsUseCase: GetStatisticsLimitsUseCase
) {
    /**
     * Holds every in-flight request so clear can cancel them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts with a value so the snapshot stream emits as soon as a list arrives; each later
     * onNext re-emits the current list.
     */
    private val onLoad = BehaviorSubject.createDefault(Unit)
    /**
     * The flow-based load replaces this list wholesale. Callbacks read the field when they finish,
     * so they write into whichever list is current at that time.
     */
    private var statisticsLoaded: MutableList<Statistic> =
        Collections.synchronizedList(mutableListOf())

    /**
     * Acts only on an entry already stored. A match has the same device id and is either an energy
     * entry on both sides or a value entry of the same type on both sides.
     */
    fun load(item: Statistic, ignoreError: Boolean = false) {
        val stat = statisticsLoaded.firstOrNull {
            if (it.device.id == item.device.id) {
                when (it) {
                    is Statistic.Energy -> {
                        item is Statistic.Energy
                    }
                    is Statistic.Value -> {
                        item is Statistic.Value && it.type == item.type
                    }
                }
            } else {
                false
            }
        } ?: return
        // Repeated calls are ignored while a request runs, and a failed entry is retried only when
        // ignoreError is set.
        if (stat.loading || (!ignoreError && stat.error)) return

        when (stat) {
            is Statistic.Energy -> {
                loadEnergy(stat)
            }
            is Statistic.Value -> {
                loadValue(stat)
            }
        }
    }

    private fun loadEnergy(stat: Statistic.Energy) {
        // Once total is filled, the entry is not fetched again.
        if (stat.total != null) return

        // The result is written back to the entry's current index when the request finishes. A
        // stat that is no longer in the list is not loaded.
        val position = statisticsLoaded.indexOf(stat)
        if (position == -1) return

        // Publishes the loading state before the request starts.
        statisticsLoaded[position] = stat.copy(total = null, chartData = null, loading = true, error = false)
        onLoad.onNext(Unit)

        val disposable = loadEnergyDay(stat.device, stat.date, stat.period)
            .subscribeOnIoObserveOnMain()
            .subscribe({ response ->
                val current = indexOfCurrent(stat)
                // The entry is looked up by device id and kind rather than by equality, because
                // the loading copy written above has replaced stat. The result is built from the
                // original stat, with loading set back to false.
                if (current != -1) statisticsLoaded[current] =
                    stat.copy(
                        total = response.total,
                        chartData = response.chartData,
                        error = false,
                        outOfLimits = false,
                        loading = false
                    )
                onLoad.onNext(Unit)
            }, {
                // A failure from checkLimits is flagged as outOfLimits, while any other failure
                // only sets error. In both cases random chart data fills the entry.
                val outOfLimit = it is OutOfLimitsException
                val current = indexOfCurrent(stat)
                if (current != -1) statisticsLoaded[current] = stat.copy(
                    error = true,
                    outOfLimits = outOfLimit,
                    chartData = StatisticEnergyData.randomData(),
                    loading = false,
                )
                onLoad.onNext(Unit)
            })
        disposables.add(disposable)
    }

    /**
     * The window runs from date for period.period(date) seconds. For 86400 seconds, to is from
     * plus 86,400,000 ms. The sensor id is sent only for power plug devices and is null otherwise.
     */
    private fun loadEnergyDay(
        device: UIDevice,
        date: Date,
        period: Period
    ): Single<StatisticEnergyData> {
        // andThen subscribes to the request only after checkLimits completes, and an error from
        // checkLimits skips it.
        return checkLimits(date).andThen(
            statisticsSection.getEnergyStatistics(
                endpointId = device.endpointId,
                sensorId = device.id.takeIf { device.type.isPowerPlugSensor() },
                stepInSeconds = period.discretization(date).toInt(),
                periodInSeconds = period.period(date).toInt(),
                timeZone = TimeZone.getDefault().id,
                from = date.time,
                to = date.time + period.period(date) * 1000,
            ).map { it.toData(date, period) }
        )
    }


    /**
     * Follows the same steps as loadEnergy, keyed on the statistic field. Date and period are
     * captured to size the random placeholder on failure.
     */
    private fun loadValue(stat: Statistic.Value) {
        if (stat.statistic != null) return

        val position = statisticsLoaded.indexOf(stat)
        if (position == -1) return

        statisticsLoaded[position] = stat.copy(statistic = null, loading = true, error = false)
        onLoad.onNext(Unit)

        val date = stat.date
        val period = stat.period
        val disposable = loadValueDay(
            stat.device,
            stat.date,
            stat.type.fieldName,
            stat.period
        )
            .subscribeOnIoObserveOnMain()
            .subscribe({ response ->
                val current = indexOfCurrent(stat)
                if (current != -1) statisticsLoaded[current] =
                    stat.copy(statistic = response, error = false, outOfLimits = false, loading = false)
                onLoad.onNext(Unit)
            }, {
                val current = indexOfCurrent(stat)
                if (current != -1) statisticsLoaded[current] = stat.copy(
                    error = true,
                    outOfLimits = it is OutOfLimitsException,
                    statistic = ValueStatisticData.generateRandom(
                        stat.type.fieldName,
                        date.time,
                        date.time + period.period(date) * 1000,
                        period
                    ),
                    loading = false,
                )
                onLoad.onNext(Unit)
            })
        disposables.add(disposable)
    }

    private fun loadValueDay(
        device: UIDevice,
        date: Date,
        fieldName: String,
        period: Period
    ): Single<ValueStatisticData> {
        return checkLimits(date).andThen(
            statisticsSection.getValueStatistics(
                endpointId = device.endpointId,
                sensorId = device.sensorId,
                fieldName = fieldName,
                period = period,
                timeZone = TimeZone.getDefault().id,
                from = date.time,
                to = date.time + period.period(date) * 1000,
            )
        )
    }

    /**
     * Entries whose device uniqueId is missing from the new list are dropped. Surviving entries
     * keep their load state and results but take the incoming device. Incoming entries with an
     * unseen uniqueId are appended at the end, and an incoming entry whose uniqueId is already
     * stored is not added.
     */
    fun load(statisticsFlow: Observable<List<Statistic>>): Observable<List<Statistic>> {
        return statisticsFlow.doOnNext {
            val keyFacts = it.associateBy { fact -> fact.device.uniqueId }

            val oldIds = statisticsLoaded.map { fact -> fact.device.uniqueId }.toSet()
            val newFacts = it.filter { fact -> fact.device.uniqueId !in oldIds }

            statisticsLoaded.removeAll { fact -> fact.device.uniqueId !in keyFacts }
            statisticsLoaded = Collections.synchronizedList(
                statisticsLoaded.map { fact ->
                    val key = when (fact) {
                        is Statistic.Energy -> {
                            fact.copy(device = keyFacts[fact.device.uniqueId]?.device ?: return@map fact)
                        }
                        is Statistic.Value -> {
                            fact.copy(device = keyFacts[fact.device.uniqueId]?.device ?: return@map fact)
                        }
                    }
                    key
                } + newFacts
            )
        }.switchMap {
            // switchMap drops the snapshot stream tied to the previous list. toList hands out a
            // copy, so later writes do not change a list that was already emitted.
            onLoad.map {
                statisticsLoaded.toList()
            }
        }
    }

    /**
     * Takes the first limits value and allows a date only if date plus currentDays + 1 days falls
     * after the start of today. With currentDays 30, a date 30 days before today's start reaches
     * tomorrow's start and passes. A date 31 days before reaches exactly today's start and fails.
     */
    private fun checkLimits(date: Date): Completable = getStatisticsLimitsUseCase.execute()
        .firstOrError()
        .flatMapCompletable {
            val day = date.time + TimeUnit.DAYS.toMillis(it.currentDays + 1L)
            if (day > Date().dayStart().time) {
                Completable.complete()
            } else {
                Completable.error(OutOfLimitsException())
            }
        }

    private fun indexOfCurrent(stat: Statistic): Int = statisticsLoaded.indexOfFirst {
        it.device.id == stat.device.id && when (it) {
            is Statistic.Energy -> stat is Statistic.Energy
            is Statistic.Value -> stat is Statistic.Value && it.type == stat.type
        }
    }

    /**
     * Error handlers turn this into outOfLimits = true on the entry.
     */
    class OutOfLimitsException : Exception()

    /**
     * clear leaves the CompositeDisposable usable for new requests. Until the flow delivers
     * another list, load(item) finds no entries.
     */
    fun clear() {
        disposables.clear()
        statisticsLoaded.clear()
    }
}
