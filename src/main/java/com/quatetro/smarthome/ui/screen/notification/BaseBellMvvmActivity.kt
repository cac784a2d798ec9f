/*
 * Puts a notification bell with an unread counter into the toolbar of any activity built on an
 * MVVM view model. A separate BellViewModel, taken from the same factory, feeds count and alarm
 * state into the counter view, which gets a red or yellow badge. The menu is inflated in
 * onCreateOptionsMenu and the bell view is attached in onPrepareOptionsMenu, so the menu item
 * exists only after that. Tapping the bell calls launchNotification, which subclasses may
 * override.
 */
package com.quatetro.smarthome.ui.screen.notification

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.actionview.CounterActionView
import com.quatetro.smarthome.utils.actionview.actionView

abstract class BaseBellMvvmActivity<VM : ViewModel> : AbsMvvmActivity<VM>() {

    /**
     * Before the menu is prepared, ringMenu is null and only the field changes.
     * onPrepareOptionsMenu then applies the stored value.
     */
    open var showBell: Boolean = true
        set(value) {
            field = value
            ringMenu?.isVisible = value
        }

    private lateinit var bellViewModel: BellViewModel

    private val bellActionView: CounterActionView? by actionView(
        R.layout.notification_counter_layout,
        R.id.tv_counter
    )

    private var ringMenu: MenuItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initBellViewModel()

        // The listener goes on the counter's view, not the menu item, because that view replaces
        // the item's own view in onPrepareOptionsMenu. It is removed again in onDestroy.
        bellActionView?.actionView?.setOnClickListener { launchNotification() }
    }

    open fun launchNotification() {
        Launcher.launchNotifications(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        bellActionView?.actionView?.setOnClickListener(null)
    }


    private fun initBellViewModel() {
        bellViewModel = ViewModelProviders.of(this, viewModelFactory).get(BellViewModel::class.java)
        observeLiveDataForceNonNull(bellViewModel.stateLiveData) { renderBellState(it) }
    }

    private fun renderBellState(state: BellViewModel.State) {
        bellActionView?.apply {
            // An alarm changes only the badge colour. The number shown is always state.count.
            if (state.alarms) {
                setBackgroundRes(R.drawable.red_badge_with_blue_stroke)
            } else {
                setBackgroundRes(R.drawable.yellow_badge_with_blue_stroke)
            }
            setCounter(state.count)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The item is found here and not kept from onCreateOptionsMenu, so showBell and the
        // counter view are applied again each time the menu is prepared.
        ringMenu = menu?.findItem(R.id.action_notification)
        ringMenu?.isVisible = showBell
        ringMenu?.actionView = bellActionView?.actionView
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.notification, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
