/*
 * Navigation callbacks that the hosting activity offers to flow fragments, which reach it through
 * the flowActionListener extension; moveNext advances one step, while moveInternal redisplays the
 * current step with new data.
 */
package com.quatetro.smarthome.ui.screen.provision

import android.os.Bundle
import androidx.fragment.app.Fragment

interface FlowActionListener {
    fun moveNext(from: Fragment, resultData: Bundle?)
    fun moveInternal(from: Fragment, resultData: Bundle?)
    fun specialNavigation(args: Bundle?, action: String)
    fun failedToInit(ex: Throwable)
    fun openMainScreen()
    fun toSelectDeviceType()
    fun requestInterrupt()
}
