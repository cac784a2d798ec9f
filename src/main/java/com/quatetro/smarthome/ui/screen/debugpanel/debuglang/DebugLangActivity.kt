/*
 * Shows a debug screen that lists languages and restarts the app in the one tapped. On create it
 * sets up the toolbar, gives the injected adapter to the list and asks the view model to load.
 * Each new state replaces the adapter's items. A tap stores the chosen language code through the
 * app's localization manager, launches the splash screen in a new task, finishes this screen and
 * exits the process, so the app starts again under the new locale.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debuglang

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangViwModel.Event
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangViwModel.State
import com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter
import com.quatetro.smarthome.ui.screen.splash.SplashActivity
import javax.inject.Inject

class DebugLangActivity : StatefulActivity<State, Event, DebugLangViwModel>() {

    companion object {
        /**
         * Clear-top together with single-top brings back an instance already in the task instead
         * of stacking a second copy on top.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DebugLangActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                )
            })
        }
    }

    @Inject
    lateinit var adapter: DebugPanelAdapter

    override val isShakeAllowed: Boolean = false

    override fun provideViewModelClass(): Class<DebugLangViwModel> = DebugLangViwModel::class.java

    override fun provideLayoutResId(): Int = R.layout.activity_debug_lang

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }


    private fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "App locale"
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        findViewById<RecyclerView>(R.id.rvDebug).adapter = adapter
        // The cast holds because renderState fills the adapter only with the view model's LangItem
        // list. Exiting the runtime after starting the splash screen makes the new locale apply
        // from a fresh process.
        adapter.clickListener = {
            val item = it as LangItem
            QuatetroApp.localizationManager.setNewLocale(this@DebugLangActivity, item.code)
            Toast.makeText(
                this@DebugLangActivity,
                "Switch to ${item.title} language",
                Toast.LENGTH_SHORT
            ).show()
            val intent = Intent(this@DebugLangActivity, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
            Runtime.getRuntime().exit(0)
        }
        // load returns early once a state exists, so calling it on every create does not repeat
        // the locale scan.
        viewModel.load(applicationContext)
    }

    /**
     * Replaces the whole list and redraws every row, because there are no per-item change
     * notifications.
     */
    override fun State.renderState() {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
}
