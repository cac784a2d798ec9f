/*
 * Shows statistics as a list with two row kinds: Statistic.Energy rows with a bar chart, and
 * Statistic.Value rows with a line chart of avg, max and min series. getItemViewType maps each
 * item's subclass to 0 or 1, onCreateViewHolder builds the matching inner holder, and
 * onBindViewHolder hands the item to that holder's bind. Both holders use the adapter's listeners,
 * date formatter and feature toggle. On each bind a holder picks one state: a loading progress
 * view, an error or not-available overlay, or the value with its date. New lists go through
 * updateDate so DiffUtil can notify only the changed rows.
 */
package com.quatetro.smarthome.ui.screen.main.statistics

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.util.QuatetroDateUtils
import com.quatetro.domain.util.dayStart
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.BarChartView
import com.quatetro.smarthome.ui.customview.LineChartView
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticType
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.getDayOfWeek
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.getBlurredBitmap
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible
import com.quatetro.smarthome.utils.view.setTextOrGone
import com.quatetro.smarthome.utils.view.visible
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.round

private const val ENERGY = 0
private const val VOLTAGE = 1

/**
 * deviceMode affects only the energy row header. When it is true, the device and room names are
 * hidden and the header is 16dp; otherwise they are shown in a 58dp header.
 */
class StatisticsAdapter(
    private val deviceMode: Boolean,
    private val correctDateFormatter: CorrectDateFormatter,
    private val featureToggleProvider: FeatureToggleProvider
) :
    BaseRVAdapter<StatisticsViewModel.Statistic, RecyclerView.ViewHolder>() {

    /**
     * The inner holders read these at click or bind time, so they can be set or replaced at any
     * point. statisticShowListener fires on every bind of a matching row, including rebinds after
     * scrolling or after updateDate.
     */
    var statisticDetailsClickListener: ((data: StatisticsViewModel.Statistic) -> Unit)? = null
    var statisticShowListener: ((data: StatisticsViewModel.Statistic) -> Unit)? = null
    var statisticReloadListener: ((data: StatisticsViewModel.Statistic) -> Unit)? = null

    /**
     * "#.#" prints at most one decimal and drops a trailing zero. For example, 230.46 becomes
     * "230.5" and 230.0 becomes "230".
     */
    private val formatter = DecimalFormat("#.#")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> StatisticEnergyViewHolder(inflate(parent, R.layout.item_energy_statistics))
            else -> StatisticVoltageViewHolder(inflate(parent, R.layout.item_voltage_statistics))
        }
    }

    /**
     * This when compiles only while it covers every Statistic subclass. The numbers returned must
     * match onCreateViewHolder, where 0 is energy and anything else is the value layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is StatisticsViewModel.Statistic.Energy -> 0
            is StatisticsViewModel.Statistic.Value -> 1
        }
    }


    /**
     * Each bind checks the item's subclass itself, so an item that doesn't fit the holder leaves
     * the row unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is StatisticEnergyViewHolder) holder.bind(item)
        else if (holder is StatisticVoltageViewHolder) holder.bind(item)
    }

    /**
     * The diff is computed against the current items before they are replaced. Updates are
     * dispatched only after updateItems, so the adapter already reports the new list when
     * RecyclerView asks for it. Calling updateItems first would diff the new list against itself.
     */
    fun updateDate(items: List<StatisticsViewModel.Statistic>) {
        val result = DiffUtil.calculateDiff(StatisticItemDiffCallback(this.items, items))
        this.updateItems(items, false)
        result.dispatchUpdatesTo(this)
    }

    /**
     * This is a getter, so each access rebuilds the labels from the current time. It gives four
     * labels: Date().dayStart() and then three 6-hour steps, because (0..2).count() is 3. For
     * example, the labels are 00:00, 06:00, 12:00 and 18:00 in 24-hour format when dayStart is
     * midnight. Each holder reads it once in init, so a holder keeps the labels from when it was
     * created.
     */
    private val dayLabels: List<String>
        get() {
            val result = mutableListOf<String>()
            val calendar = Calendar.getInstance()
            calendar.time = Date().dayStart()
            result.add(correctDateFormatter.formatTime12or24(calendar.time))
            repeat((0..2).count()) {
                calendar.add(Calendar.HOUR_OF_DAY, 6)
                result.add(correctDateFormatter.formatTime12or24(calendar.time))
            }
            return result
        }

    /**
     * Dates are compared with exact Date equality, so only a value identical to
     * QuatetroDateUtils.today or yesterday takes the month-day pattern. Any other date shows as
     * weekday plus "d MMM".
     */
    private fun getDateString(context: Context, date: Date) =
        when {
            // The today and yesterday branches use the same named pattern, so they differ only in
            // the date they format.
            date == QuatetroDateUtils.today -> correctDateFormatter.format(
                date,
                "COMPLEX_MONTH_DAY_FORMATTER"
            )

            date == QuatetroDateUtils.yesterday -> correctDateFormatter.format(
                date,
                "COMPLEX_MONTH_DAY_FORMATTER"
            )

            else -> "${date.getDayOfWeek(context)}, ${correctDateFormatter.format(date, "d MMM")}"
        }

    /**
     * Renders Statistic.Energy rows. It is an inner class, so its click handlers, registered once
     * in init, reach the adapter's current listeners and act on the item last bound.
     */
    inner class StatisticEnergyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var data : StatisticsViewModel.Statistic? = null
        /**
         * Holds the subscription of the blur job started by bind. It is disposed before the next
         * out-of-limits bind starts a new job.
         */
        private var disposable : Disposable? = null

        init {
            view.setOnClickListener {
                data?.let {
                    statisticDetailsClickListener?.invoke(it)
                }
            }
            // An out-of-limits row opens subscriptions instead of reloading. Any other bound row
            // is passed to the reload listener, and a row with no data bound yet does nothing.
            view.findViewById<Button>(R.id.btnReload).setOnClickListener {
                if (data?.outOfLimits == true){
                    Launcher.launchSubscriptions(itemView.context)
                } else {
                    data?.let {
                        statisticReloadListener?.invoke(it)
                    }
                }
            }
            // The overlay is visible only while hide in bind is true. A tap reloads when the row
            // has an error and opens details otherwise.
            view.findViewById<View>(R.id.overlayView).setOnClickListener {
                data?.let { data ->
                    if (data.error){
                        statisticReloadListener?.invoke(data)
                    }
                    else statisticDetailsClickListener?.invoke(data)
                }
            }

            // Chart layout settings and day labels are fixed for the life of the holder; bind only
            // replaces the bar data.
            with(view.findViewById<BarChartView>(R.id.bcEnergy)) {
                setLabelsData(dayLabels)
                barPadding = 4f.dpToPx()
                barPaddingStart = 3f.dpToPx()
                barPaddingEnd = 2f.dpToPx()
                labelGravity = BarChartView.LabelGravity.START
            }
            view.findViewById<QuatetroProgressView>(R.id.progress)
                .firstColor = view.context.getColorCompat(R.color.gray)
            view.findViewById<QuatetroProgressView>(R.id.progress)
                .secondColor = view.context.getColorCompat(R.color.statistics_progress)
            view.findViewById<QuatetroProgressView>(R.id.progress).alpha = 0.5f
        }

        /**
         * Returns itemView and does nothing for a non-Energy item. The row state follows total,
         * error, loading and outOfLimits, and bind sets every affected view on each call so that a
         * recycled row carries nothing over.
         */
        fun bind(data: StatisticsViewModel.Statistic): View = itemView.apply {
            if (data is StatisticsViewModel.Statistic.Energy) {
                statisticShowListener?.invoke(data)
                this@StatisticEnergyViewHolder.data = data
                val statistic = data
                this.findViewById<BarChartView>(R.id.bcEnergy)
                    .setMainData(statistic.chartData ?: emptyList())
                if (!deviceMode) {
                    findViewById<TextView>(R.id.tvDeviceName).visible()
                    findViewById<TextView>(R.id.tvRoomName).visible()
                    findViewById<View>(R.id.header).layoutParams.height = 58.dpToPx()
                    findViewById<TextView>(R.id.tvDeviceName).text = data.device.name
                    findViewById<TextView>(R.id.tvRoomName).setTextOrGone(data.device.roomName)
                } else {
                    findViewById<View>(R.id.header).layoutParams.height = 16.dpToPx()
                    findViewById<TextView>(R.id.tvDeviceName).gone()
                    findViewById<TextView>(R.id.tvRoomName).gone()
                }

                // outOfLimits switches all three texts to the not-available set. Its description
                // also depends on subscriptionsEnabled: for example, an out-of-limits row with
                // subscriptions off gets the no-data description.
                findViewById<TextView>(R.id.tvErrorDescription).setText(
                    if (data.outOfLimits) if (featureToggleProvider.subscriptionsEnabled()) R.string.statistics_common_not_available_description_need_subscription else R.string.statistics_common_not_available_description_no_data else R.string.main_tabs_statistics_error_description
                )
                findViewById<TextView>(R.id.tvError).setText(
                    if (data.outOfLimits) R.string.statistics_common_not_available_title else R.string.main_tabs_statistics_error
                )
                findViewById<Button>(R.id.btnReload).setText(
                    if (data.outOfLimits) R.string.statistics_common_subscription_button_title else R.string.main_tabs_statistics_error_button
                )

                // kotlin.math.round rounds halves to even, so 12.5 shows "12" and 13.5 shows "14".
                // A null total shows "0", but hide below removes the view in that case.
                findViewById<TextView>(R.id.tvValue).text =
                    round(statistic.total ?: 0f).toInt().toString()
                findViewById<TextView>(R.id.tvDate).text = getDateString(itemView.context, data.date)

                // The progress view shows only while total is null and there is no error, and its
                // animation starts only in that case.
                findViewById<QuatetroProgressView>(R.id.progress)
                    .setGone(statistic.total != null || data.error)

                if (statistic.total == null && !data.error) findViewById<QuatetroProgressView>(R.id.progress)
                    .runLoadingAnimation()
                findViewById<TextView>(R.id.tvError).setGone(!data.error)
                findViewById<TextView>(R.id.tvErrorDescription).setGone(!data.error)
                // With subscriptions on, the reload button shows for every error. With them off,
                // it is also hidden for out-of-limits rows, where its click would open
                // subscriptions.
                if (featureToggleProvider.subscriptionsEnabled()) findViewById<Button>(R.id.btnReload).setGone(!data.error)
                else findViewById<Button>(R.id.btnReload).setGone(!data.error || data.outOfLimits)

                // hide is true when there is an error, when loading is set, or when total is
                // missing. In that case the value, unit and date disappear and both overlays show.
                // For example, a row with loading set and a total of 5 still hides the value.
                val hide = data.error || data.loading || statistic.total == null

                findViewById<TextView>(R.id.tvValue).setGone(hide)
                findViewById<TextView>(R.id.tvMeasurement).setGone(hide)
                findViewById<TextView>(R.id.tvDate).setGone(hide)
                findViewById<View>(R.id.overlayView).setGone(hide.not())
                findViewById<View>(R.id.overlayView2).setGone(hide.not())
                // ivBlur shows only for out-of-limits rows. The chart is made INVISIBLE, not gone,
                // so it keeps its place in the layout.
                findViewById<ImageView>(R.id.ivBlur).setGone(data.outOfLimits.not())
                findViewById<BarChartView>(R.id.bcEnergy).setInvisible(data.outOfLimits)

                // A white placeholder is set first. Then the blurred bitmap of this row's chart is
                // built through subscribeOnIoObserveOnMain and set on ivBlur. If building the
                // bitmap fails, the placeholder is white again.
                if (data.outOfLimits){
                    disposable?.dispose()
                    findViewById<ImageView>(R.id.ivBlur).setImageResource(R.color.white)
                    disposable = Single.fromCallable { findViewById<BarChartView>(R.id.bcEnergy).getBlurredBitmap() }.subscribeOnIoObserveOnMain().subscribe({
                        findViewById<ImageView>(R.id.ivBlur).setImageBitmap(it)
                    }, {
                        findViewById<ImageView>(R.id.ivBlur).setImageResource(R.color.white)
                    })
                }

            }
        }
    }

    /**
     * Renders Statistic.Value rows with the same click rules and state logic as the energy holder.
     * It adds a line chart and type-specific title, icon, tint and unit, and uses a different
     * second colour for the progress view.
     */
    inner class StatisticVoltageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var data : StatisticsViewModel.Statistic? = null
        private var disposable : Disposable? = null

        init {
            view.setOnClickListener {
                data?.let {
                    statisticDetailsClickListener?.invoke(it)
                }
            }
            view.findViewById<Button>(R.id.btnReload).setOnClickListener {
                if (data?.outOfLimits == true){
                    Launcher.launchSubscriptions(itemView.context)
                } else {
                    data?.let {
                        statisticReloadListener?.invoke(it)
                    }
                }
            }
            view.findViewById<View>(R.id.overlayView).setOnClickListener {
                data?.let { data ->
                    if (data.error){
                        statisticReloadListener?.invoke(data)
                    }
                    else statisticDetailsClickListener?.invoke(data)
                }
            }

            // Line chart settings and day labels are fixed for the life of the holder; bind only
            // replaces the three series.
            with(view.findViewById<LineChartView>(R.id.lcValue)) {
                setLabelsData(dayLabels)
                barPadding = 4f.dpToPx()
                barPaddingStart = 3f.dpToPx()
                barPaddingEnd = 2f.dpToPx()
                labelGravity = LineChartView.LabelGravity.START
            }
            view.findViewById<QuatetroProgressView>(R.id.progress)
                .firstColor = view.context.getColorCompat(R.color.gray)
            view.findViewById<QuatetroProgressView>(R.id.progress)
                .secondColor = view.context.getColorCompat(R.color.scenario_overlay)
            view.findViewById<QuatetroProgressView>(R.id.progress).alpha = 0.5f
        }

        /**
         * Returns itemView and ignores non-Value items. Here a null statistic plays the role that
         * a null total plays for energy rows: it drives the progress view and hide.
         */
        fun bind(data: StatisticsViewModel.Statistic): View = itemView.apply {
            if (data is StatisticsViewModel.Statistic.Value) {
                statisticShowListener?.invoke(data)
                this@StatisticVoltageViewHolder.data = data
                var statistic = data.statistic
                val context = itemView.context
                val value: Float? = statistic?.avg?.value
                // A null average shows the no-data text and hides tvMeasurement here.
                // setGone(hide) further down runs later and sets the final visibility of tvValue
                // and tvMeasurement. For example, when statistic is present but its avg value is
                // null, hide is false, so both views end up visible.
                findViewById<TextView>(R.id.tvValue).text =
                    if (value != null) {
                        findViewById<TextView>(R.id.tvMeasurement).visible()
                        formatter.format(value)
                    } else {
                        findViewById<TextView>(R.id.tvMeasurement).gone()
                        context.getString(R.string.statistics_energy_no_data)
                    }

                // The texts follow the same outOfLimits and subscriptionsEnabled rules as energy
                // rows.
                findViewById<TextView>(R.id.tvErrorDescription).setText(
                    if (data.outOfLimits) if (featureToggleProvider.subscriptionsEnabled()) R.string.statistics_common_not_available_description_need_subscription else R.string.statistics_common_not_available_description_no_data else R.string.main_tabs_statistics_error_description
                )
                findViewById<TextView>(R.id.tvError).setText(
                    if (data.outOfLimits) R.string.statistics_common_not_available_title else R.string.main_tabs_statistics_error
                )
                findViewById<Button>(R.id.btnReload).setText(
                    if (data.outOfLimits) R.string.statistics_common_subscription_button_title else R.string.main_tabs_statistics_error_button
                )

                findViewById<TextView>(R.id.tvDate).text = getDateString(itemView.context, data.date)
                findViewById<TextView>(R.id.tvLabel).setText(data.type.title)
                findViewById<AppCompatImageView>(R.id.ivTypeIcon).setBackgroundTint(data.type.color)
                findViewById<AppCompatImageView>(R.id.ivTypeIcon).setImageResource(data.type.icon)
                // The progress view shows and animates only while statistic is null and there is
                // no error.
                findViewById<QuatetroProgressView>(R.id.progress)
                    .setGone(statistic != null || data.error)
                if (statistic == null && !data.error) findViewById<QuatetroProgressView>(R.id.progress)
                    .runLoadingAnimation()
                findViewById<TextView>(R.id.tvError).setGone(!data.error)
                findViewById<TextView>(R.id.tvErrorDescription).setGone(!data.error)
                if (featureToggleProvider.subscriptionsEnabled()) findViewById<Button>(R.id.btnReload).setGone(!data.error)
                else findViewById<Button>(R.id.btnReload).setGone(!data.error || data.outOfLimits)
                // The same unit string is used for the label next to the value and for the chart's
                // measurements.
                findViewById<TextView>(R.id.tvMeasurement).text = context.getString(data.type.scale)
                findViewById<LineChartView>(R.id.lcValue).measurements = context.getString(data.type.scale)
                // Missing series are passed as empty lists, so the chart always receives three
                // lists in avg, max, min order.
                findViewById<LineChartView>(R.id.lcValue).setData(
                    statistic?.avg?.chart ?: emptyList(),
                    statistic?.max?.chart ?: emptyList(),
                    statistic?.min?.chart ?: emptyList()
                )
                // Only TEMPERATURE rows show the device and room names in a 58dp header. Every
                // other type uses an 8dp header, whatever deviceMode is.
                if (data.type == ValueStatisticType.TEMPERATURE) {
                    findViewById<TextView>(R.id.tvDeviceName).visible()
                    findViewById<TextView>(R.id.tvRoomName).visible()
                    findViewById<View>(R.id.header).layoutParams.height = 58.dpToPx()
                    findViewById<TextView>(R.id.tvDeviceName).text = data.device.name
                    findViewById<TextView>(R.id.tvRoomName).setTextOrGone(data.device.roomName)
                } else {
                    findViewById<View>(R.id.header).layoutParams.height = 8.dpToPx()
                    findViewById<TextView>(R.id.tvDeviceName).gone()
                    findViewById<TextView>(R.id.tvRoomName).gone()
                }
                // This has the same meaning as in the energy holder, but a null statistic replaces
                // a null total. For example, an error row hides the value and date and shows the
                // overlays.
                val hide = data.error || data.loading || statistic == null
                findViewById<TextView>(R.id.tvValue).setGone(hide)
                findViewById<TextView>(R.id.tvMeasurement).setGone(hide)
                findViewById<TextView>(R.id.tvDate).setGone(hide)
                findViewById<View>(R.id.overlayView).setGone(hide.not())
                findViewById<View>(R.id.overlayView2).setGone(hide.not())
                // ivBlur shows only for out-of-limits rows, and the chart becomes INVISIBLE rather
                // than gone, so it keeps its place in the layout.
                findViewById<ImageView>(R.id.ivBlur).setGone(data.outOfLimits.not())
                findViewById<LineChartView>(R.id.lcValue).setInvisible(data.outOfLimits)

                // This disposes any earlier job, sets a white placeholder, then builds the blurred
                // bitmap of the line chart through subscribeOnIoObserveOnMain. If that fails, the
                // placeholder is white again.
                if (data.outOfLimits){
                    disposable?.dispose()
                    findViewById<ImageView>(R.id.ivBlur).setImageResource(R.color.white)
                    disposable = Single.fromCallable { findViewById<LineChartView>(R.id.lcValue).getBlurredBitmap() }.subscribeOnIoObserveOnMain().subscribe({
                        findViewById<ImageView>(R.id.ivBlur).setImageBitmap(it)
                }, {
                        findViewById<ImageView>(R.id.ivBlur).setImageResource(R.color.white)
                }
                )
                }
            }
        }
    }
}
