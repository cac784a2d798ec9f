/*
 * Screen for adding or editing one device schedule: start and end times, on/off action, days of
 * the week and, for climate devices, mode, fan and temperature. The activity reads the device id
 * and optional schedule id from its intent, passes them to the view model, then turns each user
 * action into a view model call. The view model answers through a state LiveData, drawn by
 * renderState, and a one-shot event stream, handled by onEvent. renderState compares each state
 * with the last one drawn and redraws only the groups that changed; mode, fan and temperature are
 * redrawn on every state.
 */
package com.quatetro.smarthome.ui.screen.schedulers

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.ui.screen.redatom.icon
import com.quatetro.smarthome.ui.screen.redatom.getModeStr
import com.quatetro.smarthome.ui.screen.redatom.getVolumeStr
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditViewModel.Event
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditViewModel.State
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.formatTime
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible
import com.quatetro.smarthome.utils.view.visible
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_scheduler_add_edit.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class DeviceSchedulerAddEditActivity : AbsMvvmActivity<DeviceSchedulerAddEditViewModel>() {

    /**
     * Filled by appComponent.inject in initializeInjection; it must be injected before onCreate
     * reaches deviceDelegate.setup, or the lateinit access throws.
     */
    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    /**
     * The state drawn last, or null until the first state with a type has been rendered.
     * renderState compares against it to skip unchanged groups.
     */
    private var lastState: State? = null

    private val sanackbar by snackBar()
    private val progressDialog by progressDialog()

    /**
     * One Calendar shared by renderStartTime and renderEndTime; each sets its time just before
     * formatting, so neither depends on the value the other left behind.
     */
    private val calendar = Calendar.getInstance()

    override fun provideViewModelClass() = DeviceSchedulerAddEditViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun provideLayoutResId() = R.layout.activity_scheduler_add_edit

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // uniqueId throws IllegalStateException here if the intent lacks the device id.
        deviceDelegate.setup(this, uniqueId)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        // initState is called before the observer is attached, and only then are the listeners
        // below wired to the view model.
        viewModel.initState(uniqueId, schedulerId)
        observeLiveDataForceNonNull(viewModel.stateLiveData) { renderState(it) }
        viewModel.eventsObservable.subscribe(::onEvent).disposeOnDestroy()

        tvMode.text = getString(R.string.redatom_mode_label) + ":"
        tvWind.text = getString(R.string.redatom_fan) + ":"

        tpStart.timeChangeListener = { viewModel.startTimeSelect(it) }

        tpEnd.timeChangeListener = { viewModel.endTimeSelect(it) }

        tempPicker.tempChangeListener = { viewModel.tempSelect(it) }

        switchEndTime.setOnCheckedChangeListener { _, checked -> viewModel.endTime(checked) }

        switchTemp.setOnCheckedChangeListener { _, checked -> viewModel.temp(checked) }

        rgState.setOnCheckedChangeListener { _, checkedId ->
            viewModel.changeState(checkedId == R.id.rbTurnOn)
        }

        // After startClick the listener reads currentState; focus moves to the picker only while
        // that state still reports it hidden.
        startTimeView.setOnClickListener {
            viewModel.startClick()
            viewModel.currentState?.let {
                if (!it.startTimePickerVisible) {
                    tpStart.requestFocus()
                }
            }
        }

        endTimeView.setOnClickListener {
            viewModel.endClick()
            viewModel.currentState?.let {
                if (!it.endTimePickerVisible) {
                    tpEnd.requestFocus()
                }
            }
        }

        btnSave.setOnClickListener {
            viewModel.save()
        }

        val days = resources.getStringArray(R.array.daysOfWeekShort)

        // Builds seven 40dp day cells, with an 8dp gap after every cell but the last. The loop
        // index i is both the index into daysOfWeek and the value sent to onDayClick, and
        // renderSelectedDayOfWeek maps child index back to day, so llDays must hold only these
        // cells, in this order.
        for (i in 0..6) {
            val dayView = AppCompatTextView(this)

            val layout = LinearLayout.LayoutParams(40.dpToPx(), 40.dpToPx())

            if (i != 6) {
                layout.marginEnd = 8.dpToPx()
            }

            dayView.layoutParams = layout
            dayView.text = days[i]
            dayView.gravity = Gravity.CENTER

            llDays.addView(dayView)
            dayView.isSelected = true
            dayView.setOnClickListener { viewModel.onDayClick(i) }
        }
    }

    private fun onEvent(event: Event) {
        // For WrongPeriod the message depends on stateOn: when on, the error says the end comes
        // before the start; otherwise the reverse. Snackbars are shown 72dp above the bottom edge.
        if (event is Event.WrongPeriod) {
            sanackbar.show(root, if (event.stateOn) R.string.powerplug_schedule_wrong_period_end_before_start else R.string.powerplug_schedule_wrong_period_start_before_end, 72f.dpToPx())
        } else if (event is Event.SameTime) {
            sanackbar.show(root, R.string.powerplug_schedule_same_time, 72f.dpToPx())
        } else if (event == Event.SomethingWentWrong) {
            sanackbar.show(root, R.string.common_error_something_went_wrong, 72f.dpToPx())
        } else if (event == Event.AlreadyExist) {
            sanackbar.show(root, R.string.powerplug_schedule_already_exist, 72f.dpToPx())
        } else if (event == Event.SchedulerNotFound || event == Event.SavedSuccessful) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (event == Event.ScrollToTemp) {
            // The scroll by 128dp is posted 200ms later, so that it runs after the temperature
            // rows have been laid out.
            svScheduler.postDelayed({ svScheduler.smoothScrollBy(0, 128.dpToPx()) }, 200)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderState(state: State) {
        // A state without a type is skipped and lastState stays null, so the first typed state
        // draws every group.
        if (state.type == null) {
            // state hasn't been set yet
            return
        }

        progressDialog?.show(state.loading)

        // A TV schedule has no on/off choice: the power label, radio group and divider are hidden
        // and the TV warning is shown in their place.
        tvPower.setGone(state.type == UIDevice.Type.RedAtomTv)
        rgState.setGone(state.type == UIDevice.Type.RedAtomTv)
        divider1.setGone(state.type == UIDevice.Type.RedAtomTv)
        divider1.setGone(state.type == UIDevice.Type.RedAtomTv)
        tvTvWarning.setGone(state.type != UIDevice.Type.RedAtomTv)

        if (lastState == null || lastState?.create != state.create) {
            renderCreate(state)
        }

        if (lastState == null || lastState?.endTimeEnabled != state.endTimeEnabled) {
            renderEndTimeEnabled(state)
        }

        if (lastState == null || lastState?.startTimePickerVisible != state.startTimePickerVisible) {
            renderStartTimePickerVisible(state)
        }

        if (lastState == null || lastState?.stateOn != state.stateOn) {
            renderStateOn(state)
        }

        // There is no null check here. When lastState is null, null != startTime is true, so the
        // first render still draws the start time, the end time and the days.
        if (lastState?.startTime != state.startTime) {
            renderStartTime(state)
        }

        if (lastState?.endTime != state.endTime) {
            renderEndTime(state)
        }

        if (lastState?.selectedDayOfWeek != state.selectedDayOfWeek) {
            renderSelectedDayOfWeek(state)
        }

        renderMode(state)

        renderWind(state)

        renderTemp(state)

        tpEnd.setGone(!state.endTimePickerVisible)

        // Compares the raw millisecond values; an end equal to or before the start is shown in
        // red. For example, start 10:00 and end 10:00 on the same date is red.
        tvEndTimeValue.textColor =
            if (state.endTime.time <= state.startTime.time) {
                getColorCompat(R.color.red)
            } else {
                getColorCompat(R.color.secondary_text)
            }

        // The CHANGING layout transition is attached only after the first render, and posted to
        // run after layout, so the initial show/hide does not animate. clContent?.let skips the
        // step if the view is no longer there.
        if (lastState == null) {
            clContent.post {
                clContent?.let {
                    val transition = LayoutTransition()
                    transition.enableTransitionType(LayoutTransition.CHANGING)
                    it.layoutTransition = transition
                }
            }
        }

        lastState = state
    }

    private fun renderCreate(state: State) {
        supportActionBar?.title = if (state.create) {
            getString(R.string.powerplug_schedule_add)
        } else {
            getString(R.string.powerplug_schedule_edit)
        }

        // The edit warning is shown only when editing an existing schedule.
        tvEditWarning.setGone(state.create)
    }

    private fun renderEndTimeEnabled(state: State) {
        // Setting isChecked fires the switch listener, so the view model also receives endTime()
        // with the value it already holds.
        switchEndTime.isChecked = state.endTimeEnabled

        // The end-time row is made invisible instead of gone, so it keeps its space in the layout,
        // while its label, divider and value are removed.
        endTimeView.setInvisible(!state.endTimeEnabled)
        tvEndTime.setGone(!state.endTimeEnabled)
        divider6.setGone(!state.endTimeEnabled)
        tvEndTimeValue.setGone(!state.endTimeEnabled)
    }

    private fun renderStartTimePickerVisible(state: State) {
        (divider5.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The divider spans the full width under an open picker and is indented 72dp when the
            // picker is closed. Both marginStart and leftMargin are set so either layout direction
            // sees the same value.
            marginStart = if (state.startTimePickerVisible) 0.dpToPx() else 72.dpToPx()
            leftMargin = if (state.startTimePickerVisible) 0.dpToPx() else 72.dpToPx()
        }

        tpStart.setGone(!state.startTimePickerVisible)
        // Changing the LayoutParams object in place does not trigger a layout pass, so one is
        // requested explicitly.
        divider5.requestLayout()
    }

    private fun renderStateOn(state: State) {
        rgState.check(if (state.stateOn) R.id.rbTurnOn else R.id.rbTurnOff)

        // When the schedule turns the device off, the labels swap: the first row is called the end
        // time and the optional row the start time. TV strings ignore stateOn.
        tvStartTime.setText(if (state.type == UIDevice.Type.RedAtomTv) {
            R.string.tv_schedule_start_time
        } else if (state.stateOn) {
            R.string.powerplug_schedule_start_time
        } else {
            R.string.powerplug_schedule_end_time
        })

        tvEnableEndSchedule.setText(if (state.type == UIDevice.Type.RedAtomTv) {
            R.string.tv_schedule_enable_end_time
        } else if (state.stateOn) {
            R.string.powerplug_schedule_enable_end_time
        } else {
            R.string.powerplug_schedule_enable_start_time
        })

        tvEnableEndScheduleDetail.setText(when (state.type) {
            UIDevice.Type.Heater -> {
                if (state.stateOn) {
                    R.string.heater_schedule_end_time_detail
                } else {
                    R.string.heater_schedule_start_time_detail
                }
            }

            UIDevice.Type.RedAtomConditioner -> {
                if (state.stateOn) {
                    R.string.conditioner_schedule_end_time_detail
                } else {
                    R.string.conditioner_schedule_start_time_detail
                }
            }

            UIDevice.Type.RedAtomTv -> {
                R.string.tv_schedule_end_time_detail
            }

            else -> {
                if (state.stateOn) {
                    R.string.powerplug_schedule_end_time_detail
                } else {
                    R.string.powerplug_schedule_start_time_detail
                }
            }
        })

        tvEndTime.setText(if (state.type == UIDevice.Type.RedAtomTv) {
            R.string.tv_schedule_end_time
        } else if (state.stateOn) {
            R.string.powerplug_schedule_end_time
        } else {
            R.string.powerplug_schedule_start_time
        })
    }

    @SuppressLint("SetTextI18n")
    private fun renderStartTime(state: State) {
        // The picker is seeded from state only while it reports time 0. After that it keeps its
        // own value, so echoes of the user's picks do not reset it.
        if (tpStart.currentTime().time == 0L) {
            tpStart.setTime(state.startTime)
        }

        calendar.time = state.startTime

        tvStartTimeValue.formatTime(calendar, tpStart.is24HourFormat)
    }

    @SuppressLint("SetTextI18n")
    private fun renderEndTime(state: State) {
        if (tpEnd.currentTime().time == 0L) {
            tpEnd.setTime(state.endTime)
        }

        calendar.time = state.endTime

        // The end value is formatted using the 24-hour setting of the start picker.
        tvEndTimeValue.formatTime(calendar, tpStart.is24HourFormat)
    }

    private fun renderSelectedDayOfWeek(state: State) {
        for (i in 0 until llDays.childCount) {
            // A day counts as selected when its child index is in selectedDayOfWeek. For example,
            // a set holding 0 and 6 highlights the first and the last cell.
            val selected = state.selectedDayOfWeek.contains(i)
            val dayView = llDays.getChildAt(i) as TextView
            if (selected) {
                dayView.backgroundResource = R.drawable.bg_filter_range_active
                dayView.setBackgroundTint(R.color.timer_selected_day)
                dayView.textColor = dayView.context.getColorCompat(R.color.white)
            } else {
                dayView.setBackgroundResource(R.color.transparent)
                dayView.setBackgroundTint(R.color.transparent)
                dayView.textColor = dayView.context.getColorCompat(R.color.grayish)
            }
        }
    }

    private fun renderMode(state: State) {
        // The mode controls are hidden when the device has no mode, or when the schedule only
        // turns the device off and has no end time. Click listeners are set again on every render
        // that shows them.
        if (state.mode == null || (!state.stateOn && !state.endTimeEnabled)) {
            ivModePrevious.gone()
            ivModeNext.gone()
            tvModeValue.gone()
            tvModeLabel.gone()
            ivMode.gone()
            dividerMode2.gone()
            dividerMode1.gone()
            tvMode.gone()
        } else {
            ivModeNext.setOnClickListener {
                viewModel.nextMode()
            }

            ivModePrevious.setOnClickListener {
                viewModel.previousMode()
            }

            ivModePrevious.visible()
            ivModeNext.visible()
            tvModeValue.visible()
            tvModeLabel.visible()
            ivMode.visible()
            dividerMode2.visible()
            dividerMode1.visible()
            tvMode.visible()

            ivMode.setImageResource(state.mode.icon)

            tvModeValue.text = state.mode.getModeStr(this)
        }
    }

    private fun renderWind(state: State) {
        // This follows the same rule as renderMode: hidden without a wind value, or for an
        // off-only schedule with no end time.
        if (state.wind == null || (!state.stateOn && !state.endTimeEnabled)) {
            ivWindPrevious.gone()
            ivWindNext.gone()
            tvWindValue.gone()
            tvWindLabel.gone()
            ivWind.gone()
            dividerWind2.gone()
            dividerWind1.gone()
            tvWind.gone()
        } else {
            ivWindNext.setOnClickListener {
                viewModel.nextWind()
            }

            ivWindPrevious.setOnClickListener {
                viewModel.previousWind()
            }

            ivWindPrevious.visible()
            ivWindNext.visible()
            tvWindValue.visible()
            tvWindLabel.visible()
            ivWind.visible()
            dividerWind2.visible()
            dividerWind1.visible()
            tvWind.visible()

            ivWind.setImageResource(state.wind.icon)

            tvWindValue.text = state.wind.getVolumeStr(this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderTemp(state: State) {
        // The temperature block needs both a scale and a range, and the same on/end-time condition
        // as mode and fan.
        if (state.tempScale == null || state.tempRange == null || (!state.stateOn && !state.endTimeEnabled)) {
            divider12.gone()
            tempView.gone()
            switchTemp.gone()
            tvTempInfo.gone()
            tvTemp.gone()
            ivTemp.gone()
            divider10.gone()
            tvTempLabel.gone()
            tempPicker.gone()
            tvClimateValue.gone()
            tvClimate.gone()
            divider11.gone()
        } else {
            divider12.visible()
            tempView.visible()
            ivTemp.visible()
            divider10.visible()
            tvTempLabel.visible()

            tempPicker.setGone(!state.tempPickerVisible)
            tvClimateValue.setGone(!state.tempEnabled)
            tvClimate.setGone(!state.tempEnabled)

            // Conditioners always use a set temperature, so the switch and its texts are hidden.
            // divider11 is shown only when temperature is enabled on a device other than a
            // conditioner.
            tvTemp.setGone(state.type == UIDevice.Type.RedAtomConditioner)
            tvTempInfo.setGone(state.type == UIDevice.Type.RedAtomConditioner)
            switchTemp.setGone(state.type == UIDevice.Type.RedAtomConditioner)
            divider11.setGone(!(state.tempEnabled && state.type != UIDevice.Type.RedAtomConditioner))

            switchTemp.isChecked = state.tempEnabled

            tvTempInfo.setText(if (state.tempEnabled) {
                R.string.scheduler_temp_info_preset
            } else {
                R.string.scheduler_temp_info
            })

            // The listener reads the state captured in this render. It is set again on each
            // render, so clicks are ignored while temperature is disabled.
            tempView.setOnClickListener {
                if (!state.tempEnabled) {
                    return@setOnClickListener
                }

                viewModel.tempClick()
                if (!state.tempPickerVisible) {
                    tempPicker.requestFocus()
                }
            }

            // With no stored temperature, the scale's defaultValue is used for both the picker and
            // the label.
            val temp = state.temp ?: state.tempScale.defaultValue
            val range = state.tempRange
            tempPicker.updateTemp(state.tempScale, temp, range)

            // The label is the number followed by the scale's shortName, for example 22 and then
            // the symbol.
            tvClimateValue.text = "${temp}${state.tempScale.shortName}"
        }
    }

    companion object {
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"
        private const val KEY_SCHEDULER_ID = "schedulerId"

        const val REQUEST_ID = 123

        /**
         * The scheduler id is written only when non-null, so schedulerId reads back null for a new
         * schedule.
         */
        fun createBundleParams(uniqueId: String, schedulerId: String? = null): Bundle {
            return Bundle().apply {
                schedulerId?.let {
                    putString(KEY_SCHEDULER_ID, it)
                }

                putString(KEY_UNIQUE_ID, uniqueId)
            }
        }

        /**
         * Extension read from the launching intent. It throws IllegalStateException when the
         * extras or the key are missing.
         */
        val DeviceSchedulerAddEditActivity.uniqueId: String
            get() = checkNotNull(intent.extras?.getString(KEY_UNIQUE_ID))

        val DeviceSchedulerAddEditActivity.schedulerId: String?
            get() = intent.extras?.getString(KEY_SCHEDULER_ID)
    }
}
