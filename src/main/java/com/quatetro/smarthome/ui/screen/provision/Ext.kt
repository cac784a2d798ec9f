/*
 * Casts the fragment's host activity to FlowActionListener, throwing when detached or when the
 * activity does not implement it.
 */
package com.quatetro.smarthome.ui.screen.provision

import androidx.fragment.app.Fragment

val Fragment.flowActionListener: FlowActionListener
    get() = requireActivity() as FlowActionListener
