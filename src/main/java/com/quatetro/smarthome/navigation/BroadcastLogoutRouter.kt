/*
 * Turns the domain layer's logout request into an in-process broadcast, so this class never needs
 * to reference a screen.
 */
package com.quatetro.smarthome.navigation

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.quatetro.domain.contract.util.LogoutRouter
import com.quatetro.smarthome.common.BaseActivity
import javax.inject.Inject

/**
 * Sends the local LOGOUT_ACTION broadcast; a started BaseActivity receives it, logs out and opens
 * the splash screen.
 */
class BroadcastLogoutRouter @Inject constructor(private val context: Context) : LogoutRouter {

    override fun logout() {
        // LocalBroadcastManager keeps the intent inside this app's process; with no receiver
        // registered at that moment, the broadcast reaches nobody.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(BaseActivity.LOGOUT_ACTION))
    }
}
