/*
 * Shows a bottom sheet that reports a failed unpairing and offers two actions, try again and
 * contact support. Each button closes the sheet and then runs its own optional callback, which the
 * owning screen assigns before showing the sheet.
 */
package com.quatetro.smarthome.ui.screen.unpairing

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.view.gone

class UnPairFailBottomSheet(context: Context) : BaseBottomSheet(context) {

    var tryAgainClick: (() -> Unit)? = null
    var contactSupportClick: (() -> Unit)? = null

    override val layoutId: Int get() = R.layout.bottom_sheet_fail_unpair

    override val peekHeight: Int get() = -1

    /**
     * The sheet's parent is the view that contains saveToContainer; the force unwrap throws if the
     * layout lacks that id.
     */
    override val parent: View get() = findViewById<LinearLayout>(R.id.saveToContainer)!!.parent as View

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle)!!.setText(R.string.unpairing_fail)
        (findViewById<ImageView>(R.id.ivAdd)!!).gone()
        // Dismissing also fires any dismiss listener the caller set; a null callback means the
        // button only closes the sheet.
        findViewById<Button>(R.id.btnTryAgain)!!.setOnClickListener {
            dismiss()
            tryAgainClick?.invoke()
        }
        findViewById<Button>(R.id.btnContactSupport)!!.setOnClickListener {
            dismiss()
            contactSupportClick?.invoke()
        }
    }
}
