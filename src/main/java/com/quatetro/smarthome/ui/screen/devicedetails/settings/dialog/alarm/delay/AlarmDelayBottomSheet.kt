/*
 * Lets the user pick an alarm delay as minutes and seconds on two snapping wheels, starting from
 * `delay` given in seconds. On start it initializes the view model, handles its events (a toast on
 * error, dismissal on Stopped), and shows or hides the progress dialog from the loading flag in
 * its state. The confirm button and back both read the centred wheel values and pass them to
 * `updateTime`. The sheet itself stays open until the view model reports Stopped or the sheet is
 * stopped.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.InfinityLinearSnapHelper
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet
import com.quatetro.smarthome.ui.screen.time.CenterZoomLayoutManager
import com.quatetro.smarthome.ui.screen.time.TimeRVAdapter
import com.quatetro.smarthome.ui.screen.time.getSelectedPosition
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.dpToPx
import kotlinx.android.synthetic.main.bottom_sheet_alarm_delay.*

class AlarmDelayBottomSheet(context: Context, private val endpointId: String, private val sensorId: String?, private val deviceName: String, private val delay: Int) :
    MvvmBottomSheet<AlarmDelayViewModel>(context) {

    private val minLayoutManager: CenterZoomLayoutManager by lazy {
        CenterZoomLayoutManager(context)
    }
    private val secLayoutManager: CenterZoomLayoutManager by lazy {
        CenterZoomLayoutManager(context)
    }

    // The minute wheel offers only 0 to 9 and the second wheel 0 to 59, so each item value equals
    // its index.
    private val minAdapter = TimeRVAdapter(TimeRVAdapter.Mode.HOUR, false).apply { updateItems((0..9).toList(), true) }
    private val secAdapter = TimeRVAdapter(TimeRVAdapter.Mode.MINUTE, false).apply { updateItems((0..59).toList(), true) }

    private val progressDialog by progressDialog()
    override val peekHeight = 388.dpToPx()

    override val parent: View get() = root.parent as View
    override fun provideViewModelClass(): Class<AlarmDelayViewModel> = AlarmDelayViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context.applicationContext as QuatetroApp).appComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, before the event subscription is made and kept through `save()`.
        viewModel.init(endpointId, sensorId, delay)
        viewModel.eventsObservable.subscribe { handleEvents(it) }.save()
        observeLiveDataNullSafety(viewModel.stateLiveData) {
            progressDialog?.show(it.loading)
        }
    }

    private fun handleEvents(event: AlarmDelayViewModel.Event) {
        when (event) {
            AlarmDelayViewModel.Event.SomethingWentWrong -> Toast.makeText(context, R.string.common_error_something_went_wrong, Toast.LENGTH_SHORT).show()
            // The sheet closes only here or in `onStop`, not directly in `tryClose`, so it stays
            // visible while the update is pending.
            AlarmDelayViewModel.Event.Stopped -> {
                dismiss()
            }
        }
    }

    override fun initView() {
        root.post {
            // Posting defers this until the sheet is attached and laid out, so the grandparent's
            // height is known; the sheet is then stretched to fill it.
            root.layoutParams.height = ((root.parent as View).parent as View).height
            root.requestLayout()
        }
        tvTitle.setText(R.string.router_siren_warning_title)
        ivClose.setOnClickListener { dismiss() }
        ivAdd.setImageResource(R.drawable.ic_check)
        ivIcon.setImageResource(R.drawable.ic_alarm_delay)
        tvValue.text = deviceName
        root.post {
            root.layoutParams.height = ((root.parent as View).parent as View).height
            root.requestLayout()
        }

        // For example, a delay of 135 gives min 2 and sec 15; because values equal indices, the
        // wheels scroll to positions 2 and 15.
        val min = delay / 60
        val sec = delay - (delay / 60 * 60)

        tvValue.text = deviceName
        rvMin.adapter = minAdapter
        rvSec.adapter = secAdapter
        rvMin.layoutManager = minLayoutManager
        rvSec.layoutManager = secLayoutManager
        rvSec.isNestedScrollingEnabled = false
        InfinityLinearSnapHelper(900.dpToPx()).attachToRecyclerView(rvMin)
        InfinityLinearSnapHelper(900.dpToPx()).attachToRecyclerView(rvSec)
        // Stops the enclosing sheet from intercepting drags, so a vertical swipe scrolls the wheel
        // instead of moving the sheet; returning false leaves the event to the RecyclerView.
        rvSec.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        rvMin.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        rvSec.scrollToPosition(secAdapter.items.indexOf(sec))
        rvMin.scrollToPosition(minAdapter.items.indexOf(min))
        ivAdd.setOnClickListener {
            tryClose()
        }
    }

    override fun onBackPressed() {
        tryClose()
    }

    private fun tryClose() {
        val min = delay / 60
        val sec = delay - (delay / 60 * 60)
        // For example, a selected seconds position of 125 maps to 125 % 60 = 5, giving 5 seconds.
        val minSnap = minLayoutManager.getSelectedPosition(rvMin)
        val secSnap = secLayoutManager.getSelectedPosition(rvSec)
        // Positions wrap around the item count; fall back to the current delay if nothing is selected
        viewModel.updateTime(
            minAdapter.items.getOrNull(minSnap % minAdapter.items.size) ?: min,
            secAdapter.items.getOrNull(secSnap % secAdapter.items.size) ?: sec
        )
    }

    override fun onStop() {
        super.onStop()
        // Hides any visible progress and dismisses, so the sheet does not remain after the screen
        // is backgrounded.
        progressDialog?.hide()
        dismiss()
    }

    override val layoutId: Int get() = R.layout.bottom_sheet_alarm_delay
}
