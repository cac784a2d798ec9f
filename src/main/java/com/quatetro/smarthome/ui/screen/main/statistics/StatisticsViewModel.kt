/*
 * Drives a statistics screen that shows one day of readings for every device at the current
 * location. initState seeds a date subject and the state, then combines the distinct device list
 * with that subject. Each new date or device change rebuilds a list of empty Statistic cards;
 * StatisticsLoader fills them, and the result is written back into State. The navigation methods
 * recompute the enabled flags, clear the loader and push a new date into the subject. Limits are
 * fetched once, and they bound how far back previousEnabled allows the user to go.
 */
package com.quatetro.smarthome.ui.screen.main.statistics

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.statistic.Period
import com.quatetro.domain.models.statistic.ValueStatisticData
import com.quatetro.domain.usecase.user.GetStatisticsLimitsUseCase
import com.quatetro.domain.usecase.user.StatisticsLimits
import com.quatetro.domain.util.QuatetroDateUtils
import com.quatetro.domain.util.dayStart
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticType
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * currentState stays null until initState runs, so the methods guarded by currentState?.let do
 * nothing before then.
 */
class StatisticsViewModel @Inject constructor(
    private val getUIDevicesUseCase: GetAllDevicesForCurrentLocationUseCase,
    private val getStatisticsLimitsUseCase: GetStatisticsLimitsUseCase,
    statisticsSection: DataSource.StatisticsSection
) : StatefulViewModel<StatisticsViewModel.State, StatisticsViewModel.Event>() {

    /**
     * date is the start of the shown day, and updateTime recomputes every flag after date.
     * resetAvailable is true whenever date differs from Period.DAY.generateStartDate().
     */
    data class State(
        val date: Date,
        val statistic: List<Statistic> = emptyList(),
        val limits: StatisticsLimits? = null,
        val refresh: Boolean = false,
        val nextEnabled: Boolean = true,
        val previousEnabled: Boolean = true,
        val resetAvailable: Boolean = false
    )

    sealed class Event {
        data class OpenDetailsEnergy(val date: Date, val statistics: Statistic) : Event()
        data class OpenDetailsValue(val date: Date, val statistics: Statistic.Value) : Event()
        object DateLimit : Event()
    }

    /**
     * Subclasses pass only device, date and period to this constructor, so the base flags keep
     * their false defaults. The overriding properties carry the real values.
     */
    sealed class Statistic(
        open val device: UIDevice,
        open val date: Date,
        open val period: Period,
        open val loading: Boolean = false,
        open val outOfLimits: Boolean = false,
        open val error: Boolean = false
    ) {
        data class Energy(
            override val device: UIDevice,
            override val date: Date,
            override val period: Period,
            val total: Float? = null,
            val chartData: List<Float>? = null,
            override val error: Boolean = false,
            override val outOfLimits: Boolean = false,
            override val loading: Boolean = false
        ) : Statistic(device, date, period)

        data class Value(
            override val device: UIDevice,
            override val date: Date,
            override val period: Period,
            val type: ValueStatisticType,
            val statistic: ValueStatisticData? = null,
            override val error: Boolean = false,
            override val outOfLimits: Boolean = false,
            override val loading: Boolean = false
        ) : Statistic(device, date, period)
    }

    /**
     * A BehaviorSubject, so a subscriber arriving later still receives the latest date;
     * combineLatest needs that to emit at all.
     */
    private val dateSubject = BehaviorSubject.create<Date>()
    private val statisticsLoader =
        StatisticsLoader(statisticsSection, getStatisticsLimitsUseCase)

    /**
     * The null check makes repeated calls a no-op, so the subscriptions are created once per
     * ViewModel.
     */
    fun initState(uniqueId: String?, date: Date = QuatetroDateUtils.today) {
        if (currentState == null) {
            dateSubject.onNext(date)
            putState(State(date))
            // updateTime pushes the same date a second time and clears the loader. The
            // combineLatest subscription is made after this, so it sees only the latest value.
            updateTime(date)
            // Limits arrive asynchronously, so the updateTime call above used the 365-day default.
            // previousEnabled is recomputed with the real maxDays only on the next date change.
            getStatisticsLimitsUseCase.execute()
                .subscribeOnIoObserveOnMain()
                .subscribe({ limits ->
                    currentState?.let {
                        putState(it.copy(limits = limits))
                    }
                }, { defaultHandleException(it) })
                .let { it.addToClearedDisposable() }
            val devices =
                getUIDevicesUseCase.execute().toObservable()
            // Emits only after both the device list and the date have emitted. Any later change
            // from either side yields a fresh list of empty cards, which the loader stream then
            // fills.
            Observable.combineLatest(
                devices.distinctDevices(uniqueId),
                dateSubject,
                { devices, date -> devices.combineData(date) }
            )
                .let { statisticsLoader.load(it) }
                .subscribeOnIoObserveOnMain()
                .subscribe {
                    // The whole list replaces the previous one, including any cards the loader had
                    // already filled.
                    currentState?.let { state ->
                        putState(state.copy(statistic = it))
                    }
                }.let { it.addToClearedDisposable() }
        }
    }

    // Emits only when the device list (id, name, room) actually changes
    private fun Observable<List<UIDevice>>.distinctDevices(deviceId: String?) =
        filter { deviceId?.let { id -> it.any { device -> device.uniqueId == id } } ?: true }
            .distinctUntilChanged { devices, old ->
                devices.map { Triple(it.id, it.name, it.roomName) }
                    .sortedBy { it.first }
                    .equals(old.map { Triple(it.id, it.name, it.roomName) }
                        .sortedBy { it.first })
            }

    /**
     * Sorts by name, then expands each device into zero to two cards. Example: Powerplug "A" and
     * Humidity "B" give [Energy A, VOLTAGE A, TEMPERATURE B, HUMIDITY B].
     */
    private fun List<UIDevice>.combineData(date: Date): List<Statistic> {
        return sortedBy { it.name }
            .flatMap {
                it.toStatistics(date, Period.DAY)
            }
    }

    private fun UIDevice.toStatistics(date: Date, period: Period): List<Statistic> {
        // Device types not matched here produce no cards, so they vanish from the screen.
        return when (type) {
            UIDevice.Type.Powerplug -> {
                listOf(
                    toEnergyStatistic(this, date, period),
                    toValueStatistic(this, date, period, ValueStatisticType.VOLTAGE)
                )
            }
            UIDevice.Type.PowerplugZwave -> {
                listOf(
                    toEnergyStatistic(this, date, period)
                )
            }
            UIDevice.Type.PowerplugWifi -> {
                listOf(
                    toEnergyStatistic(this, date, period)
                )
            }
            UIDevice.Type.Humidity -> {
                listOf(
                    toValueStatistic(this, date, period, ValueStatisticType.TEMPERATURE),
                    toValueStatistic(this, date, period, ValueStatisticType.HUMIDITY)
                )
            }
            UIDevice.Type.Heater -> {
                listOf(
                    toEnergyStatistic(this, date, period)
                )
            }
            else -> {
                emptyList()
            }
        }
    }

    private fun toEnergyStatistic(device: UIDevice, date: Date, period: Period): Statistic {
        return Statistic.Energy(device, date, period)
    }

    private fun toValueStatistic(
        device: UIDevice,
        date: Date,
        period: Period,
        type: ValueStatisticType
    ): Statistic {
        return Statistic.Value(device, date, period, type)
    }

    fun load(item: Statistic) {
        // Loads a single card on demand, separately from the combined stream set up in initState.
        statisticsLoader.load(item)
    }

    fun reload(item: Statistic) {
        // Differs from load only by passing true to StatisticsLoader.load.
        statisticsLoader.load(item, true)
    }

    /**
     * Clears the loader, then re-emits the current date, which makes combineLatest rebuild every
     * card for the same day.
     */
    fun reloadAll() {
        statisticsLoader.clear()
        dateSubject.onNext(currentStateNotNull.date)
    }

    /**
     * nextEnabled example: if startDate is today, nextDate is tomorrow's start, which is later
     * than today's start, so it is false. If startDate is yesterday, nextDate equals today's
     * start, so it is true.
     */
    fun updateTime(startDate: Date = Period.DAY.generateStartDate()) {
        val defaultStartDate = Period.DAY.generateStartDate()
        val nextDate = Period.DAY.nextPeriod(startDate)
        val previousDate = Period.DAY.previousPeriod(startDate)
        val limitsDate = Calendar.getInstance().apply {
            time = Date().dayStart()
            // Falls back to 365 days until the limits request has filled State.limits.
            val days = currentState?.limits?.maxDays ?: 365
            add(Calendar.DAY_OF_MONTH, -days)
        }.time
        currentState?.let { state ->
            putState(state.copy(
                date = startDate,
                nextEnabled = Date().dayStart().time >= nextDate.time,
                previousEnabled = limitsDate.time < previousDate.time + Period.DAY.period(startDate)
                    .times(1000),
                resetAvailable = startDate != defaultStartDate
            ))
        }
        // The loader is cleared before the new date is pushed, so its state from the old day
        // doesn't carry into the cards built for the new one.
        statisticsLoader.clear()
        dateSubject.onNext(startDate)
    }

    fun nextPeriod() {
        currentState?.let { state ->
            val date = state.date
            val nextDate = Period.DAY.nextPeriod(date)
            // Reads the flag computed by the last updateTime. When the flag is false, the screen
            // gets a DateLimit event instead of a date change.
            if (currentState?.nextEnabled == true) {
                setDate(nextDate)
            } else {
                postEvent(Event.DateLimit)
            }
        }
    }

    fun previousPeriod() {
        currentState?.let { state ->
            val date = state.date
            val previousData = Period.DAY.previousPeriod(date)
            // Mirrors nextPeriod, using previousEnabled and the previous day.
            if (currentState?.previousEnabled == true) {
                setDate(previousData)
            } else {
                postEvent(Event.DateLimit)
            }
        }
    }

    fun setDate(date: Date) {
        // Normalises to the start of the day, so two times on the same day count as equal and
        // don't trigger a reload.
        val newDate = date.dayStart()
        if (currentState?.date != newDate) {
            updateTime(newDate)
        }
    }

    fun openDetails(statistics: Statistic) {
        // The when is exhaustive over the sealed Statistic, and both events carry the state's
        // current date rather than the card's own date.
        val event = when (statistics) {
            is Statistic.Energy -> {
                Event.OpenDetailsEnergy(currentStateNotNull.date, statistics)
            }
            is Statistic.Value -> {
                Event.OpenDetailsValue(currentStateNotNull.date, statistics)
            }
        }
        postEvent(event)
    }
}
