/*
 * Shows the debug menu as a list fed by the view model. onResume asks for a fresh menu,
 * renderState pushes its items into the injected adapter, and a tap goes back to the view model.
 * The view model answers with an event, which starts the matching screen.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debugmain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelViewModel.Event
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelViewModel.State
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangActivity
import com.quatetro.smarthome.ui.screen.debugpanel.debuglogs.DebugLogsActivity
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsActivity
import com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter
import javax.inject.Inject

/**
 * The hidden debug panel, opened by shaking the phone: environments, logs and app language.
 */
class DebugPanelActivity : StatefulActivity<State, Event, DebugPanelViewModel>() {

    companion object {
        /**
         * CLEAR_TOP together with SINGLE_TOP reuses a panel that is already on the stack, dropping
         * the screens above it, instead of stacking a second panel.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DebugPanelActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
        }
    }

    @Inject
    lateinit var adapter: DebugPanelAdapter

    /**
     * The panel opts out of the shake gesture while it is shown.
     */
    override val isShakeAllowed: Boolean = false

    override fun provideViewModelClass(): Class<DebugPanelViewModel> = DebugPanelViewModel::class.java

    // The panel is a plain toolbar over a list, as the language screen is.
    override fun provideLayoutResId(): Int = R.layout.activity_debug_lang

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Debug panel"
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        findViewById<RecyclerView>(R.id.rvDebug).adapter = adapter
        adapter.clickListener = { viewModel.onItemClick(it) }
    }

    /**
     * Loading in onResume rather than in onCreate rebuilds the list every time a sub-screen
     * returns here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    /**
     * The whole list is replaced and redrawn on every state; it has only three rows, so no diffing
     * is done.
     */
    override fun State.renderState() {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun handleEvent(event: Event) {
        when (event) {
            Event.OpenEnvironments -> EnvironmentsActivity.start(this)
            Event.OpenLogs -> DebugLogsActivity.start(this)
            Event.OpenLang -> DebugLangActivity.start(this)
        }
    }
}
