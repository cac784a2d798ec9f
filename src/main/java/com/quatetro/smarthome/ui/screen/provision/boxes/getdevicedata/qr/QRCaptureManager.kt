/*
 * Hands each decoded scan's text, or null, to a callback instead of the library's own result
 * handling, and can rearm the scanner.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr

import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class QRCaptureManager(activity: AppCompatActivity,
                       decoratedBarcodeView: DecoratedBarcodeView,
                       val callback: (String?) -> Unit) : CaptureManager(activity, decoratedBarcodeView) {

    override fun returnResult(rawResult: BarcodeResult?) {
        callback.invoke(rawResult?.result?.text)
    }

    /**
     * Pause, destroy and resume in turn, then decode, so that another code can be read.
     */
    fun restart() {
        onPause()
        onDestroy()
        onResume()
        decode()
    }
}
