/*
 * Provides the screen for adding or editing a power plug schedule entry. It reads the endpoint id,
 * the powerplug id and an optional scheduler hash code from the intent extras and passes them to
 * the view model. It then forwards the user's input to that view model: time pickers, the end-time
 * switch, the on/off radio group, the day views and the save button. The view model sends back a
 * State through LiveData, which renderState applies to the views, and one-off Events through an
 * observable, which onEvent turns into snackbars or closes the screen.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.formatTime
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible

import kotlinx.android.synthetic.main.activity_scheduler_add_edit.*

import java.util.Calendar

import javax.inject.Inject

class SchedulerAddEditActivity : AbsMvvmActivity<SchedulerAddEditViewModel>() {

    @Suppress("UNCHECKED_CAST")
    override fun provideViewModelClass() =
        SchedulerAddEditViewModel::class.java

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    /**
     * Used by onEvent to show the validation and error messages.
     */
    private val sanackBar by snackBar()
    private val progressDialog by progressDialog()

    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    companion object {

        private const val KEY_ENDPOINT_HASH_CODE = "endpointHashCode"
        private const val KEY_ENDPOINT_ID = "endpointId"
        private const val KEY_POWERPLUG_ID = "powerplugId"

        // The hash code key is written only when schedulerHashCode is non-null. For example,
        // createBundleParams("e1", "p1") holds just two keys, so getSchedulerId() later returns
        // null.
        fun createBundleParams(endpointId: String, powerplugId: String, schedulerHashCode: Int? = null) =
            bundleOf(
                KEY_POWERPLUG_ID to powerplugId,
                KEY_ENDPOINT_ID to endpointId
            ).apply {
                schedulerHashCode?.let { putInt(KEY_ENDPOINT_HASH_CODE, it) }
            }

        // The containsKey check means a missing key yields null, not the -1 default.
        fun SchedulerAddEditActivity.getSchedulerId() =
            intent.extras?.takeIf { it.containsKey(KEY_ENDPOINT_HASH_CODE) }?.getInt(KEY_ENDPOINT_HASH_CODE, -1)

        // checkNotNull throws IllegalStateException when the extra is absent, so this activity
        // must be started with extras holding both ids.
        fun SchedulerAddEditActivity.getPowerplugId() = checkNotNull(intent.extras?.getString(KEY_POWERPLUG_ID))
        fun SchedulerAddEditActivity.getEndpointId() = checkNotNull(intent.extras?.getString(KEY_ENDPOINT_ID))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        deviceDelegate.setup(this, getPowerplugId())
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        // The view model receives the ids before its state is observed and before any listener can
        // forward input.
        viewModel.initState(getEndpointId(), getPowerplugId(), getSchedulerId())
        observeLiveDataForceNonNull(viewModel.stateLiveData) { renderState(it) }
        viewModel.eventsObservable.subscribe(::onEvent).disposeOnDestroy()

        tpStart.timeChangeListener = {
            viewModel.startTimeSelect(it)
        }

        tpEnd.timeChangeListener = {
            viewModel.endTimeSelect(it)
        }

        switchEndTime.setOnCheckedChangeListener { _, isChecked ->
            viewModel.endTime(isChecked)
        }

        // Any checked id other than rbTurnOn counts as the off state.
        rgState.setOnCheckedChangeListener { _, checkedId ->
            viewModel.changeState(checkedId == R.id.rbTurnOn)
        }

        findViewById<Button>(R.id.btnSave).setOnClickListener {
            viewModel.save()
        }

        // create day of week views
        val days = resources.getStringArray(R.array.daysOfWeekShort)
        // The seven views are added in order, so the child position equals the index passed to
        // onDayClick and the index looked up in selectedDayOfWeek during renderState.
        for (index in 0..6) {
            llDays.addView(
                AppCompatTextView(this).apply {
                    layoutParams = LinearLayout.LayoutParams(40.dpToPx(), 40.dpToPx()).apply {
                        // Only the last day has no end margin, so the row does not end in a gap.
                        if (index != 6) marginEnd = 8.dpToPx()
                    }
                    text = days[index]
                    gravity = Gravity.CENTER
                    setOnClickListener {
                        viewModel.onDayClick(index)
                    }

                    isSelected = true
                }
            )
        }

        // Animates layout size changes in clContent, such as the pickers being shown and hidden by
        // renderState.
        val transition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)
        clContent.layoutTransition = transition
    }

    private fun onEvent(event: SchedulerAddEditViewModel.Event) {
        when (event) {
            // SavedSuccessful and SchedulerNotFound close the screen, while the other handled
            // events show a snackbar message.
            SchedulerAddEditViewModel.Event.SavedSuccessful -> finish()
            SchedulerAddEditViewModel.Event.SomethingWentWrong -> {
                sanackBar.show(root, R.string.common_error_something_went_wrong, 72f.dpToPx())
            }
            is SchedulerAddEditViewModel.Event.SameTime -> {
                sanackBar.show(root, R.string.powerplug_schedule_same_time, 72f.dpToPx())
            }
            is SchedulerAddEditViewModel.Event.WrongPeriod -> {
                // The message wording depends on whether the schedule turns the plug on or off,
                // matching the swapped labels in renderState.
                sanackBar.show(
                    root,
                    if (event.stateOn) R.string.powerplug_schedule_wrong_period_end_before_start else R.string.powerplug_schedule_wrong_period_start_before_end,
                    72f.dpToPx()
                )
            }
            SchedulerAddEditViewModel.Event.AlreadyExist -> {
                sanackBar.show(root, R.string.powerplug_schedule_already_exist, 72f.dpToPx())
            }
            SchedulerAddEditViewModel.Event.SchedulerNotFound -> finish()
            else -> Unit
        }
    }

    /**
     * Re-applies the whole state on each emission, including the click listeners, so every
     * listener closure sees the latest state.
     */
    private fun renderState(state: SchedulerAddEditViewModel.State) {
        progressDialog?.show(state.loading)

        supportActionBar?.title = if (state.create) {
            getString(R.string.powerplug_schedule_add)
        } else {
            getString(R.string.powerplug_schedule_edit)
        }

        tvEditWarning.setGone(state.create)

        switchEndTime.isChecked = state.endTimeEnabled

        (divider5.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The divider is inset by 72dp while the start picker is hidden and runs full width
            // while it is shown.
            marginStart = if (state.startTimePickerVisible) 0.dpToPx() else 72.dpToPx()
            leftMargin = if (state.startTimePickerVisible) 0.dpToPx() else 72.dpToPx()
        }
        divider5.requestLayout()

        tpStart.setGone(!state.startTimePickerVisible)
        tpEnd.setGone(!state.endTimePickerVisible)
        endTimeView.setInvisible(!state.endTimeEnabled)
        startTimeView.setOnClickListener {
            viewModel.startClick()
            // Focus is requested only when this click is about to open a picker that the current
            // state shows as closed.
            if (!state.startTimePickerVisible) {
                tpStart.requestFocus()
            }
        }
        endTimeView.setOnClickListener {
            viewModel.endClick()
            if (!state.endTimePickerVisible) {
                tpEnd.requestFocus()
            }
        }

        rgState.check(if (state.stateOn) R.id.rbTurnOn else R.id.rbTurnOff)

        tvEndTime.setGone(!state.endTimeEnabled)
        divider6.setGone(!state.endTimeEnabled)
        tvEndTimeValue.setGone(!state.endTimeEnabled)

        // For a turn-off schedule the labels swap: the first time row reads as the end time, and
        // the optional second row reads as the start time.
        tvStartTime.setText(if (state.stateOn) R.string.powerplug_schedule_start_time else R.string.powerplug_schedule_end_time)
        tvEnableEndSchedule.setText(if (state.stateOn) R.string.powerplug_schedule_enable_end_time else R.string.powerplug_schedule_enable_start_time)
        tvEnableEndScheduleDetail.setText(if (state.stateOn) R.string.powerplug_schedule_end_time_detail else R.string.powerplug_schedule_start_time_detail)
        tvEndTime.setText(if (state.stateOn) R.string.powerplug_schedule_end_time else R.string.powerplug_schedule_start_time)

        // fill the pickers only while they are still unset
        if (tpStart.currentTime().time == 0L) {
            tpStart.setTime(state.startTime)
            tpEnd.setTime(state.endTime)
        }

        // The shared calendar is set again before each formatTime call. Both values use the 12- or
        // 24-hour mode reported by tpStart.
        calendar.time = state.endTime
        tvEndTimeValue.formatTime(calendar, tpStart.is24HourFormat)
        calendar.time = state.startTime
        tvStartTimeValue.formatTime(calendar, tpStart.is24HourFormat)

        // Day i is drawn as selected when selectedDayOfWeek contains i. For example, a set of {0,
        // 2} highlights the first and third views and greys out the rest.
        for (i in 0 until llDays.childCount) {
            val selected = state.selectedDayOfWeek.contains(i)
            val view = (llDays.getChildAt(i) as TextView)
            if (selected) {
                view.setBackgroundResource(R.drawable.bg_filter_range_active)
                view.setBackgroundTint(R.color.timer_selected_day)
                view.setTextColor(view.context.getColorCompat(R.color.white))
            } else {
                view.setBackgroundResource(R.color.transparent)
                view.setBackgroundTint(R.color.transparent)
                view.setTextColor(view.context.getColorCompat(R.color.grayish))
            }
        }

        // The end time turns red unless it is strictly later than the start. Equal times, such as
        // 08:00 and 08:00, are shown in red.
        tvEndTimeValue.setTextColor(
            if (state.endTime.time > state.startTime.time) getColorCompat(R.color.secondary_text) else getColorCompat(
                R.color.red
            )
        )
    }

    override fun provideLayoutResId() = R.layout.activity_scheduler_add_edit

    /**
     * This calendar is created with the activity and reused by every renderState call for
     * formatting.
     */
    private val calendar = Calendar.getInstance()
}
