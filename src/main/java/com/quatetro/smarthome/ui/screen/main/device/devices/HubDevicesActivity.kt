/*
 * Shows the devices attached to one hub, identified by a device id carried in the launch intent.
 * onCreate passes that id to HubDevicesViewModel and then observes its state. Each state sets the
 * toolbar title and the add-device menu item, and the first state with a name adds a
 * DevicesFragment to the container. The menu is kept in a field because states can be rendered
 * before or after the options menu exists.
 */
package com.quatetro.smarthome.ui.screen.main.device.devices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.quatetro.smarthome.R
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.device.DevicesFragment
import com.quatetro.smarthome.ui.screen.notification.BaseBellMvvmActivity
import com.quatetro.smarthome.ui.screen.redatom.RedAtomArgs
import com.quatetro.smarthome.utils.observeLiveDataNullSafety

class HubDevicesActivity : BaseBellMvvmActivity<HubDevicesViewModel>() {

    companion object {

        private const val DEVICE_ID = "DEVICE_ID"

        fun getLaunchIntent(context: Context, deviceId: String?): Intent {
            val intent = Intent(context, HubDevicesActivity::class.java)
            intent.putExtra(DEVICE_ID, deviceId)
            return intent
        }

        /**
         * This returns null when the intent carries no id, which getLaunchIntent allows.
         */
        private fun getDeviceId(activity: HubDevicesActivity): String? {
            return activity.intent?.getStringExtra(DEVICE_ID)
        }
    }

    private var menu: Menu? = null

    override fun provideLayoutResId(): Int = R.layout.activity_room_details

    override fun provideViewModelClass() = HubDevicesViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.initDeviceData(getDeviceId(this))

        initToolbar()
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.add_device, menu)
        this.menu = menu
        // The menu is stored before refreshState is called, because renderState touches the
        // add-device item only while menu is non-null.
        viewModel.refreshState()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_device -> {
                openAddControlScreen()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openAddControlScreen() {
        Launcher.launchSelectCategoryActivity(this, RedAtomArgs(deviceId = getDeviceId(this)))
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
    }

    private fun displayFragment(deviceId: String, redAtom: Boolean) {
        // The existing-fragment check stops repeated states, and recreation after FragmentManager
        // has restored the fragment, from adding a second DevicesFragment.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            val fragment = DevicesFragment()
            fragment.arguments = DevicesFragment.getArgs(deviceId, redAtom = redAtom)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }

    private fun renderState(state: HubDevicesViewModel.State) {
        // A state without a name shows no fragment, and with no device id in the intent none is
        // shown even once a name arrives.
        if (state.name != null) {
            getDeviceId(this)?.let { displayFragment(it, state.redAtom) }
        }
        if (state.redAtom) {
            // For a red atom hub the title comes from a string resource rather than state.name.
            findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.common_alert_connected_devices)
            menu?.findItem(R.id.action_add_device)?.isVisible = true
            // The add-device item is shown but enabled only while the state is online, for example
            // visible yet greyed out when online is false.
            menu?.findItem(R.id.action_add_device)?.isEnabled = state.online
        } else {
            menu?.findItem(R.id.action_add_device)?.isVisible = false
            findViewById<Toolbar>(R.id.toolbar).title = state.name
        }
    }
}
