/*
 * DiffUtil callback for the pairing instruction list. Any header matches any other header, and any
 * picker any other picker, so each kind counts as one item that changes in place. Instructions
 * match only when their instructionsRes values are equal. Content comparison uses the items'
 * equals.
 */
package com.quatetro.smarthome.ui.screen.pairing

import androidx.recyclerview.widget.DiffUtil

object ItemCallback : DiffUtil.ItemCallback<PairingViewModel.InstructionItem>() {
    override fun areItemsTheSame(
        oldItem: PairingViewModel.InstructionItem,
        newItem: PairingViewModel.InstructionItem
    ): Boolean {
        return (oldItem is PairingViewModel.InstructionItem.Header
                && newItem is PairingViewModel.InstructionItem.Header)
                || (oldItem is PairingViewModel.InstructionItem.Picker
                && newItem is PairingViewModel.InstructionItem.Picker)
                || (oldItem is PairingViewModel.InstructionItem.Instruction
                && newItem is PairingViewModel.InstructionItem.Instruction
                && oldItem.instructionsRes == newItem.instructionsRes)
    }

    override fun areContentsTheSame(
        oldItem: PairingViewModel.InstructionItem,
        newItem: PairingViewModel.InstructionItem
    ): Boolean {
        return oldItem == newItem
    }
}
