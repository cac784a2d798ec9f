/*
 * Shows one checkable row per environment from the view model's State, hands a tapped row back to
 * the view model and reacts to its single Restart event. renderState also shows the progress
 * dialog from the loading flag while a switch runs. Unlike the main panel, this screen loads once,
 * in onCreate.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.environments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsViewModel.Event
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsViewModel.State
import com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter
import com.quatetro.smarthome.ui.screen.debugpanel.list.model.FlavorDebugItem
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.splash.SplashActivity
import javax.inject.Inject

/**
 * The environment switcher of the debug panel; after a switch the app starts again from the
 * splash screen, logged out.
 */
class EnvironmentsActivity : StatefulActivity<State, Event, EnvironmentsViewModel>() {

    companion object {
        /**
         * Reuses an instance already on the stack instead of starting a second one.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, EnvironmentsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
        }
    }

    @Inject
    lateinit var adapter: DebugPanelAdapter

    override val isShakeAllowed: Boolean = false

    override fun provideViewModelClass(): Class<EnvironmentsViewModel> = EnvironmentsViewModel::class.java

    /**
     * Shares the language screen's layout, which supplies the toolbar and rvDebug ids used below.
     */
    override fun provideLayoutResId(): Int = R.layout.activity_debug_lang

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Environments"
        findViewById<RecyclerView>(R.id.rvDebug).adapter = adapter
        // The cast expects every row to be a FlavorDebugItem. That holds because renderState only
        // ever sets the State's list of FlavorDebugItem.
        adapter.clickListener = { viewModel.onEnvironmentClick(it as FlavorDebugItem) }
        viewModel.load()
    }

    override fun State.renderState() {
        adapter.items = items
        adapter.notifyDataSetChanged()
        // The loading flag goes straight to the progress dialog, so the dialog follows every State
        // change, including the reset after a failed switch.
        progressDialog.show(loading)
    }

    override fun handleEvent(event: Event) {
        when (event) {
            // NEW_TASK with CLEAR_TASK discards every activity in the task, this one included, and
            // makes the splash screen the new root. The app therefore begins again under the
            // stored environment.
            Event.Restart -> startActivity(
                Intent(this, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
