/*
 * Shows a one-button bottom sheet that explains why a device action is blocked, built from a
 * RestrictionType and the name of the affected target. It gets its layout, view model class and
 * sizing by overriding members of MvvmBottomSheet. initView fills in the texts, and onStart wires
 * the OK button again. Both click handlers read onClickListener when clicked, so a listener
 * assigned after construction still takes effect.
 */
package com.quatetro.smarthome.ui.screen.sheets.restrictions

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.setBoldSpansTextFragments
import com.quatetro.smarthome.utils.view.setGone

import kotlinx.android.synthetic.main.bottom_sheet_restrictions.*

class RestrictionsBottomSheet(
    context: Context,
    private val restrictionType: RestrictionType,
    private val targetName: String
) : MvvmBottomSheet<RestrictionBottomSheetViewModel>(context) {

    // Resolves to the view that contains bottomSheetLayout, not to the layout itself. The cast
    // throws if that container is not a View.
    override val parent: View
        get() {
            val lParent = findViewById<LinearLayout>(R.id.bottomSheetLayout)
            return lParent.parent as View
        }

    // Lets the bottom sheet behavior size the peek from the content instead of using a fixed
    // height.
    override val peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

    override fun provideViewModelClass(): Class<RestrictionBottomSheetViewModel> {
        return RestrictionBottomSheetViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context.applicationContext as QuatetroApp).appComponent.inject(this)
    }

    override val layoutId: Int
        get() = R.layout.bottom_sheet_restrictions

    // By default the sheet closes on OK. Setting this to null makes the OK button do nothing.
    var onClickListener: (() -> Unit)? = { dismiss() }

    override fun onStart() {
        super.onStart()
        btnOk.setOnClickListener { onClickListener?.invoke() }
    }

    override fun initView() = with(context) {

        // The shared layout has an add icon that this sheet never uses.
        ivAdd.setGone(true)

        tvTitle.setText(restrictionType.title)
        // The target name fills both format slots, and every fragment matching it is styled with
        // the grayish color.
        tvDescription.setText(
            getString(restrictionType.textRes, targetName, targetName).setBoldSpansTextFragments(*arrayOf(targetName),
                color = getColorCompat(R.color.grayish))
        )

        btnOk.setOnClickListener { onClickListener?.invoke() }
    }
}
