/*
 * Drives an energy statistics screen for one device: it splits a device identifier, fetches energy
 * series for chosen days or a week through the statistics data source, fetches a total consumption
 * figure through the device use case, and publishes everything as an immutable State copied on
 * each change. initView must run first, because every other method reads currentState or
 * currentStateNotNull. Day navigation computes new dates and passes them to setDaysSettings, which
 * reloads only the series whose date changed. Week data is fetched once, when the WEEK period is
 * first chosen. Series load failures clear the loading flag and post SomethingWentWrong.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics

import android.os.Parcel
import android.os.Parcelable
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.statistic.Period
import com.quatetro.domain.models.statistic.StatisticEnergyData
import com.quatetro.domain.models.statistic.toData
import com.quatetro.domain.util.QuatetroDateUtils
import com.quatetro.domain.util.dayStart
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.info.consumed
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.ui.toUIType
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EnergyStatisticsViewModel @Inject constructor(
        private val statisticsSection: DataSource.StatisticsSection,
        private val getDetailsByDeviceId: GetUIDeviceUseCase
) : StatefulViewModel<EnergyStatisticsViewModel.State, EnergyStatisticsViewModel.Event>() {

    fun initView(uniqueId: String, deviceName: String, deviceModel: String, date: Date?) {
        // A second call keeps the existing state and starts no new loads.
        if (currentState != null) return

        // For "a.b" the endpoint is "a" and the sensor is "b"; for "a" the sensor id is null.
        val endpointId = uniqueId.split(".").first()
        val sensorId = uniqueId.split(".").getOrNull(1)
        // deviceModel must parse to a known type, or the !! throws.
        val type = deviceModel.parseType()?.toUIType()!!

        // The comparison day is shown only when no explicit date is passed in.
        putState(State(
                endpointId = endpointId,
                uniqueId = uniqueId,
                sensorId = sensorId,
                deviceName = deviceName,
                deviceType = type,
                secondDay = date == null
        ))

        // Both loads read the state stored just above, so they must come after putState.
        loadTotal()

        loadInit(date)
    }

    /**
     * The second day is always yesterday, even when a main date is given.
     */
    private fun loadInit(date: Date?) {
        val mainDay = date ?: QuatetroDateUtils.today
        val secondDay = QuatetroDateUtils.yesterday
        // Placeholder series carrying only their dates are stored first, so day navigation can
        // read the dates before any data arrives.
        currentState?.apply {
            putState(copy(
                    mainData = StatisticEnergyData(mainDay),
                    secondData = StatisticEnergyData(secondDay)))
        }

        loadData(mainDay) {
            currentState?.apply { putState(copy(mainData = it)) }
        }
        loadData(secondDay) {
            currentState?.apply { putState(copy(secondData = it)) }
        }
    }

    private fun loadData(startDate: Date, result: (StatisticEnergyData) -> Unit) {
        currentState?.apply { putState(copy(loading = true)) }

        // The period is read now, so a period change made during the request does not affect how
        // this result is shaped.
        val period = currentStateNotNull.period
        val sensorId = currentStateNotNull.sensorId
        val endpointId = currentStateNotNull.endpointId
        val discretization = period.discretization(startDate).toInt()
        val numberOfPeriods = period.period(startDate).toInt()
        val timeZone = TimeZone.getDefault().id
        val from = startDate.time
        // period(startDate) is treated as seconds: it is multiplied by 1000 and added to the start
        // time in milliseconds.
        val to = startDate.time + (currentStateNotNull.period.period(startDate) * 1000)
        val single = statisticsSection.getEnergyStatistics(
                endpointId,
                sensorId,
                discretization,
                numberOfPeriods,
                timeZone, from, to
        ).map { it.toData(startDate, period) }
        val disposable = single.subscribeOnIoObserveOnMain()
                .subscribe({
                    currentState?.apply { putState(copy(loading = false)) }
                    // The caller's callback decides which State field receives the series.
                    result(it)
                }, {
                    currentState?.apply { putState(copy(loading = false)) }
                    postEvent(Event.SomethingWentWrong)
                    defaultHandleException(it)
                })
        disposable.addToClearedDisposable()
    }

    /**
     * A null index clears the selection.
     */
    fun selectIndex(index: Int?) {
        if (index == null) currentState?.apply { putState(copy(selectedData = null)) }
        else currentState?.apply {
            val calendar = Calendar.getInstance()
            // In DAY mode the index is an hour of today, so index 14 gives today at 14:00.
            if (currentState?.period == Period.DAY) {
                calendar.time = Date().dayStart()
                calendar.set(Calendar.HOUR_OF_DAY, index)
            } else {
                // In WEEK mode index 0 is six days ago and index 6 is today, keeping the current
                // time of day.
                calendar.add(Calendar.DAY_OF_YEAR, -6)
                calendar.add(Calendar.DAY_OF_YEAR, index)
            }
            val main =
                if (currentState?.period == Period.DAY) currentStateNotNull.mainData?.data?.getOrNull(index)
                else currentStateNotNull.weekData?.data?.getOrNull(index)
            // A comparison value exists only in DAY mode.
            val second = if (currentState?.period == Period.DAY) currentStateNotNull.secondData?.data?.getOrNull(index)
            else null
            putState(copy(selectedData = SelectedData(index, calendar.time, main, second)))
        }
    }

    /**
     * A missing consumed value counts as 0. On arrival the value is divided by 1000, so 2500
     * becomes 2.5. Errors go only to defaultHandleException and post no event.
     */
    private fun loadTotal() {
        val single = getDetailsByDeviceId.execute(currentStateNotNull.uniqueId)
                .map { (it.consumed?.toFloat() ?: 0f) }
        val disposable = single.subscribeOnIoObserveOnMain()
                .subscribe({ total ->
                    currentState?.apply { putState(copy(total = total / 1000)) }
                }, { defaultHandleException(it) })
        disposable.addToClearedDisposable()
    }

    fun setPeriod(period: Period) {
        // The selection is cleared because an index means an hour in DAY mode but a day in WEEK
        // mode.
        currentState?.apply { putState(copy(period = period, selectedData = null)) }
        if(period == Period.WEEK) loadWeek()
    }

    private fun loadWeek() {
        // Week data is cached, so switching back to WEEK does not refetch it.
        if (currentState?.weekData != null) return

        // This is the start of the day six days back, so the range covers seven days including
        // today.
        val date = Date(System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(6, TimeUnit.DAYS)).dayStart()
        loadData(date) { currentState?.apply { putState(copy(weekData = it)) } }
    }

    fun nextDay() {
        // The method does nothing while either series is absent.
        val preMain = currentState?.mainData?.date ?: return
        val preSecond = currentState?.secondData?.date ?: return
        val today = Date().dayStart()
        val calendar = Calendar.getInstance()
        calendar.time = today
        val maxDay = calendar.time
        calendar.time = preMain
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val newMain = calendar.time
        calendar.time = preSecond
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val newSecond = calendar.time

        // Both shifted dates must stay at or before the start of today. With main on today and
        // second on yesterday, the new main day is tomorrow, so DateLimit is posted.
        if (maxDay.time >= newMain.time && maxDay.time >= newSecond.time) {
            setDaysSettings(
                    DaysSettings(currentStateNotNull.secondDay, newMain, newSecond)
            )
        } else {
            postEvent(Event.DateLimit)
        }
    }

    fun resetDays() {
        setDaysSettings(
                DaysSettings(currentStateNotNull.secondDay, QuatetroDateUtils.today, QuatetroDateUtils.yesterday)
        )
    }

    fun previousDay() {
        val preMain = currentState?.mainData?.date ?: return
        val preSecond = currentState?.secondData?.date ?: return
        val today = Date().dayStart()
        val calendar = Calendar.getInstance()
        calendar.time = today
        // The main day may go back to six days before today, and the second day to seven days
        // before.
        calendar.add(Calendar.DAY_OF_MONTH, -6)
        val minMain = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val minSecond = calendar.time
        calendar.time = preMain
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val newMain = calendar.time
        calendar.time = preSecond
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val newSecond = calendar.time

        // With main on today minus 6, the new main day is today minus 7, which is below minMain,
        // so DateLimit is posted.
        if (minMain.time <= newMain.time && minSecond.time <= newSecond.time) {
            setDaysSettings(
                    DaysSettings(currentStateNotNull.secondDay, newMain, newSecond)
            )
        } else {
            postEvent(Event.DateLimit)
        }
    }

    fun setDaysSettings(settings: DaysSettings) {
        // Dates are cut to the start of the day, so they match the dates stored in the series.
        val mainDate = settings.mainDay.dayStart()
        val secondDate = settings.secondDay.dayStart()
        // If mainData is null, this is true and copy yields null, so the series is still loaded
        // below.
        val calculateMain = currentState?.mainData?.date != mainDate
        val calculateSecond = currentState?.secondData?.date != secondDate
        // Unchanged series keep their cached values. A changed series keeps only its new date and
        // loses its values until its reload finishes.
        currentState?.apply {
            putState(
                    copy(
                            secondDay = settings.secondDate,
                            mainData = mainData?.copy(
                                    date = mainDate,
                                    chartData = if (calculateMain) null else mainData?.chartData,
                                    data = if (calculateMain) null else mainData?.data,
                                    total = if (calculateMain) null else mainData?.total,
                                    average = if (calculateMain) null else mainData?.average
                            ),
                            secondData = secondData?.copy(
                                    date = secondDate,
                                    chartData = if (calculateSecond) null else secondData?.chartData,
                                    data = if (calculateSecond) null else secondData?.data,
                                    total = if (calculateSecond) null else secondData?.total,
                                    average = if (calculateSecond) null else secondData?.average
                            ),
                            selectedData = null)
            )
        }
        if (calculateMain) {
            loadData(mainDate) { currentState?.apply { putState(copy(mainData = it)) } }
        }
        if (calculateSecond) {
            loadData(secondDate) { currentState?.apply { putState(copy(secondData = it)) } }
        }
    }

    /**
     * The immutable screen state. Each update replaces it with a copy made through putState.
     */
    data class State(
            val endpointId: String,
            val uniqueId: String,
            val sensorId: String?,
            val deviceName: String,
            val deviceType: UIDevice.Type<*>,
            val period: Period = Period.DAY,
            val secondDay: Boolean = true,
            val loading: Boolean = false,
            val mainData: StatisticEnergyData? = null,
            val secondData: StatisticEnergyData? = null,
            val weekData: StatisticEnergyData? = null,
            val averagePerDay: Float? = null,
            val selectedData: SelectedData? = null,
            val total: Float = 0f
    )

    /**
     * The tapped chart point: its index, the matching date, and the values of the main and
     * comparison series at that index.
     */
    data class SelectedData(
            val index: Int,
            val date: Date,
            val main: Float?,
            val second: Float?
    )

    /**
     * Day-navigation arguments that can be passed in a Parcel. secondDate becomes State.secondDay.
     */
    data class DaysSettings(
            val secondDate: Boolean,
            val mainDay: Date,
            val secondDay: Date
    ) : Parcelable {
        /**
         * The order here is an int, then the main day, then the second day, and createFromParcel
         * must read in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(if (secondDate) 1 else 0)
                writeSerializable(mainDay)
                writeSerializable(secondDay)
            }
        }

        override fun describeContents(): Int {
            // 0 means the object holds no special contents such as file descriptors.
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DaysSettings> {
            override fun createFromParcel(parcel: Parcel): DaysSettings {
                return DaysSettings(
                        secondDate = parcel.readInt() != 0,
                        mainDay = parcel.readSerializable() as Date,
                        secondDay = parcel.readSerializable() as Date
                )
            }

            override fun newArray(size: Int): Array<DaysSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One-off notifications for the screen, posted beside the state rather than stored in it.
     */
    sealed class Event {
        object SomethingWentWrong : Event()
        object DateLimit : Event()
    }
}
