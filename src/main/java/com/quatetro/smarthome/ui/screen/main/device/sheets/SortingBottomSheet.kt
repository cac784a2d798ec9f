/*
 * Bottom sheet for choosing how a list is sorted, by last event or by name. onCreate highlights
 * the current option and shows its arrow, turned 180 degrees when ascending. Tapping an option
 * dismisses the sheet and reports a new Sorting through onSortingClick: tapping the current option
 * flips its direction, and tapping the other option selects it descending. initBottomSheet sets
 * the peek height and dismisses the sheet once the behavior reports it hidden.
 */
package com.quatetro.smarthome.ui.screen.main.device.sheets

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.utils.ui.Sorting
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.isHidden
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.bottom_sheet_sorting.*

class SortingBottomSheet (context: Context, private val selectedSorting: Sorting) : BaseBottomSheet(context) {

    // Lazy because parent looks up a view from the layout, so it must not be read before
    // setContentView in onCreate.
    private val bottomSheetBehavior by lazy { BottomSheetBehavior.from(parent) }

    override val parent: View
        get() = findViewById<ConstraintLayout>(R.id.bottomSheetLayout).parent as View

    override val layoutId = R.layout.bottom_sheet_sorting

    // Called after dismiss; when null, a tap only closes the sheet.
    var onSortingClick: ((Sorting) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layoutId)
        initBottomSheet()

        // Any Sorting that is not LastEvent is shown as the name option.
        if (selectedSorting is Sorting.LastEvent) {
            ivLastEvent.visible()
            ivName.gone()

            ivLastEvent.rotation = if (selectedSorting.asc) 180f else 0f

            lastEventView.setBackgroundResource(R.color.selection_item)
            nameView.setBackgroundResource(R.color.white)
        } else {
            ivLastEvent.gone()
            ivName.visible()

            ivName.rotation = if (selectedSorting.asc) 180f else 0f

            nameView.setBackgroundResource(R.color.selection_item)
            lastEventView.setBackgroundResource(R.color.white)
        }

        lastEventView.setOnClickListener {
            dismiss()
            // Example: current LastEvent with asc false gives LastEvent(true); current Name of
            // either direction gives LastEvent(false).
            val asc = (selectedSorting is Sorting.LastEvent && !selectedSorting.asc)
            onSortingClick?.invoke(Sorting.LastEvent(asc))
        }

        nameView.setOnClickListener {
            dismiss()
            val asc = (selectedSorting is Sorting.Name && !selectedSorting.asc)
            onSortingClick?.invoke(Sorting.Name(asc))
        }
    }

    private fun initBottomSheet() {
        bottomSheetBehavior.peekHeight = 240.dpToPx()
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, v: Float) {

            }

            override fun onStateChanged(view: View, state: Int) {
                // Reads the behavior's own state instead of the state argument.
                if (bottomSheetBehavior.isHidden()) {
                    dismiss()
                }
                checkSlide()
            }
        })
        initView()
    }
}
