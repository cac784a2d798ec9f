/*
 * Shows one room. It reads the room id from the launch intent, asks the view model to load that
 * room, and adds a DevicesFragment for it on first creation. The room name from the view model
 * state becomes the toolbar title, and a closeRoom state sends the user to the rooms tab of the
 * main screen. The settings menu item goes through the view model, which answers with a
 * ShowRoomSetting event that opens room settings. Event subscriptions are made on each resume.
 */
package com.quatetro.smarthome.ui.screen.main.roomdetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.quatetro.smarthome.R
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.MainScreen
import com.quatetro.smarthome.ui.screen.main.device.DevicesFragment
import com.quatetro.smarthome.ui.screen.notification.BaseBellMvvmActivity
import com.quatetro.smarthome.utils.observeLiveDataNullSafety

class RoomDetailsActivity : BaseBellMvvmActivity<RoomDetailsViewModel>() {

    override fun provideViewModelClass(): Class<RoomDetailsViewModel> = RoomDetailsViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the toolbar is set up and throws IllegalStateException when the intent
        // has no room id. It runs again on every recreation, which reloads the room.
        viewModel.initRoomData(roomId)
        initToolbar()
        // This is skipped after recreation because the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) roomId?.let { displayFragment(it) }
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            viewModel.onSettingsClick()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // A tap on the navigation icon is treated as a back press.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // The subscription is made again on every resume, and its disposable is passed to
        // disposeOnPause.
        viewModel.eventsObservable
                .subscribe(::onNewEvent, ::onViewModelError)
                .disposeOnPause()
    }

    private fun displayFragment(roomId: String) {
        DevicesFragment().also {
            it.arguments = DevicesFragment.getArgs(roomId = roomId)
            supportFragmentManager.beginTransaction().add(R.id.container, it).commit()
        }
    }

    private fun renderState(state: RoomDetailsViewModel.State) {
        findViewById<Toolbar>(R.id.toolbar).title = state.name
        // The view model sets closeRoom when the room lookup returns no data.
        if (state.closeRoom) Launcher.openMainScreen(this, MainScreen.ROOMS)
    }

    private fun onNewEvent(event: RoomDetailsViewModel.Event) {
        // This handles only ShowRoomSetting, so SomethingWentWrong causes no action here.
        when (event) {
            is RoomDetailsViewModel.Event.ShowRoomSetting -> showRoomSettings(event)
        }
    }

    private fun showRoomSettings(roomEvent: RoomDetailsViewModel.Event.ShowRoomSetting) {
        // Only the room id from the event is passed to the settings screen.
        Launcher.launchRoomSettingsActivity(this, roomEvent.id)
    }

    override fun provideLayoutResId() = R.layout.activity_room_details

    companion object {
        private const val EXTRA_ROOM_ID = "room_id"

        /**
         * A null roomId is stored as given, and initRoomData rejects it later in onCreate.
         */
        fun getLaunchIntent(context: Context, roomId: String?): Intent {
            return Intent(context, RoomDetailsActivity::class.java).apply { putExtra(EXTRA_ROOM_ID, roomId) }
        }

        /**
         * This reads the intent on each access and yields null when the extra is missing.
         */
        private val RoomDetailsActivity.roomId get() = intent?.getStringExtra(EXTRA_ROOM_ID)
    }


}
