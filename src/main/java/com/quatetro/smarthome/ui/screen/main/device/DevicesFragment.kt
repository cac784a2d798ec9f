/*
 * Shows a list of devices, scoped by optional device and room ids taken from the fragment
 * arguments, and drives it from a DevicesViewModel. onViewCreated sets up the list,
 * pull-to-refresh and click handlers. It then calls viewModel.init with the ids and renders every
 * emitted state through renderState. Filter selections come back through onActivityResult and are
 * handed to the view model. One-off events are subscribed on each resume and disposed on stop. A
 * redAtom argument hides the sorting controls and switches the empty-list hint.
 */
package com.quatetro.smarthome.ui.screen.main.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.BaseFilterMvvmFragment
import com.quatetro.smarthome.core.devices.handle
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter
import com.quatetro.smarthome.ui.screen.main.device.sheets.SortingBottomSheet
import com.quatetro.smarthome.ui.screen.shared.filter.FilterActivity
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.addScrollYListener
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.ui.Sorting
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setInvisible
import com.quatetro.smarthome.utils.view.visible
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_devices.view.*
import org.jetbrains.anko.bundleOf

class DevicesFragment : BaseFilterMvvmFragment<DevicesViewModel>() {

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    @Inject
    lateinit var adapter: DevicesAdapter

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    override val sharedViewModel: Boolean
        get() = true

    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }

    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * True with no ids or with any room id, false only when a device id is given without a room
     * id; for example deviceId "x" with roomId null disables the menu.
     */
    private val optionMenu: Boolean
        get() = (getDeviceId() == null && getRoomId() == null) || getRoomId() != null

    private val snackBar by snackBar()

    override fun provideViewModelClass(): Class<DevicesViewModel> = DevicesViewModel::class.java

    override fun provideLayoutResId(): Int = R.layout.fragment_devices

    override fun onFilterItemClick() {
        val currentState = viewModel.currentState
        val selectedFilters = currentState?.selectedFilters
        // Only a Room config supplies a room id to the filter screen; All and Device pass null.
        val room = currentState?.screenConfig as? ScreenConfig.Room
        Launcher.launchFilterActivity(this, selectedFilters, room?.roomId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView.swDevicesRefresh.setProgressViewOffset(true, 32.dpToPx(), 72.dpToPx())
        rootView.rvDevices.layoutManager = layoutManager
        rootView.rvDevices.adapter = adapter

        (rootView.rvDevices.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Shifts the settings bar up by the list's scroll offset so it scrolls away with the
        // content; an offset of 40 px gives translationY -40.
        rootView.rvDevices.addScrollYListener {
            rootView.llSettings.translationY = -(rootView.rvDevices.computeVerticalScrollOffset().toFloat())
        }
        rootView.swDevicesRefresh.setOnRefreshListener { viewModel.refresh() }

        viewModel.init(getDeviceId(), getRoomId())
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)

        setHasOptionsMenu(optionMenu)

        // In redAtom mode the settings bar gets no click listener, so the sorting sheet can't be
        // opened from it.
        if (!getRedAtom()) {
            rootView.llSettings.setOnClickListener {
                // Nothing opens until the view model has produced a state, since currentState is
                // null before that.
                viewModel.currentState?.sorting?.let(::openSortingBottomSheet)
            }
        }
        rootView.ivCompactView.setOnClickListener { viewModel.switchCompactView() }

        rootView.tvSortType.setInvisible(getRedAtom())
        rootView.ivSortOrder.setInvisible(getRedAtom())
        rootView.noDevicePlaceholderHint.setText(
                if (getRedAtom()) {
                    R.string.redatom_no_devices
                } else {
                    R.string.common_emptydata_no_devices_description
                }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is requested only when optionMenu is true, so this inflation happens for the
        // no-id case and is skipped for room screens.
        if (getRoomId() == null) {
            // adding a device is offered only outside a room screen
            inflater.inflate(R.menu.add_device, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add_device) {
            Launcher.Provision.selectDeviceTypeProvision(requireActivity())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // filter screen result
            1004 -> processFiltersResult(data)
        }
    }

    private fun processFiltersResult(data: Intent?) {
        // A missing intent leaves the current filters unchanged.
        data ?: return

        val filters = FilterActivity.getFilterSelection(data)
        viewModel.setFilterSelection(filters)
    }

    override fun onResume() {
        super.onResume()
        // Subscribing here and disposing on stop means events are shown only while the fragment is
        // visible, and resubscribing after each resume avoids duplicate handlers.
        viewModel
                .eventsObservable
                .subscribe { it.handle(rootView.clRoot, snackBar, 72f.dpToPx()) }
                .disposeOnStop()
    }

    private fun openSortingBottomSheet(selectedSorting: Sorting) {
        // Dismissing the previous sheet keeps at most one sorting sheet on screen.
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = SortingBottomSheet(requireContext(), selectedSorting).apply {
            // After a new sorting is picked, scrolling by -Int.MAX_VALUE pixels brings the list
            // back to its top.
            onSortingClick = {
                viewModel.setSorting(it)
                rootView.rvDevices.smoothScrollBy(0, -Int.MAX_VALUE)
            }
            show()
        }
    }

    private fun renderState(state: DevicesViewModel.State) = with(rootView) {
        renderSettings(state)

        swDevicesRefresh.isRefreshing = state.refresh

        ivCompactView.setImageResource(if (state.compactView) R.drawable.ic_full_view else R.drawable.ic_compact_view)

        filterActionView?.setCounter(state.filterCount)
        // The position is read before the items change. If the list was at its top (position 0),
        // it is pinned there again, so items added at the start stay visible instead of appearing
        // above the viewport.
        val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        adapter.setItems(state.devices)
        if (firstVisibleItem == 0) {
            rootView.rvDevices.scrollToPosition(0)
        }

        // The empty placeholder and the settings bar are mutually exclusive.
        if (state.showNoDevicePlaceholder) {
            llSettings.gone()
            noDevicePlaceholder.visible()
            noDevicePlaceholderHint.visible()
        } else {
            llSettings.visible()
            noDevicePlaceholder.gone()
            noDevicePlaceholderHint.gone()
        }
    }

    private fun renderSettings(state: DevicesViewModel.State) {
        with(rootView) {
            // Ascending turns the order icon 180 degrees; descending leaves it at 0.
            ivSortOrder.rotation = if (state.sorting.asc) 180f else 0f
            // Every sorting other than Name shows the last-event label.
            tvSortType.setText(if (state.sorting is Sorting.Name) R.string.sorting_name else R.string.sorting_last_event)
        }
    }

    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    companion object {
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_ROOM_ID = "room_id"
        private const val KEY_RED_ATOM = "redAtom"

        // Absent ids are stored as null entries, so getDeviceId and getRoomId return null for
        // them.
        fun getArgs(deviceId: String? = null, roomId: String? = null, redAtom: Boolean = false) = bundleOf(
                KEY_DEVICE_ID to deviceId,
                KEY_ROOM_ID to roomId,
                KEY_RED_ATOM to redAtom
        )

        fun DevicesFragment.getDeviceId() = arguments?.getString(KEY_DEVICE_ID)

        fun DevicesFragment.getRoomId() = arguments?.getString(KEY_ROOM_ID)

        // Falls back to false when there are no arguments at all.
        fun DevicesFragment.getRedAtom() = arguments?.getBoolean(KEY_RED_ATOM) ?: false
    }
}
