/*
 * One step of a linear flow: it builds the step's fragment from incoming arguments (null leaves
 * the container unchanged), supplies the toolbar look, and returns true from backNavigation when
 * it consumed back.
 */
package com.quatetro.smarthome.ui.screen.provision

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

interface FlowBox {
    fun backNavigation(currentFragment: Fragment): Boolean
    fun getFlowFragment(args: Bundle?): Fragment?
    fun getToolbarConfig(context: Context, args: Bundle?): ToolbarConfig
}
