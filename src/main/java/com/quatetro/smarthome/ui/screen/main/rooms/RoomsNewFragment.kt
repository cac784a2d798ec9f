/*
 * Shows the rooms in a pull-to-refresh RecyclerView and forwards user actions to RoomsViewModel.
 * onViewCreated wires the refresh and adapter click listeners, installs the layout manager and
 * adapter, and then starts observing the view model. Each state from stateLiveData redraws the
 * list, the placeholders and the spinner. Each item from eventsObservable either opens room
 * details or shows a snackbar. The add menu action launches room settings.
 */
package com.quatetro.smarthome.ui.screen.main.rooms

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.setGone

import kotlinx.android.synthetic.main.fragment_rooms_new.*

import javax.inject.Inject

class RoomsNewFragment : AbsMvvmFragment<RoomsViewModel>() {

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Built on first use in initListeners, so the injected imageLoader and featureToggleProvider
     * must be set before then.
     */
    private val adapter: RoomsRVAdapter by lazy {
        RoomsRVAdapter(imageLoader, featureToggleProvider)
    }

    private lateinit var layoutManager: LinearLayoutManager

    private val snackBar by snackBar()

    override fun provideLayoutResId(): Int {
        return R.layout.fragment_rooms_new
    }

    override fun provideViewModelClass(): Class<RoomsViewModel> {
        return RoomsViewModel::class.java
    }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this flag the fragment never receives onCreateOptionsMenu, so the add action
        // would not appear.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // Must be assigned before observeViewModel, because every state render reads it and an
        // unset lateinit throws.
        layoutManager = LinearLayoutManager(requireContext())
        rvRooms.layoutManager = layoutManager
        rvRooms.adapter = adapter
        (rvRooms.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_room, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            openRoomSettingsActivity()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initListeners() {
        srlRoomsList.setOnRefreshListener { viewModel.refresh() }
        adapter.roomDetailsClickListener = viewModel::roomDetailsClick
        adapter.roomArmClickListener = viewModel::roomArmClick
    }

    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderRoomsScreenState)
        // Errors end the stream and go to onViewModelError; without this second handler, RxJava
        // would raise them as unhandled.
        viewModel.eventsObservable.subscribe(::onNewEvent, ::onViewModelError).disposeOnDestroy()
    }

    private fun onNewEvent(event: RoomsViewModel.Event) {
        when(event) {
            is RoomsViewModel.Event.Details -> openRoomSettings(event.roomId)
            RoomsViewModel.Event.NothingToArm -> snackBar.show(root, R.string.rooms_no_device_to_arm)
            RoomsViewModel.Event.SomethingWentWrong -> snackBar.show(root, R.string.common_error_something_went_wrong)
        }
    }

    private fun openRoomSettingsActivity() {
        activity?.let { Launcher.launchRoomSettingsActivity(it) }
    }

    private fun openRoomSettings(roomId: String) {
        activity?.let { Launcher.launchRoomDetailsActivity(it, roomId) }
    }

    private fun renderRoomsScreenState(state: RoomsViewModel.State) {
        // Read before the update. If the first row was fully visible (position 0), the list
        // scrolls back to the top afterwards, so rooms inserted above stay in view. A result of -1
        // (no row fully visible) or any later position leaves the scrolling as it is.
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        adapter.updateItems(state.rooms)
        if (position == 0) {
            rvRooms.scrollToPosition(0)
        }
        // The flag is negated because setGone takes whether to hide, and both placeholder views
        // switch together.
        noRoomsPlaceholder.setGone(!state.showNoRoomsPlaceholder)
        noRoomsPlaceholderHint.setGone(!state.showNoRoomsPlaceholder)
        srlRoomsList.isRefreshing = state.refresh
    }
}
