/*
 * Shows a bottom sheet of tappable action rows, with an optional title row above them, for one
 * device or for a multi-selection. onCreate sets the content layout, sizes the sheet, then
 * inflates the header and each Item row into the same linear layout in list order. Tapping a row
 * closes the sheet and then runs the item's device listener when a device was given, otherwise its
 * multi-selection callback. Dragging the sheet to hidden also closes it.
 */
package com.quatetro.smarthome.ui.screen.main.device.sheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.inflateView
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.isHidden
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setTint
import com.quatetro.smarthome.utils.view.textColorByColorId

class ActionsBottomSheet <T>(
    context: Context,
    val device: T?,
    val items: List<Item<T>>,
    val header: ItemHeader? = null
) : BaseBottomSheet(context) {

    /**
     * Lazy, so the lookup through parent happens on first use, after setContentView in onCreate;
     * used earlier, the layout would not be found.
     */
    private val bottomSheetBehavior by lazy { BottomSheetBehavior.from(parent) }

    /**
     * Returns the container that wraps bottomSheetLayout, which is the view
     * BottomSheetBehavior.from is given.
     */
    override val parent: View get() {
        val layout = findViewById<LinearLayout>(R.id.bottomSheetLayout)
        return layout.parent as View
    }

    override val layoutId get() = R.layout.bottom_sheet_actions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)

        initBottomSheet()
        header?.let {
            addHeaderView(it)
        }
        items.forEach { addView(it) }
    }

    private fun addView(item: Item<T>) {
        val layout = findViewById<LinearLayout>(R.id.bottomSheetLayout)
        val view = layout.inflateView(R.layout.item_action)
        // Explicit text takes priority; textRes is used only when text is null.
        item.text?.let {
            view.findViewById<TextView>(R.id.tvItemName).text = it
        } ?: view.findViewById<TextView>(R.id.tvItemName).setText(item.textRes)
        view.findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(item.icon)

        // Color ids of 0 or less fall back to black text, and likewise to the perl icon tint
        // below.
        if(item.textColor > 0) {
            view.findViewById<TextView>(R.id.tvItemName).textColorByColorId(item.textColor)
        } else {
            view.findViewById<TextView>(R.id.tvItemName).textColorByColorId(R.color.black)
        }

        if(item.iconColor > 0) {
            view.findViewById<AppCompatImageView>(R.id.ivIcon).setTint(item.iconColor)
        } else {
            view.findViewById<AppCompatImageView>(R.id.ivIcon).setTint(R.color.perl)
        }

        view.findViewById<View>(R.id.actionDivider).setGone(!item.isDividerVisible)

        // The sheet is dismissed before the callback runs; with no device and no
        // multiSelectionListener a tap only dismisses.
        view.setOnClickListener {
            dismiss()
            if(device != null) item.listener(device)
            else item.multiSelectionListener?.invoke()
        }
        findViewById<LinearLayout>(R.id.bottomSheetLayout).addView(view)
    }

    private fun addHeaderView(header: ItemHeader) {
        val layout = findViewById<LinearLayout>(R.id.bottomSheetLayout)
        val view = layout.inflateView(R.layout.item_header)
        view.findViewById<TextView>(R.id.tvTitle).text = header.text
        findViewById<LinearLayout>(R.id.bottomSheetLayout).addView(view)
    }

    private fun initBottomSheet() {
        // One 56dp row per item, plus one for the header if present
        val peekHeightMultiplication = if(header != null) items.size + 1 else items.size
        // For example, three items plus a header give 4 × 56dp = 224dp, converted to pixels.
        val peekHeight = peekHeightMultiplication * 56.dpToPx()

        bottomSheetBehavior.peekHeight = peekHeight
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(view: View, state: Int) {
                if (bottomSheetBehavior.isHidden()) {
                    dismiss()
                }
                checkSlide()
            }
        })

        initView()
    }

    /**
     * listener must be supplied even for rows whose sheet has no device, where it is never called.
     */
    data class Item<T>(
        val icon: Int,
        val textRes: Int,
        val listener: (T) -> Unit,
        val multiSelectionListener: (() -> Unit)? = null,
        val text: String? = null,
        val textColor: Int = 0,
        val iconColor: Int = 0,
        val isDividerVisible: Boolean = true
    )

    data class ItemHeader(val text: String)

}
