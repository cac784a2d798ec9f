/*
 * Shows a siren alert for one device endpoint as a bottom sheet, with a list of history events and
 * a stop button. The date formatter is injected in onCreate, and onStart then wires the view
 * model, the list and the button. Each state from the view model drives the loading dialog, an
 * empty-list placeholder, the list items and a deferred elevation update. View-model events either
 * show an error toast or close the sheet, and a disabled siren in the state also closes it.
 */
package com.quatetro.smarthome.ui.screen.main.device.sheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.main.history.HistoryEventRVAdapter
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.bottom_sheet_siren.*
import javax.inject.Inject

class SirenBottomSheet(context: Context, private val deviceId: String, private val endpointId: String, private val deviceName: String) : MvvmBottomSheet<SirenViewModel>(context) {

    override val parent: View get() {
        return bottomSheetLayout.parent as View
    }

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    override fun provideViewModelClass(): Class<SirenViewModel> = SirenViewModel::class.java

    override val layoutId: Int get() = R.layout.bottom_sheet_siren

    override val toolbarAnimation: Boolean = false
    /**
     * Lazy, so the adapter is built on first use in onStart, after onCreate has injected
     * correctDateFormatter; building it earlier would read the lateinit field before it is set.
     */
    private val adapter by lazy { HistoryEventRVAdapter(imageLoader, true,false,correctDateFormatter) }
    private val progressDialog by progressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs in onCreate so the formatter is ready before onStart first touches the
        // adapter.
        super.onCreate(savedInstanceState)
        (context.applicationContext as QuatetroApp)
                .appComponent
                .inject(this)
    }

    override val peekHeight: Int = 560.dpToPx()

    override fun onStart() {
        super.onStart()
        // This runs on every start, so init and the observers below are set up again if the sheet
        // is stopped and restarted.
        viewModel.init(deviceId, endpointId)

        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
        viewModel.eventsObservable.subscribe(::handleEvents).save()

        rvEvents.adapter = adapter
        rvEvents.layoutManager = LinearLayoutManager(context)

        btnStop.setOnClickListener { viewModel.stop() }
        tvDetails.text = context.getString(R.string.router_siren_warning_info, deviceName)
    }

    private fun handleEvents(event: SirenViewModel.Event) {
        when (event) {
            SirenViewModel.Event.SomethingWentWrong -> Toast.makeText(context, R.string.common_error_something_went_wrong, Toast.LENGTH_SHORT).show()
            SirenViewModel.Event.Stopped -> dismiss()
        }
    }

    private fun renderState(state: SirenViewModel.State) {
        progressDialog?.show(state.loading)

        // With no events yet, the tinted progress view stands in for the empty list; once any
        // event arrives it is hidden.
        if (state.events.isEmpty()) {
            progress.color = context.getColorCompat(R.color.active_tint)
            progress.visible()
        } else {
            progress.gone()
        }

        adapter.updateItems(state.events)

        // Posting waits for the list to lay out its new items, so updateElevation reads the height
        // after this update.
        rvEvents.post(::updateElevation)

        // The state is still rendered before dismissing, so the dialog and list match the last
        // state.
        if (state.sirenDisabled) dismiss()
    }

    // Once the event list is tall enough, hide the dividers and raise the header and footer views above it
    private fun updateElevation() {
        // For example, a list 330 dp tall passes the 320 dp threshold and gets 8 dp elevation,
        // while one 300 dp tall gets 0.
        val makeVisible = rvEvents.height >= 320.dpToPx()
        val elevation = (if (makeVisible) 8f else 0f).dpToPx()
        divider1.setGone(makeVisible)
        divider3.setGone(makeVisible)
        bgTop.elevation = elevation
        bgBottom.elevation = elevation
        tvTitle.elevation = elevation
        divider.elevation = elevation
        tvDetails.elevation = elevation
        btnStop.elevation = elevation
    }

    override fun onStop() {
        super.onStop()
        // Hides any loading dialog shown by renderState so it does not stay on screen after the
        // sheet stops.
        progressDialog?.hide()
    }
}
