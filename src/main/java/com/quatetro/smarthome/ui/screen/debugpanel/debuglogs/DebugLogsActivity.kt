/*
 * Shows the device log as a list and lets the user copy it to the clipboard or save it as a text
 * file in the public Downloads directory. The view model loads the log and puts a State, which
 * renderState hands to the injected adapter. The copy menu item asks the view model to build the
 * text off the main thread, and the resulting CopyToClipboardEvent reaches onEvent, which writes
 * the clipboard. Saving skips that round trip: it reads the raw source from the current state
 * inside the PermissionUtil callback and writes it straight to disk.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debuglogs

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter
import com.quatetro.smarthome.utils.PermissionUtil
import java.io.File
import java.util.Date
import javax.inject.Inject

class DebugLogsActivity : StatefulActivity<DebugLogsViwModel.State, DebugLogsViwModel.Event, DebugLogsViwModel>() {

    @Inject
    lateinit var adapter: DebugPanelAdapter

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter


    companion object{

          /**
           * Request code passed to PermissionUtil when asking for storage write access.
           */
          const val REQUEST_PERMISSION = 1
        fun start(activity: Activity) {
            val intent = Intent(activity, DebugLogsActivity::class.java).apply {
                // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of this screen
                // and removes activities above it, instead of stacking a second copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            activity.startActivity(intent)
        }
    }


    override fun provideLayoutResId(): Int = R.layout.activity_debug_logs

    override fun provideViewModelClass(): Class<DebugLogsViwModel> = DebugLogsViwModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.menu_logs, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_copy_logs -> {
                // Copying goes through the view model, and the clipboard is only written when its
                // event comes back in onEvent.
                viewModel.copyLogs()
            }
            R.id.action_save_logs -> {
                saveLogs()
            }
        }

        // The base result is returned even for the two items handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun saveLogs() {
        // The write is passed as a callback, so the state is read when PermissionUtil invokes it,
        // not when the menu item was tapped.
        PermissionUtil.WriteExternalStorage.processPermission(this, R.id.ll_logs_root, REQUEST_PERMISSION) {
            val source = viewModel.currentState?.source
            writeFile(source)
        }
    }

    private fun writeFile(source: String?) {
        val path = this.getFilePath()
        // The timestamp goes down to seconds, so saves made in different seconds get different
        // names and don't overwrite each other.
        val fileName = "logs_" + correctDateFormatter.format(Date(), "yyyy-MM-dd-HH-mm-ss") + ".txt"
        val file = File(path, "$fileName")
        // A null source means no state has been loaded yet, so nothing is written and no toast is
        // shown.
        if (source == null) return
        // use closes the stream even if write throws; Kotlin's toByteArray encodes as UTF-8.
        file.outputStream().use { it.write(source.toByteArray()) }
        Toast.makeText(this, "File ${file.name} saved to $path", Toast.LENGTH_SHORT).show()
    }

    private fun getFilePath(): String {
        return  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
    }

    override val isShakeAllowed: Boolean = false

    private fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "Logs"
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        findViewById<RecyclerView>(R.id.rvDebug).adapter = adapter

        // Only clipboard copies arrive as events; the list itself is updated through renderState.
        viewModel.eventsObservable
            .subscribe(this::onEvent)
            .disposeOnDestroy()
    }

    private fun onEvent(event: DebugLogsViwModel.Event) {
        when (event) {
            is DebugLogsViwModel.Event.CopyToClipboardEvent -> {
                copyClipData(event.source)
                Toast.makeText(this, "Logs copied to clipboard", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun copyClipData(source: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("logs", source)
        clipboard.setPrimaryClip(clip)
    }

    override fun DebugLogsViwModel.State.renderState() {
        // The whole list is replaced and redrawn on every state, since state always holds the
        // complete log.
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }
}
