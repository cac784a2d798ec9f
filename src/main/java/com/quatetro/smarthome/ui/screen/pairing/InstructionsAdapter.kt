/*
 * Renders the pairing screen's list through a diffing delegation adapter, with one delegate each
 * for header, divider, picker and instruction items. Callers set factoryReset before the list is
 * shown. The instruction delegate reads it on every bind to choose between reset and normal texts.
 * The picker delegate reads it only once, when each view holder is created. The picker reports the
 * radio choice through pickerClick, and tapping a collapsible instruction reports its resources
 * through itemClick.
 */
package com.quatetro.smarthome.ui.screen.pairing

import android.graphics.drawable.AnimationDrawable
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.pairing.PairingViewModel.InstructionItem
import com.quatetro.smarthome.ui.screen.pairing.PairingViewModel.InstructionsRes
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import kotlinx.android.synthetic.main.item_device_insctruction.*
import kotlinx.android.synthetic.main.item_pairing_picker.*
import javax.inject.Inject

class InstructionsAdapter @Inject constructor() : AsyncListDifferDelegationAdapter<InstructionItem>(ItemCallback) {

    /**
     * The picker's top margin is fixed when its holder is created, so changing this flag later
     * only affects instruction texts, and only when they are rebound.
     */
    var factoryReset = false
    /**
     * Receives true for the Zigbee button and false for the Z-Wave button.
     */
    var pickerClick: ((Boolean) -> Unit)? = null
    /**
     * Invoked only for instructions that are not single.
     */
    var itemClick: ((InstructionsRes) -> Unit)? = null

    init {
        with(delegatesManager) {
            addDelegate(headerDelegate())
            addDelegate(dividerDelegate())
            addDelegate(pickerDelegate())
            addDelegate(instruction())
        }
    }

    private fun headerDelegate() = adapterDelegateLayoutContainer<InstructionItem.Header, InstructionItem>(
        R.layout.item_pairing_header
    ) {
    }

    private fun dividerDelegate() = adapterDelegateLayoutContainer<InstructionItem.Divider, InstructionItem>(
        R.layout.item_pairing_divider
    ) {
    }

    private fun pickerDelegate() = adapterDelegateLayoutContainer<InstructionItem.Picker, InstructionItem>(
        R.layout.item_pairing_picker
    ) {
        // Ids other than the two buttons are ignored. Checking a button in bind can also fire this
        // listener when the bound choice differs from the one shown, so a bind may call
        // pickerClick.
        rgPairing.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.btnZigbee -> pickerClick?.invoke(true)
                R.id.btnZwave -> pickerClick?.invoke(false)
            }
        }
        (itemView.layoutParams as MarginLayoutParams).topMargin = if (factoryReset) 20.dpToPx() else 0
        bind {
            if (item.zigbee) btnZigbee.isChecked = true else btnZwave.isChecked = true
        }
    }

    private fun instruction() = adapterDelegateLayoutContainer<InstructionItem.Instruction, InstructionItem>(
        R.layout.item_device_insctruction
    ) {
        itemView.setOnClickListener {
            // Single items have no header row and are always expanded, so taps on them do nothing.
            if (!item.single) itemClick?.invoke(item.instructionsRes)
        }
        bind {
            ivIcon.setImageResource(item.instructionsRes.type.icon)
            ivIcon.setBackgroundTint(item.instructionsRes.type.color)
            tvType.setText(item.instructionsRes.type.name)

            // Each of the four texts takes its reset variant when factoryReset is true. Only
            // instruction1 is set without a null fallback; the other three may be null.
            val instruction1 = if (factoryReset) item.instructionsRes.instructionReset1
            else item.instructionsRes.instruction1

            val instruction2 = if (factoryReset) item.instructionsRes.instructionReset2
            else item.instructionsRes.instruction2

            val instructionTitle1 = if (factoryReset) item.instructionsRes.instructionResetTitle1
            else item.instructionsRes.instructionTitle1

            val instructionTitle2 = if (factoryReset) item.instructionsRes.instructionResetTitle2
            else item.instructionsRes.instructionTitle2

            tvInstruction1.setText(instruction1)
            // Null texts fall back to an empty string resource, so a recycled view does not keep
            // another item's text.
            tvInstruction2.setText(instruction2 ?: R.string.common_empty_string)
            tvInstructionTitle1.setText(instructionTitle1 ?: R.string.common_empty_string)
            tvInstructionTitle2.setText(instructionTitle2 ?: R.string.common_empty_string)

            ivInstruction.setImageResource(item.instructionsRes.instructionImage)
            (ivInstruction.drawable as? AnimationDrawable)?.start()
            // Detail views show when the item is open or single. For example, open=false with
            // single=false hides them, while single=true shows them whatever open is.
            tvInstruction1.setGone(!item.open && !item.single)
            // A null optional text stays hidden even when the item is expanded.
            if (instruction2 != null) tvInstruction2.setGone(!item.open && !item.single) else tvInstruction2.gone()
            if (instructionTitle1 != null) tvInstructionTitle1.setGone(!item.open && !item.single) else tvInstructionTitle1.gone()
            if (instructionTitle2 != null) tvInstructionTitle2.setGone(!item.open && !item.single) else tvInstructionTitle2.gone()
            tvInstructionSmall.setGone(!item.open && !item.single)
            ivInstruction.setGone(!item.open && !item.single)
            (ivInstruction.layoutParams as MarginLayoutParams).topMargin = if (item.single) 12.dpToPx() else 20.dpToPx()
            // Without a small description the view is collapsed to a 1px placeholder
            val noDescription = item.instructionsRes.instructionSmall == null
            (tvInstructionSmall.layoutParams as MarginLayoutParams).topMargin = if (noDescription) 0.dpToPx() else 20.dpToPx()
            (tvInstructionSmall.layoutParams as MarginLayoutParams).height = if (noDescription) 1 else WRAP_CONTENT
            // The arrow turns 180 degrees between the open (270) and collapsed (90) states.
            ivArrow.rotation = if (item.open) 270f else 90f

            // Single items drop the whole header row (icon, type, arrow and divider) and keep only
            // the instruction content.
            ivIcon.setGone(item.single)
            tvType.setGone(item.single)
            ivArrow.setGone(item.single)
            divider.setGone(item.single)
        }
    }
}
