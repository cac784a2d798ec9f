/*
 * Drives a statistics screen for one sensor value of one device, with data kept per Period in
 * State.data. initView loads the device once and seeds State, then starts loadInit and loadLimits.
 * updateTime sets the period and start date, works out the navigation flags, and hands off to
 * loadData. loadData either fetches real values or, for ranges that end before the limit date,
 * puts in random data flagged outOfLimits. nextPeriod, previousPeriod and setDate all go through
 * updateTime, and selectIndex reads one point index out of the data for the current period.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.statistic.Period
import com.quatetro.domain.models.statistic.ValueStatisticData
import com.quatetro.domain.usecase.user.GetStatisticsLimitsUseCase
import com.quatetro.domain.usecase.user.StatisticsLimits
import com.quatetro.domain.util.QuatetroDateUtils
import com.quatetro.domain.util.dayStart
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.Single

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ValueStatisticsViewModel @Inject constructor(
    private val section: DataSource.StatisticsSection,
    private val statisticsLimits: GetStatisticsLimitsUseCase,
    private val getUIDeviceUseCase: GetUIDeviceUseCase
) : StatefulViewModel<ValueStatisticsViewModel.State, ValueStatisticsViewModel.Event>() {

    /**
     * Returns at once if state already exists, so repeated calls do not subscribe or reload again.
     */
    fun initView(uniqueId: String, daysSettings: Date?, type: ValueStatisticType) {
        if (currentState != null)
            return

        getUIDeviceUseCase.execute(uniqueId).firstOrError()
            .subscribeOnIoObserveOnMain()
            .subscribe(
                {
                    // State is built and loading starts only if nothing put a state between the
                    // call and this callback; loadInit and loadLimits rely on the state put here,
                    // since both read it through currentState.
                    if (currentState == null) {
                        putState(
                            State(
                                endpointId = it.endpointId,
                                uniqueId = it.uniqueId,
                                sensorId = it.sensorId,
                                deviceName = it.name,
                                valueStatisticType = type,
                                deviceType = it.type
                            )
                        )

                        loadInit(daysSettings)
                        loadLimits()
                    }

                    // Copies the device name from the emitted device onto whatever state exists at
                    // this point.
                    currentState?.let { state -> putState(state.copy(deviceName = it.name)) }
                },
                ::defaultHandleException
            ).addToClearedDisposable()
    }

    /**
     * limitDate is the day start currentDays days before now; for example, currentDays = 30 gives
     * midnight 30 days ago. It is stored in state, while loadData works out its own copy from a
     * fresh limits value.
     */
    private fun loadLimits() {
        statisticsLimits.execute()
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { stats ->
                    val limitDate =
                        Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(stats.currentDays.toLong())).dayStart()

                    currentState?.let {
                        putState(it.copy(limits = stats, limitDate = limitDate))
                    }
                },
                ::defaultHandleException
            ).addToClearedDisposable()
    }

    /**
     * With no day setting, it starts from today's day start. An empty ValueStatisticData is put
     * under the state's current period before the DAY fetch begins.
     */
    private fun loadInit(daySetting: Date?) {
        val targetDate = daySetting ?: QuatetroDateUtils.today.dayStart()

        currentState?.let {
            it.copy(data = it.data.plus(it.period to ValueStatisticData(targetDate)))
                .run(::putState)
        }

        updateTime(Period.DAY, targetDate)
    }

    /**
     * Sets loading and clears outOfLimits before the request. The period and sensor are read now,
     * while the endpoint, field name and period length are read from state only when the limits
     * arrive.
     */
    private fun loadData(startDate: Date, result: (ValueStatisticData) -> Unit) {
        currentState?.let { putState(it.copy(loading = true, outOfLimits = false)) }

        val period = currentStateNotNull.period
        val sensor = currentStateNotNull.sensorId
        statisticsLimits.execute().firstOrError()
            .flatMap {
                val limitDate =
                    Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(it.currentDays.toLong())).dayStart()

                // The result of period(startDate) is multiplied by 1000 before it is added to a
                // millisecond timestamp, which gives the range end.
                val endDate =
                    startDate.time + currentStateNotNull.period.period(startDate) * 1000

                val fieldName = currentStateNotNull.valueStatisticType.fieldName
                // Only ranges that end after limitDate hit the data source, using the device's
                // default time zone id. Otherwise random data is made and paired with true; for
                // example, with currentDays = 7, a range that ended 10 days ago gets generated
                // data.
                if (endDate > limitDate.time) // fetch data
                    section.getValueStatistics(
                        currentStateNotNull.endpointId,
                        sensor,
                        fieldName,
                        period,
                        TimeZone.getDefault().id,
                        startDate.time,
                        endDate
                    ).map { it to false }
                else // put demo data
                    Single.just(
                        ValueStatisticData.generateRandom(
                            fieldName,
                            startDate.time,
                            endDate,
                            period
                        ) to true
                    )
            }
            .subscribeOnIoObserveOnMain()
            .subscribe(
                {
                    // The second value of the pair becomes outOfLimits. The callback receives only
                    // the data and is never called on error.
                    currentState?.let { state -> putState(state.copy(loading = false, outOfLimits = it.second)) }
                    result(it.first)
                },
                {
                    // On failure, loading is reset and SomethingWentWrong is posted, and the
                    // existing data is left as it is.
                    currentState?.let { putState(it.copy(loading = false, outOfLimits = false)) }
                    postEvent(Event.SomethingWentWrong)
                    defaultHandleException(it)
                }
            ).addToClearedDisposable()
    }

    /**
     * A null index clears the selection. Otherwise the selection is set only when max, min and avg
     * all have a point at that index; an index past the end of any of them leaves the state
     * unchanged.
     */
    fun selectIndex(index: Int?) {
        if (index == null) {
            currentState?.let { putState(it.copy(selectedData = null)) }
        } else {
            currentStateNotNull.currentPeriodData?.let {
                val max = it.max?.points?.getOrNull(index)
                val min = it.min?.points?.getOrNull(index)
                val avg = it.avg?.points?.getOrNull(index)

                if (max != null && min != null && avg != null)
                    currentState?.let {
                        putState(
                            it.copy(
                                selectedData = SelectedData(
                                    index,
                                    avg.date,
                                    avg.value,
                                    min.value,
                                    min.date,
                                    max.value,
                                    max.date,
                                    avg.exceeds ?: 0
                                )
                            )
                        )
                    }
            }
        }
    }

    /**
     * Defaults to the current period and that period's generated start date, so a call with no
     * arguments resets to the current range.
     */
    fun updateTime(
        period: Period = currentStateNotNull.period,
        startDate: Date = period.generateStartDate()
    ) {
        val currentStart = period.generateStartDate()
        val nextStart = period.nextPeriod(startDate)
        val previousStart = period.previousPeriod(startDate)

        // Today's day start minus maxDays, or 365 days when the limits have not loaded yet.
        val minHistoryDate =
            Calendar.getInstance().apply { time = Date().dayStart() }.apply {
                add(Calendar.DAY_OF_MONTH, -(currentState?.limits?.maxDays ?: 365))
            }.time

        // A placeholder holding startDate goes in at once, so currentPeriodData.date shows the new
        // date before the fetch ends. Next is enabled only if today's day start is not before the
        // next start. Previous is enabled only if the history bound is earlier than the end of the
        // previous range.
        currentState?.let {
            putState(
                it.copy(
                    period = period,
                    data = it.data.plus(period to ValueStatisticData(startDate)),
                    selectedData = null,
                    nextEnabled = Date().dayStart().time >= nextStart.time,
                    previousEnabled = minHistoryDate.time < previousStart.time + period.period(
                        startDate
                    ) * 1000,
                    resetAvailable = startDate != currentStart
                )
            )
        }

        // The fetched data replaces the placeholder under the period captured in this call.
        loadData(startDate) { newData ->
            currentState?.let {
                putState(
                    it.copy(data = it.data.plus(period to newData))
                )
            }
        }
    }

    /**
     * Does nothing when the current period has no data. When navigation is blocked, it posts
     * DateLimit instead of moving.
     */
    fun nextPeriod() {
        currentState?.currentPeriodData?.date?.let { currentDate ->
            currentState?.period?.nextPeriod(currentDate)?.let { newDate ->
                if (currentState?.nextEnabled == true)
                    setDate(newDate)
                else
                    postEvent(Event.DateLimit)
            }
        }
    }

    fun previousPeriod() {
        currentState?.currentPeriodData?.date?.let { currentDate ->
            currentState?.period?.previousPeriod(currentDate)?.let { newDate ->
                if (currentState?.previousEnabled == true)
                    setDate(newDate)
                else
                    postEvent(Event.DateLimit)
            }
        }
    }

    /**
     * Normalises the date to its day start and skips reloading when that date is already shown;
     * the period is kept through updateTime's default.
     */
    fun setDate(date: Date) {
        val newDate = date.dayStart()
        val currentDate = currentState?.currentPeriodData?.date

        if (currentDate != newDate)
            updateTime(startDate = newDate)
    }

    data class State(
        val endpointId: String,
        val uniqueId: String,
        val sensorId: String?,
        val deviceName: String,
        val valueStatisticType: ValueStatisticType,
        val deviceType: UIDevice.Type<*>,
        val period: Period = Period.DAY,
        val loading: Boolean = false,
        val data: Map<Period, ValueStatisticData> = mapOf(),
        val selectedData: SelectedData? = null,
        val limits: StatisticsLimits? = null,
        val limitDate: Date = Date(),
        val outOfLimits: Boolean = false,
        val nextEnabled: Boolean = true,
        val previousEnabled: Boolean = true,
        val resetAvailable: Boolean = false,
    ) {
        /**
         * Worked out in the constructor, so each copy() with a new data or period gets a fresh
         * lookup.
         */
        val currentPeriodData = data[period]
    }

    /**
     * The field order here is matched by position in selectIndex. The date fields and exceeds come
     * from the avg point, and exceeds falls back to 0.
     */
    data class SelectedData(
        val index: Int,
        val date: Date,
        val avg: Float?,
        val min: Float?,
        val minDate: Date? = null,
        val max: Float?,
        val maxDate: Date? = null,
        val exceeds: Int = 0
    )

    /**
     * SomethingWentWrong comes from a failed load, and DateLimit from a blocked next or previous
     * move.
     */
    sealed class Event {
        object SomethingWentWrong : Event()
        object DateLimit : Event()
    }
}
