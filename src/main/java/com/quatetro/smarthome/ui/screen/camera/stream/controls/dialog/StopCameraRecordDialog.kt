/*
 * Fills a shared confirm/cancel layout with recording texts and hides its body line. It then
 * routes the two buttons to callbacks stored by initValue. The listeners read the fields at click
 * time, so initValue may be called after construction; until it is, clicks do nothing.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.controls.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.gone

/**
 * Asks whether to stop the camera recording that is running before the screen moves on.
 * Interrupt runs the stop callback and Continue the cancel callback; each caller dismisses the
 * dialog itself.
 */
class StopCameraRecordDialog(context: Context) : AppCompatDialog(context, R.style.FullScreenDialogStyleDim) {

    private var onStop: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_disconnect_device)
        findViewById<TextView>(R.id.tvDialogTitle)!!.setText(R.string.records_forced_video_recording_already_running)
        findViewById<TextView>(R.id.tvDialogBody)!!.gone()
        findViewById<Button>(R.id.btnConfirm)!!.setText(R.string.common_button_interrupt)
        findViewById<Button>(R.id.btnConfirm)!!.setOnClickListener { onStop?.invoke() }
        findViewById<Button>(R.id.btnCancel)!!.setText(R.string.record_continue)
        findViewById<Button>(R.id.btnCancel)!!.setOnClickListener { onCancel?.invoke() }
        // Touching outside closes the dialog without running either callback.
        setCanceledOnTouchOutside(true)
    }

    fun initValue(onStop: () -> Unit, onCancel: () -> Unit) {
        this.onStop = onStop
        this.onCancel = onCancel
    }
}
